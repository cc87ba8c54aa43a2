/*
 * Carries a short summary of a segment as Strings: a title, departure and arrival codes, city
 * codes and names, full departure and arrival times, and a bunk value. The class is Serializable
 * and holds no logic; each setter stores its argument unchanged and each getter returns it.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;

public class AppSimpleSegmentInfo implements Serializable {

    /**
     * Title, like every field here, is null until its setter is called.
     */
    private String Title;
    private String Arrival;
    private String ArrivalCityCode;
    private String ArrivalCityName;
    /**
     * The arrival time field is named ArriveFullTime, while the departure one is
     * DepartureFullTime, so the accessors are getArriveFullTime and getDepartureFullTime. Code
     * that builds property names from a single pattern must use both spellings.
     */
    private String ArriveFullTime;
    private String BunkSub;
    private String Departure;
    private String DepartureCityCode;
    private String DepartureCityName;
    private String DepartureFullTime;

    public String getArrival() {
        return Arrival;
    }

    public String getArrivalCityCode() {
        return ArrivalCityCode;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getArriveFullTime() {
        return ArriveFullTime;
    }

    public String getBunkSub() {
        return BunkSub;
    }

    public String getDeparture() {
        return Departure;
    }

    public String getDepartureCityCode() {
        return DepartureCityCode;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public String getDepartureFullTime() {
        return DepartureFullTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setArrival(String arrival) {
        Arrival = arrival;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        ArrivalCityCode = arrivalCityCode;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setArriveFullTime(String arriveFullTime) {
        ArriveFullTime = arriveFullTime;
    }

    public void setBunkSub(String bunkSub) {
        BunkSub = bunkSub;
    }

    public void setDeparture(String departure) {
        Departure = departure;
    }

    public void setDepartureCityCode(String departureCityCode) {
        DepartureCityCode = departureCityCode;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public void setDepartureFullTime(String departureFullTime) {
        DepartureFullTime = departureFullTime;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
