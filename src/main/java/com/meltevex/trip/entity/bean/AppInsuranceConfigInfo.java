/*
 * Holds one insurance product configuration as fourteen String properties with plain accessors.
 * Prices, totals and ids are all Strings, so any arithmetic or numeric comparison needs parsing by
 * the caller, and a null or non-numeric value fails there, not here.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the fields; changing them breaks
 * reading earlier serialized copies.
 */
public class AppInsuranceConfigInfo implements Serializable {

    private String InsurancePolicy;
    private String InsuranceCompany;
    private String InsuranceProductId;
    /**
     * SalePrice, MarketPrice and InPrice are Strings: summing "12.50" and "3" needs parsing first,
     * and plain string comparison ranks "9" above "12".
     */
    private String SalePrice;
    private String SaleOn;
    private String InsurancePlanName;
    private String InsuranceTypeName;
    /**
     * ID, InsuranceProductId and InsuranceTypeId are independent Strings; nothing here links or
     * validates them.
     */
    private String ID;
    private String InsuranceProductName;
    private String MarketPrice;
    private String InsuranceTypeId;
    private String InPrice;
    private String Total;
    private String TotalCoverage;

    public String getInsurancePolicy() {
        return InsurancePolicy;
    }

    public String getInsuranceCompany() {
        return InsuranceCompany;
    }

    public String getInsuranceProductId() {
        return InsuranceProductId;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public String getSaleOn() {
        return SaleOn;
    }

    public String getInsurancePlanName() {
        return InsurancePlanName;
    }

    public String getInsuranceTypeName() {
        return InsuranceTypeName;
    }

    public String getID() {
        return ID;
    }

    public String getInsuranceProductName() {
        return InsuranceProductName;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public String getInsuranceTypeId() {
        return InsuranceTypeId;
    }

    public String getInPrice() {
        return InPrice;
    }

    public String getTotal() {
        return Total;
    }

    public String getTotalCoverage() {
        return TotalCoverage;
    }

    /**
     * Each setter's parameter shares its field's exact name, so this. is required; dropping it
     * would assign the parameter to itself and leave the field null.
     */
    public void setInsurancePolicy(String InsurancePolicy) {
        this.InsurancePolicy = InsurancePolicy;
    }

    public void setInsuranceCompany(String InsuranceCompany) {
        this.InsuranceCompany = InsuranceCompany;
    }

    public void setInsuranceProductId(String InsuranceProductId) {
        this.InsuranceProductId = InsuranceProductId;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public void setSaleOn(String SaleOn) {
        this.SaleOn = SaleOn;
    }

    public void setInsurancePlanName(String InsurancePlanName) {
        this.InsurancePlanName = InsurancePlanName;
    }

    public void setInsuranceTypeName(String InsuranceTypeName) {
        this.InsuranceTypeName = InsuranceTypeName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setInsuranceProductName(String InsuranceProductName) {
        this.InsuranceProductName = InsuranceProductName;
    }

    public void setMarketPrice(String MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public void setInsuranceTypeId(String InsuranceTypeId) {
        this.InsuranceTypeId = InsuranceTypeId;
    }

    public void setInPrice(String InPrice) {
        this.InPrice = InPrice;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public void setTotalCoverage(String TotalCoverage) {
        this.TotalCoverage = TotalCoverage;
    }
}
