/*
 * Associates a company id and company name with a third-party string, each stored and returned as
 * given and null until set.
 */
package com.meltevex.trip.entity.bean;

public class CompanyThirdPartInfo {

    private String CompanyID;
    private String CompanyName;
    /**
     * ThirdPart is free text; nothing here checks it against a fixed set of values.
     */
    private String ThirdPart;

    public String getCompanyID() {
        return CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getThirdPart() {
        return ThirdPart;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setThirdPart(String thirdPart) {
        ThirdPart = thirdPart;
    }
}
