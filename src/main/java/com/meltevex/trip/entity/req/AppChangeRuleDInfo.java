/*
 * Serializable change-rule entry for a fare: carrier, cabin, bunk, price level, title and remark
 * strings plus a list of AppChangeRuleDFeeInfo fee rows. The row type is itself Serializable, so
 * the rows can be written along with the rule when the list implementation supports serialization.
 */
package com.meltevex.trip.entity.req;

import java.io.Serializable;
import java.util.List;

public class AppChangeRuleDInfo implements Serializable {
    private String Bunk;
    private String Cabin;
    private String Carrier;
    /**
     * Null until setFeeList is called. The setter keeps the caller's list reference, so edits made
     * to that list later appear here.
     */
    private List<AppChangeRuleDFeeInfo> FeeList;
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

    public List<AppChangeRuleDFeeInfo> getFeeList() {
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

    public void setFeeList(List<AppChangeRuleDFeeInfo> feeList) {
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
