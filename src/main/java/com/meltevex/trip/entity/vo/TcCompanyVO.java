/*
 * Extends the company record with a caller-set first letter, a pinyin string and a
 * first-in-section flag. No value is derived from the company data here, so each stays null or
 * false until set.
 */
package com.meltevex.trip.entity.vo;

import com.meltevex.trip.entity.dto.TcCompany;

public class TcCompanyVO extends TcCompany {

    private boolean firstInSection;
    /**
     * 公司名称首字母
     */
    private String firstLetter;
    /**
     * 拼音
     */
    private String pinyin;

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isFirstInSection() {
        return firstInSection;
    }

    public void setFirstInSection(boolean firstInSection) {
        this.firstInSection = firstInSection;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
