/*
 * Query payload of five strings: a PNR plus company id, short company, government unit and
 * third-party values. No field is checked or defaulted, so unset fields stay null.
 */
package com.meltevex.trip.entity.req;

public class AppPnrQueryInfo {
    private String CompanyId;
    private String GovernmentUnit;
    /**
     * Stored exactly as given, with no trimming or case change.
     */
    private String Pnr;
    private String ShortCompany;
    private String ThirdPart;

    public String getCompanyId() {
        return CompanyId;
    }

    public String getGovernmentUnit() {
        return GovernmentUnit;
    }

    public String getPnr() {
        return Pnr;
    }

    public String getShortCompany() {
        return ShortCompany;
    }

    public String getThirdPart() {
        return ThirdPart;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setGovernmentUnit(String governmentUnit) {
        GovernmentUnit = governmentUnit;
    }

    public void setPnr(String pnr) {
        Pnr = pnr;
    }

    public void setShortCompany(String shortCompany) {
        ShortCompany = shortCompany;
    }

    public void setThirdPart(String thirdPart) {
        ThirdPart = thirdPart;
    }

}
