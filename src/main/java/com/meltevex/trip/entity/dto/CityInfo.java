/*
 * Maps a city record through Gson, binding the capitalized JSON keys CityCode, CityName and IsHot
 * to lower-camel fields.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CityInfo extends BaseEntity{
	
    @SerializedName("CityCode")
    private String cityCode;
    
    @SerializedName("CityName")
    private String cityName;
    
    /**
     * isHot is a boxed Integer, so it stays null when the key is missing instead of defaulting to
     * 0.
     */
    @SerializedName("IsHot")
    private Integer	isHot;					//是否热门

	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public Integer getIsHot() {
		return isHot;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setIsHot(Integer isHot) {
		this.isHot = isHot;
	}
}
