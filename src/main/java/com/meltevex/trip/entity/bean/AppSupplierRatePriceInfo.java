/*
 * Holds the money and fare data for one priced entry in a rate. This includes the fare, tax,
 * service fee, third-party service fee, agent fee, a subtotal, a passenger count, the fare basis
 * and price kind, and ids for a rate, a pricing rule and a travel policy. All amounts are doubles
 * returned unchanged. SubTotal is its own field, not a sum of the others.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.req.AppBandInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The price for one passenger kind within a rate.
 */
public class AppSupplierRatePriceInfo implements Serializable {

    private double AgentFee;
    /**
     * BandList is kept by reference and stays null until setBandList is called.
     */
    private List<AppBandInfo> BandList;
    private double Fare;
    private String FareBasis;
    /**
     * PassengerCount defaults to 0. Nothing multiplies any amount by it, so whether SubTotal
     * covers one passenger or all of them depends on the code that sets it.
     */
    private int PassengerCount;
    private String PassengerKind;
    private String PassengerTypeCode;
    private String PriceKind;
    private String PriceRuleId;
    private String RateID;
    private double ServiceFee;
    private double SubTotal;
    private double Tax;
    /**
     * ThirdServiceFee is read back here as a full double, while
     * AppShoppingDPassengerInfo.getAppThirdServiceFee narrows to int. Copying a value from here to
     * there and back drops its fraction.
     */
    private double ThirdServiceFee;
    private String TravelPolicyId;

    public double getAgentFee() {
        return AgentFee;
    }

    public List<AppBandInfo> getBandList() {
        return BandList;
    }

    public double getFare() {
        return Fare;
    }

    public String getFareBasis() {
        return FareBasis;
    }

    public int getPassengerCount() {
        return PassengerCount;
    }

    public String getPassengerKind() {
        return PassengerKind;
    }

    public String getPassengerTypeCode() {
        return PassengerTypeCode;
    }

    public String getPriceKind() {
        return PriceKind;
    }

    public String getPriceRuleId() {
        return PriceRuleId;
    }

    public String getRateID() {
        return RateID;
    }

    public double getServiceFee() {
        return ServiceFee;
    }

    public double getSubTotal() {
        return SubTotal;
    }

    public double getTax() {
        return Tax;
    }

    public double getThirdServiceFee() {
        return ThirdServiceFee;
    }

    public String getTravelPolicyId() {
        return TravelPolicyId;
    }

    public void setAgentFee(double agentFee) {
        AgentFee = agentFee;
    }

    public void setBandList(List<AppBandInfo> bandList) {
        BandList = bandList;
    }

    public void setFare(double fare) {
        Fare = fare;
    }

    public void setFareBasis(String fareBasis) {
        FareBasis = fareBasis;
    }

    public void setPassengerCount(int passengerCount) {
        PassengerCount = passengerCount;
    }

    public void setPassengerKind(String passengerKind) {
        PassengerKind = passengerKind;
    }

    public void setPassengerTypeCode(String passengerTypeCode) {
        PassengerTypeCode = passengerTypeCode;
    }

    public void setPriceKind(String priceKind) {
        PriceKind = priceKind;
    }

    public void setPriceRuleId(String priceRuleId) {
        PriceRuleId = priceRuleId;
    }

    public void setRateID(String rateID) {
        RateID = rateID;
    }

    public void setServiceFee(double serviceFee) {
        ServiceFee = serviceFee;
    }

    public void setSubTotal(double subTotal) {
        SubTotal = subTotal;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public void setThirdServiceFee(double thirdServiceFee) {
        ThirdServiceFee = thirdServiceFee;
    }

    public void setTravelPolicyId(String travelPolicyId) {
        TravelPolicyId = travelPolicyId;
    }
}
