/*
 * Holds app configuration values: a list of HomeBannerList entries, each with imgurl and url
 * Strings, plus HomeBannerRootUrl, HomeBannerUrl, PnrDTitle and PnrDContents Strings, all stored
 * and returned unchanged.
 */
package com.meltevex.trip.entity.bean;

import java.util.List;

public class AppCfgInfo {

    private List<HomeBannerList> HomeBannerList;
    private String HomeBannerRootUrl;
    private String HomeBannerUrl;
    private String PnrDContents;
    private String PnrDTitle;

    public List<AppCfgInfo.HomeBannerList> getHomeBannerList() {
        return HomeBannerList;
    }

    public String getHomeBannerRootUrl() {
        return HomeBannerRootUrl;
    }

    public String getHomeBannerUrl() {
        return HomeBannerUrl;
    }

    public String getPnrDContents() {
        return PnrDContents;
    }

    public String getPnrDTitle() {
        return PnrDTitle;
    }

    public void setHomeBannerList(List<HomeBannerList> HomeBannerList) {
        this.HomeBannerList = HomeBannerList;
    }

    public void setHomeBannerRootUrl(String HomeBannerRootUrl) {
        this.HomeBannerRootUrl = HomeBannerRootUrl;
    }

    public void setHomeBannerUrl(String HomeBannerUrl) {
        this.HomeBannerUrl = HomeBannerUrl;
    }

    public void setPnrDContents(String PnrDContents) {
        this.PnrDContents = PnrDContents;
    }

    public void setPnrDTitle(String PnrDTitle) {
        this.PnrDTitle = PnrDTitle;
    }

    /**
     * HomeBannerList is a non-static inner class, so building one in code needs an enclosing
     * instance, as in config.new HomeBannerList(). Its url field is declared after the accessors,
     * which changes nothing about how it behaves.
     */
    public class HomeBannerList {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public String getUrl() {
            return url;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String url;
    }
}
