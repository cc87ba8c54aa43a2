/*
 * Pairs a country code with its display name; both private fields are set and read only through
 * plain accessors, with no validation.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class Country extends BaseEntity {
    private String CountryCode;
    private String CountryName;

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }
}
