/*
 * Holds one passenger's line in a shopping order: identity and contact text, change and refund
 * references with their status codes and status names, several int flags, and the amounts for
 * fare, tax, fees and total. Each setter stores an amount as a double, but the matching getter
 * narrows it to int, so callers see whole units only. The class is Serializable and has only field
 * accessors. No logic ties the change, return and price fields together, so code that fills one
 * field must fill the related fields itself.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;

public class AppShoppingDPassengerInfo implements Serializable {

    private String GuestId;
    private String ShowIDKind;
    private String ShowIDNumber;
    private String ShowName;
    private String SexName;
    private String PersonMobile;
    private String ChangeBillNo;
    private String ReturnBillNo;
    private String ChangeOId;
    private String ReturnOId;
    /**
     * ChangeStatus, ReturnStatus and the Is* flags are plain ints that default to 0. Nothing here
     * checks their range or keeps them in step with ChangeStatusName and ReturnStatusName, which
     * are set separately.
     */
    private int ChangeStatus;
    private int ReturnStatus;
    private int IsChange;
    private int IsReturn;
    /**
     * The fields keep the fractional part of each amount; only the getters below drop it.
     */
    private double ServiceFee;
    private double Fare;
    private double Tax;
    private double Total;
    private String PassPortRemark;
    private String PassengerKind;
    private int IsSale;
    private String ChangeStatusName;
    private String ReturnStatusName;
    private int IsApproved;
    private String NewTicketNo;
    private String PriceLevel;
    private double AgentFee;
    private double AppThirdServiceFee;
    private String InsureanceTicketNo;
    private String TripKind;
    private String TicketNo;
    /**
     * Defaults to false. Because the field is named isSelected, its accessor pair is isSelected()
     * and setSelected(boolean).
     */
    private boolean isSelected;

    /**
     * Narrows with a Java cast, which truncates toward zero: a stored 12.99 reads as 12 and -3.7
     * reads as -3. NaN reads as 0, and a value beyond the int range clamps to Integer.MAX_VALUE or
     * Integer.MIN_VALUE.
     */
    public int getAgentFee() {
        return (int)AgentFee;
    }

    public int getAppThirdServiceFee() {
        return (int)AppThirdServiceFee;
    }

    public String getChangeBillNo() {
        return ChangeBillNo;
    }

    public String getChangeOId() {
        return ChangeOId;
    }

    public int getChangeStatus() {
        return ChangeStatus;
    }

    public String getChangeStatusName() {
        return ChangeStatusName;
    }

    /**
     * Truncates the same way as getAgentFee: a fare of 1580.5 comes back as 1580.
     */
    public int getFare() {
        return (int)Fare;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getInsureanceTicketNo() {
        return InsureanceTicketNo;
    }

    public int getIsApproved() {
        return IsApproved;
    }

    public int getIsChange() {
        return IsChange;
    }

    public int getIsReturn() {
        return IsReturn;
    }

    public int getIsSale() {
        return IsSale;
    }

    public String getNewTicketNo() {
        return NewTicketNo;
    }

    public String getPassPortRemark() {
        return PassPortRemark;
    }

    public String getPassengerKind() {
        return PassengerKind;
    }

    public String getPersonMobile() {
        return PersonMobile;
    }

    public String getPriceLevel() {
        return PriceLevel;
    }

    public String getReturnBillNo() {
        return ReturnBillNo;
    }

    public String getReturnOId() {
        return ReturnOId;
    }

    public int getReturnStatus() {
        return ReturnStatus;
    }

    public String getReturnStatusName() {
        return ReturnStatusName;
    }

    public int getServiceFee() {
        return (int)ServiceFee;
    }

    public String getSexName() {
        return SexName;
    }

    public String getShowIDKind() {
        return ShowIDKind;
    }

    public String getShowIDNumber() {
        return ShowIDNumber;
    }

    public String getShowName() {
        return ShowName;
    }

    public int getTax() {
        return (int)Tax;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    /**
     * Total is cast on its own, so it can differ from the sum of the other truncated getters. With
     * fare 100.6, tax 50.6 and total 151.2, this reads 151, while getFare() + getTax() gives 150.
     */
    public int getTotal() {
        return (int)Total;
    }

    public String getTripKind() {
        return TripKind;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Takes a double although getAgentFee returns int, so a value with cents does not survive a
     * round trip: setAgentFee(8.5) followed by getAgentFee() gives 8.
     */
    public void setAgentFee(double agentFee) {
        AgentFee = agentFee;
    }

    public void setAppThirdServiceFee(double appThirdServiceFee) {
        AppThirdServiceFee = appThirdServiceFee;
    }

    public void setChangeBillNo(String changeBillNo) {
        ChangeBillNo = changeBillNo;
    }

    public void setChangeOId(String changeOId) {
        ChangeOId = changeOId;
    }

    public void setChangeStatus(int changeStatus) {
        ChangeStatus = changeStatus;
    }

    public void setChangeStatusName(String changeStatusName) {
        ChangeStatusName = changeStatusName;
    }

    public void setFare(double fare) {
        Fare = fare;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setInsureanceTicketNo(String insureanceTicketNo) {
        InsureanceTicketNo = insureanceTicketNo;
    }

    public void setIsApproved(int isApproved) {
        IsApproved = isApproved;
    }

    public void setIsChange(int isChange) {
        IsChange = isChange;
    }

    public void setIsReturn(int isReturn) {
        IsReturn = isReturn;
    }

    public void setIsSale(int isSale) {
        IsSale = isSale;
    }

    public void setNewTicketNo(String newTicketNo) {
        NewTicketNo = newTicketNo;
    }

    public void setPassPortRemark(String passPortRemark) {
        PassPortRemark = passPortRemark;
    }

    public void setPassengerKind(String passengerKind) {
        PassengerKind = passengerKind;
    }

    public void setPersonMobile(String personMobile) {
        PersonMobile = personMobile;
    }

    public void setPriceLevel(String priceLevel) {
        PriceLevel = priceLevel;
    }

    public void setReturnBillNo(String returnBillNo) {
        ReturnBillNo = returnBillNo;
    }

    public void setReturnOId(String returnOId) {
        ReturnOId = returnOId;
    }

    public void setReturnStatus(int returnStatus) {
        ReturnStatus = returnStatus;
    }

    public void setReturnStatusName(String returnStatusName) {
        ReturnStatusName = returnStatusName;
    }

    /**
     * Writes the isSelected field; the parameter has a different name, so no this. qualifier is
     * needed.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceFee(double serviceFee) {
        ServiceFee = serviceFee;
    }

    public void setSexName(String sexName) {
        SexName = sexName;
    }

    public void setShowIDKind(String showIDKind) {
        ShowIDKind = showIDKind;
    }

    public void setShowIDNumber(String showIDNumber) {
        ShowIDNumber = showIDNumber;
    }

    public void setShowName(String showName) {
        ShowName = showName;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public void setTripKind(String tripKind) {
        TripKind = tripKind;
    }
}
