/*
 * Holds a company's settings: its id, credit, parent id, price rule id, travel policy id, sequence
 * id and name, and a status code. Fields use lowerCamel Java names, and each carries a Gson
 * @SerializedName with the capitalized key that Gson reads and writes instead. For example, the
 * JSON key "CompanyId" maps to companyId.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class TcCompany extends BaseEntity {
    @SerializedName("CompanyId")
    private String companyId;
    /**
     * Credit is an int, so Gson fails when it reads a JSON value with a fractional part into it.
     */
    @SerializedName("Credit")
    private int credit;
    /**
     * ParentID keeps its capitalized ID suffix in both the JSON key and the accessor names
     * getParentID and setParentID.
     */
    @SerializedName("ParentID")
    private int parentID;
    @SerializedName("PriceRuleId")
    private int priceRuleId;
    @SerializedName("SeqId")
    private int seqId;
    @SerializedName("SeqName")
    private String seqName;
    @SerializedName("Status")
    private int status;
    @SerializedName("TravelPolicyId")
    private int travelPolicyId;

    public String getCompanyId() {
        return companyId;
    }

    public int getCredit() {
        return credit;
    }

    public int getParentID() {
        return parentID;
    }

    public int getPriceRuleId() {
        return priceRuleId;
    }

    public int getSeqId() {
        return seqId;
    }

    public String getSeqName() {
        return seqName;
    }

    public int getStatus() {
        return status;
    }

    public int getTravelPolicyId() {
        return travelPolicyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public void setPriceRuleId(int priceRuleId) {
        this.priceRuleId = priceRuleId;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public void setSeqName(String seqName) {
        this.seqName = seqName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTravelPolicyId(int travelPolicyId) {
        this.travelPolicyId = travelPolicyId;
    }
}
