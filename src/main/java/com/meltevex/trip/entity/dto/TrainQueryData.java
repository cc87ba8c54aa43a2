/*
 * Holds a parsed query result as a tree: the top level keeps a query id and a list of TrainInfo
 * items, each TrainInfo carries Price entries and Route entries, each Route carries Flight legs
 * and each Price carries Fare lines. Fields with @SerializedName read capitalised JSON keys
 * through Gson. Fields without it are matched by their own Java spelling, so the key has to be
 * written exactly as the field. Nothing here parses, validates or cross-checks values; the classes
 * only store what deserialisation or the setters put in.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrainQueryData extends BaseEntity {

    /**
     * Has no initialiser, so it stays null when the JSON has no "list" key; iterate only after a
     * null check.
     */
    private List<TrainInfo> list;
    /**
     * Has no annotation, so Gson looks for a key spelled "queryid" exactly.
     */
    private String queryid;

    public List<TrainInfo> getList() {
        return list;
    }

    public String getQueryid() {
        return queryid;
    }

    public void setList(List<TrainInfo> list) {
        this.list = list;
    }

    public void setQueryid(String queryid) {
        this.queryid = queryid;
    }

    /**
     * One leg inside a Route's flights list. Times and station codes are kept as raw strings and
     * never parsed here.
     */
    public static class Flight extends BaseEntity{
        @SerializedName("Airline")
        private String airline;
        @SerializedName("Arr")
        private String arr;
        @SerializedName("ArrName")
        private String arrStation;
        /**
         * The short time and the full timestamp are separate strings. No code here keeps them
         * consistent, so each one is only as accurate as the source sent it.
         */
        @SerializedName("ArrTm")
        private String arrTm;
        @SerializedName("ArriveFullTime")
        private String arriveFullTime;
        @SerializedName("Bunk")
        private String bunk;
        /**
         * A primitive int, so a missing "BunkCount" reads as 0. That cannot be told apart from a
         * real count of zero.
         */
        @SerializedName("BunkCount")
        private int bunkCount;
        /**
         * dayPast, duration and durationStr carry no annotation. They fill only from keys spelled
         * like the fields, and otherwise stay 0 or null until a setter runs. Nothing derives
         * durationStr from duration: setting duration to 5400 leaves durationStr unchanged.
         */
        private int dayPast;
        @SerializedName("Dep")
        private String dep;
        @SerializedName("DepName")
        private String depStation;
        @SerializedName("DepTm")
        private String depTm;
        @SerializedName("DepartureFullTime")
        private String departureFullTime;
        @SerializedName("Dev")
        private String dev;
        private long duration;
        private String durationStr;
        @SerializedName("FltNo")
        private String fltNo;
        @SerializedName("RPH")
        private String rph;

        public String getAirline() {
            return airline;
        }

        public String getArr() {
            return arr;
        }

        public String getArrStation() {
            return arrStation;
        }

        public String getArrTm() {
            return arrTm;
        }

        public String getArriveFullTime() {
            return arriveFullTime;
        }

        public String getBunk() {
            return bunk;
        }

        public int getBunkCount() {
            return bunkCount;
        }

        public int getDayPast() {
            return dayPast;
        }

        public String getDep() {
            return dep;
        }

        public String getDepStation() {
            return depStation;
        }

        public String getDepTm() {
            return depTm;
        }

        public String getDepartureFullTime() {
            return departureFullTime;
        }

        public String getDev() {
            return dev;
        }

        public long getDuration() {
            return duration;
        }

        public String getDurationStr() {
            return durationStr;
        }

        public String getFltNo() {
            return fltNo;
        }

        public String getRph() {
            return rph;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public void setArr(String arr) {
            this.arr = arr;
        }

        public void setArrStation(String arrStation) {
            this.arrStation = arrStation;
        }

        public void setArrTm(String arrTm) {
            this.arrTm = arrTm;
        }

        public void setArriveFullTime(String arriveFullTime) {
            this.arriveFullTime = arriveFullTime;
        }

        public void setBunk(String bunk) {
            this.bunk = bunk;
        }

        public void setBunkCount(int bunkCount) {
            this.bunkCount = bunkCount;
        }

        public void setDayPast(int dayPast) {
            this.dayPast = dayPast;
        }

        public void setDep(String dep) {
            this.dep = dep;
        }

        public void setDepStation(String depStation) {
            this.depStation = depStation;
        }

        public void setDepTm(String depTm) {
            this.depTm = depTm;
        }

        public void setDepartureFullTime(String departureFullTime) {
            this.departureFullTime = departureFullTime;
        }

        public void setDev(String dev) {
            this.dev = dev;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setDurationStr(String durationStr) {
            this.durationStr = durationStr;
        }

        public void setFltNo(String fltNo) {
            this.fltNo = fltNo;
        }

        public void setRph(String rph) {
            this.rph = rph;
        }

    }

    /**
     * One line in Price.fares, pairing a bunk with a seat count and an amount.
     */
    public static class Fare extends BaseEntity{
        /**
         * Capitalised with no annotation, so it maps from the key "ApprovedFlag". The setter
         * assigns the field directly because its parameter has a different case.
         */
        private String ApprovedFlag;
        @SerializedName("Bunk")
        private String bunk;
        @SerializedName("Count")
        private int count;
        /**
         * A primitive double, so an absent "Fare" key leaves 0.0 rather than null.
         */
        @SerializedName("Fare")
        private double fare;

        public String getApprovedFlag() {
            return ApprovedFlag;
        }

        public String getBunk() {
            return bunk;
        }

        public int getCount() {
            return count;
        }

        public double getFare() {
            return fare;
        }

        public void setApprovedFlag(String approvedFlag) {
            ApprovedFlag = approvedFlag;
        }

        public void setBunk(String bunk) {
            this.bunk = bunk;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFare(double fare) {
            this.fare = fare;
        }
    }

    /**
     * Groups Flight legs under a departure/arrival pair together with the keys IndexKey and
     * SubKey. TrainInfo has keys with the same names, but nothing here links the two.
     */
    public static class Route extends BaseEntity{
        @SerializedName("Airline")
        private String airline;
        @SerializedName("Arr")
        private String arr;
        @SerializedName("Dep")
        private String dep;
        /**
         * Stays null when "Flights" is absent; the getter returns that null or the list itself.
         */
        @SerializedName("Flights")
        private List<Flight> flights;
        @SerializedName("IndexKey")
        private String indexKey;
        @SerializedName("SubKey")
        private String subKey;
        /**
         * Read from the key "DT". Its accessors keep the field's spelling as getdT and setdT.
         */
        @SerializedName("DT")
        private String dT;

        public String getAirline() {
            return airline;
        }

        public String getArr() {
            return arr;
        }

        public String getDep() {
            return dep;
        }

        public List<Flight> getFlights() {
            return flights;
        }

        public String getIndexKey() {
            return indexKey;
        }

        public String getSubKey() {
            return subKey;
        }

        public String getdT() {
            return dT;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public void setArr(String arr) {
            this.arr = arr;
        }

        public void setDep(String dep) {
            this.dep = dep;
        }

        public void setFlights(List<Flight> flights) {
            this.flights = flights;
        }

        public void setIndexKey(String indexKey) {
            this.indexKey = indexKey;
        }

        public void setSubKey(String subKey) {
            this.subKey = subKey;
        }

        public void setdT(String dT) {
            this.dT = dT;
        }
    }

    /**
     * A per-passenger-kind price block. The scalar Fare, the fee fields and SubTotal are stored
     * exactly as received: with fare 500 and serviceFee 20, subTotal is still whatever the source
     * sent, not a computed 520.
     */
    public static class Price extends BaseEntity{
        @SerializedName("AppThirdServiceFee")
        private double appThirdServiceFee;
        @SerializedName("Fare")
        private double fare;
        /**
         * Mapped from "Fares" and separate from faresUnique below. Setting one never touches the
         * other.
         */
        @SerializedName("Fares")
        private List<Fare> fares;
        @SerializedName("PassengerKind")
        private String passengerKind;
        @SerializedName("ServiceFee")
        private double serviceFee;
        @SerializedName("SubTotal")
        private double subTotal;
        /**
         * Starts as an empty list and has no setter. Gson keeps this initial value unless the JSON
         * contains a "faresUnique" key, so callers that fill it can rely on it being non-null
         * after parsing.
         */
        private List<Fare> faresUnique = new ArrayList<>();

        public double getAppThirdServiceFee() {
            return appThirdServiceFee;
        }

        public double getFare() {
            return fare;
        }

        public List<Fare> getFares() {
            return fares;
        }

        /**
         * Returns the field itself, not a copy, so entries a caller adds stay in this Price.
         */
        public List<Fare> getFaresUnique() {
            return faresUnique;
        }

        public String getPassengerKind() {
            return passengerKind;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public double getSubTotal() {
            return subTotal;
        }

        public void setAppThirdServiceFee(double appThirdServiceFee) {
            this.appThirdServiceFee = appThirdServiceFee;
        }

        public void setFare(double fare) {
            this.fare = fare;
        }

        public void setFares(List<Fare> fares) {
            this.fares = fares;
        }

        public void setPassengerKind(String passengerKind) {
            this.passengerKind = passengerKind;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setSubTotal(double subTotal) {
            this.subTotal = subTotal;
        }
    }

    /**
     * One element of the top-level list, joining its Prices and Routes. Both lists stay null when
     * their keys are missing.
     */
    public static class TrainInfo extends BaseEntity{
        /**
         * Like Fare.ApprovedFlag, it is read from the key "ApprovedFlag" through its field name
         * because it has no annotation.
         */
        private String ApprovedFlag;
        @SerializedName("Carrier")
        private String carrier;
        @SerializedName("IndexKey")
        private String indexKey;
        @SerializedName("Prices")
        private List<Price> prices;
        @SerializedName("Remark")
        private String remark;
        @SerializedName("Routes")
        private List<Route> routes;
        @SerializedName("SubKey")
        private String subKey;

        public String getApprovedFlag() {
            return ApprovedFlag;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getIndexKey() {
            return indexKey;
        }

        public List<Price> getPrices() {
            return prices;
        }

        public String getRemark() {
            return remark;
        }

        public List<Route> getRoutes() {
            return routes;
        }

        public String getSubKey() {
            return subKey;
        }

        public void setApprovedFlag(String approvedFlag) {
            ApprovedFlag = approvedFlag;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setIndexKey(String indexKey) {
            this.indexKey = indexKey;
        }

        public void setPrices(List<Price> prices) {
            this.prices = prices;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoutes(List<Route> routes) {
            this.routes = routes;
        }

        public void setSubKey(String subKey) {
            this.subKey = subKey;
        }

    }


}
