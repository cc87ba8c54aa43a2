/*
 * Stores one tax line as three strings, so no arithmetic or currency check happens here.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class TripTaxComponentInfo extends BaseEntity {
    /**
     * The amount is a String, so callers must parse it before summing it with numeric fares.
     */
    private String Amount;
    private String Code;
    private String CurrencyCode;

    public String getAmount() {
        return Amount;
    }

    public String getCode() {
        return Code;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }
}
