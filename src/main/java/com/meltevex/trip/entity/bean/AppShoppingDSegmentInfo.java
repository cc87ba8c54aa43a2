/*
 * Describes one flight segment as text: departure and arrival codes, city names, terminals,
 * date-times, carrier, flight number, bunk and its level, meal, stopover, code share and elapsed
 * time. Every field is a String with a plain getter and setter, so no value is parsed, checked or
 * formatted here, and an unset field stays null. Unlike AppSimpleSegmentInfo, this class does not
 * implement Serializable.
 */
package com.meltevex.trip.entity.bean;

public class AppShoppingDSegmentInfo {

    private String Arrival;
    private String ArrivalCityName;
    /**
     * Date-times are kept as strings. Comparing or sorting them as text matches time order only
     * when every value uses the same fixed-width format.
     */
    private String ArrivalDateTime;
    private String ArriveTerminal;
    private String Bunk;
    private String BunkLevel;
    private String Carrier;
    private String CodeShare;
    private String Departure;
    private String DepartureCityName;
    private String DepartureDateTime;
    private String Dev;
    private String FlightNumber;
    private String LeaveTerminal;
    private String Meal;
    /**
     * PriceLevel is a free string, the same type as the PriceLevel on AppShoppingDPassengerInfo;
     * nothing links the two.
     */
    private String PriceLevel;
    /**
     * SpendTime is also text, so any duration arithmetic must parse it first.
     */
    private String SpendTime;
    private String StopOver;

    public String getArrival() {
        return Arrival;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public String getArriveTerminal() {
        return ArriveTerminal;
    }

    public String getBunk() {
        return Bunk;
    }

    public String getBunkLevel() {
        return BunkLevel;
    }

    public String getCarrier() {
        return Carrier;
    }

    public String getCodeShare() {
        return CodeShare;
    }

    public String getDeparture() {
        return Departure;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public String getDev() {
        return Dev;
    }

    public String getFlightNumber() {
        return FlightNumber;
    }

    public String getLeaveTerminal() {
        return LeaveTerminal;
    }

    public String getMeal() {
        return Meal;
    }

    public String getPriceLevel() {
        return PriceLevel;
    }

    public String getSpendTime() {
        return SpendTime;
    }

    public String getStopOver() {
        return StopOver;
    }

    /**
     * Each setter stores its argument as is, including null or empty strings, with no trimming.
     */
    public void setArrival(String arrival) {
        Arrival = arrival;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setArriveTerminal(String arriveTerminal) {
        ArriveTerminal = arriveTerminal;
    }

    public void setBunk(String bunk) {
        Bunk = bunk;
    }

    public void setBunkLevel(String bunkLevel) {
        BunkLevel = bunkLevel;
    }

    public void setCarrier(String carrier) {
        Carrier = carrier;
    }

    public void setCodeShare(String codeShare) {
        CodeShare = codeShare;
    }

    public void setDeparture(String departure) {
        Departure = departure;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public void setDev(String dev) {
        Dev = dev;
    }

    public void setFlightNumber(String flightNumber) {
        FlightNumber = flightNumber;
    }

    public void setLeaveTerminal(String leaveTerminal) {
        LeaveTerminal = leaveTerminal;
    }

    public void setMeal(String meal) {
        Meal = meal;
    }

    public void setPriceLevel(String priceLevel) {
        PriceLevel = priceLevel;
    }

    public void setSpendTime(String spendTime) {
        SpendTime = spendTime;
    }

    public void setStopOver(String stopOver) {
        StopOver = stopOver;
    }
}
