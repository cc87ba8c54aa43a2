/*
 * Stores one fare component: bunk, fare basis, rate id, seat count, fare amount, reward and
 * supplier reward, plus baggage and band-fare text. The fields are capitalised and have no
 * @SerializedName, so a Gson-style mapper matches JSON keys spelled exactly like them, such as
 * "FareBasis". The setters assign the fields directly because their lower-case parameters differ
 * in case.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class TripFareComponentInfo extends BaseEntity {
    private String Baggage;
    private String BandFareDescription;
    private String BandFareName;
    private String Bunk;
    /**
     * Count and the three doubles below are primitives. When their keys are absent they read as 0
     * and 0.0, not as null.
     */
    private int Count;
    private double Fare;
    private String FareBasis;
    /**
     * The rate id is kept as an opaque string and is not parsed here.
     */
    private String RateId;
    private double Reward;
    private double SupplierReward;

    public String getBaggage() {
        return Baggage;
    }

    public String getBandFareDescription() {
        return BandFareDescription;
    }

    public String getBandFareName() {
        return BandFareName;
    }

    public String getBunk() {
        return Bunk;
    }

    public int getCount() {
        return Count;
    }

    public double getFare() {
        return Fare;
    }

    public String getFareBasis() {
        return FareBasis;
    }

    public String getRateId() {
        return RateId;
    }

    public double getReward() {
        return Reward;
    }

    public double getSupplierReward() {
        return SupplierReward;
    }

    public void setBaggage(String baggage) {
        Baggage = baggage;
    }

    public void setBandFareDescription(String bandFareDescription) {
        BandFareDescription = bandFareDescription;
    }

    public void setBandFareName(String bandFareName) {
        BandFareName = bandFareName;
    }

    public void setBunk(String bunk) {
        Bunk = bunk;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setFare(double fare) {
        Fare = fare;
    }

    public void setFareBasis(String fareBasis) {
        FareBasis = fareBasis;
    }

    public void setRateId(String rateId) {
        RateId = rateId;
    }

    public void setReward(double reward) {
        Reward = reward;
    }

    public void setSupplierReward(double supplierReward) {
        SupplierReward = supplierReward;
    }
}
