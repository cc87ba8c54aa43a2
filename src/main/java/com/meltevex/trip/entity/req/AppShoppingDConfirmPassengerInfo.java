/*
 * Pairs a passenger type code with a rate id, both strings. It is the element type of
 * AppShoppingDConfirmReqInfo's SupplierList.
 */
package com.meltevex.trip.entity.req;

public class AppShoppingDConfirmPassengerInfo {

    private String PassengerTypeCode;
    private String RateID;

    public String getPassengerTypeCode() {
        return PassengerTypeCode;
    }

    public String getRateID() {
        return RateID;
    }

    public void setPassengerTypeCode(String passengerTypeCode) {
        PassengerTypeCode = passengerTypeCode;
    }

    public void setRateID(String rateID) {
        RateID = rateID;
    }
}
