/*
 * Holds the signed-in user's account data and builds an authorisation header from its token. Some
 * fields are read through @SerializedName keys and others through their field names. getAuthToken
 * reads the current token each time it is called, so it always reflects the latest setToken.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import app.core.AppConfig;

public class UserInfo extends BaseEntity {
    /**
     * AppUserId and IsGov have no annotation, so they are read only from keys spelled "AppUserId"
     * and "IsGov".
     */
    private String AppUserId;
    /**
     * A boxed Integer, unlike isTC. It stays null when the key is absent, so a missing value can
     * be told apart from 0; unboxing it without a null check would throw.
     */
    private Integer IsGov;
    @SerializedName("AgreementType")
    private String agreementType;
    @SerializedName("CompanyName")
    private String companyName;
    /**
     * A primitive int, so an absent "IsTC" key reads as 0.
     */
    @SerializedName("IsTC")
    private int isTC;
    @SerializedName("ShortCompany")
    private String shortCompany;
    @SerializedName("Token")
    private String token;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("SeqName")
    private String seqName;

    public String getAgreementType() {
        return agreementType;
    }

    public String getAppUserId() {
        return AppUserId;
    }

    /**
     * Passes the current token to AppConfig.basicAuthHeader on every call and caches nothing.
     * Changing the token through setToken changes the next result.
     */
    public String getAuthToken() {
        return AppConfig.basicAuthHeader(getToken());
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getIsGov() {
        return IsGov;
    }

    public int getIsTC() {
        return isTC;
    }

    public String getSeqName() {
        return seqName;
    }

    public String getShortCompany() {
        return shortCompany;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public void setAppUserId(String appUserId) {
        AppUserId = appUserId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIsGov(Integer isGov) {
        IsGov = isGov;
    }

    public void setIsTC(int isTC) {
        this.isTC = isTC;
    }

    public void setSeqName(String seqName) {
        this.seqName = seqName;
    }

    public void setShortCompany(String shortCompany) {
        this.shortCompany = shortCompany;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
