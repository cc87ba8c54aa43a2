/*
 * Serializable return-rule entry for a fare: carrier, cabin, bunk, price level, title and remark
 * strings plus a list of AppReturnRuleDFeeInfo rows. It matches AppChangeRuleDInfo field for
 * field, but the two types share no supertype beyond Serializable, so code handling both must
 * treat them separately.
 */
package com.meltevex.trip.entity.req;

import java.io.Serializable;
import java.util.List;

public class AppReturnRuleDInfo implements Serializable {
    private String Bunk;
    private String Cabin;
    private String Carrier;
    /**
     * Null until set. The setter keeps the caller's list, so the rule and whoever built that list
     * share the same row objects.
     */
    private List<AppReturnRuleDFeeInfo> FeeList;
    private String PriceLevel;
    private String Remark;
    private String Title;

    public String getBunk() {
        return Bunk;
    }

    public String getCabin() {
        return Cabin;
    }

    public String getCarrier() {
        return Carrier;
    }

    public List<AppReturnRuleDFeeInfo> getFeeList() {
        return FeeList;
    }

    public String getPriceLevel() {
        return PriceLevel;
    }

    public String getRemark() {
        return Remark;
    }

    public String getTitle() {
        return Title;
    }

    public void setBunk(String bunk) {
        Bunk = bunk;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public void setCarrier(String carrier) {
        Carrier = carrier;
    }

    public void setFeeList(List<AppReturnRuleDFeeInfo> feeList) {
        FeeList = feeList;
    }

    public void setPriceLevel(String priceLevel) {
        PriceLevel = priceLevel;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
