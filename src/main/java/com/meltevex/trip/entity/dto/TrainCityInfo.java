/*
 * Holds a train station entry with a station code and name, a city code and a hot flag, using Gson
 * @SerializedName keys in capitalized form. Identity is the pair of station name and station code,
 * used by both equals and hashCode, so hash-based collections keep one entry per name and code.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrainCityInfo extends BaseEntity {

    @SerializedName("CityCode")
    private String cityCode;
    /**
     * isHot is an Integer, not an int, so it stays null when never set.
     */
    @SerializedName("IsHot")
    private Integer isHot;
    @SerializedName("StationCode")
    private String stationCode;
    @SerializedName("StationName")
    private String stationName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TrainCityInfo)) {
            return false;
        }

        TrainCityInfo _this = ((TrainCityInfo) obj);

        // cityCode and isHot are not compared, so the same station listed under two city codes
        // counts as equal.
        return stationName.equals(_this.stationName) && stationCode.equals(_this.stationCode);
    }

    public String getCityCode() {
        return cityCode;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(stationName, stationCode);
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
