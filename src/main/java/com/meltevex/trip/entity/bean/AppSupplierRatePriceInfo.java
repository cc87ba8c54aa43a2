package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.req.AppBandInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The price for one passenger kind within a rate. Amounts are kept as doubles, but every amount
 * getter casts to int, which truncates toward zero.
 */
public class AppSupplierRatePriceInfo implements Serializable {

    private double AgentFee;
    private List<AppBandInfo> BandList;
    private double Fare;
    private String FareBasis;
    /**
     * PassengerCount is 0 when never set, and nothing rejects a zero or negative count.
     */
    private int PassengerCount;
    private String PassengerKind;
    private String PassengerTypeCode;
    private String PriceKind;
    private String PriceRuleId;
    private String RateID;
    private double ServiceFee;
    /**
     * SubTotal is stored as given. It is not derived from Fare, Tax, AgentFee, ServiceFee,
     * ThirdServiceFee or PassengerCount.
     */
    private double SubTotal;
    private double Tax;
    private double ThirdServiceFee;
    private String TravelPolicyId;

    public int getAgentFee() {
        return (int) AgentFee;
    }

    public List<AppBandInfo> getBandList() {
        return BandList;
    }

    public int getFare() {
        return (int) Fare;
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

    public int getServiceFee() {
        return (int) ServiceFee;
    }

    /**
     * SubTotal is truncated on its own, so it need not equal the sum of the truncated parts. For
     * example, parts of 500.5 and 99.5 give a SubTotal of 600, but the parts read back as 500 and
     * 99, which total 599.
     */
    public int getSubTotal() {
        return (int) SubTotal;
    }

    public int getTax() {
        return (int) Tax;
    }

    public int getThirdServiceFee() {
        return (int) ThirdServiceFee;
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
