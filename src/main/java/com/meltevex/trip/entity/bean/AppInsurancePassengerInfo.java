/*
 * Describes one insured passenger entry as independent mutable fields: identity, contact, flight
 * and ticket references, fee and count, and payment, ticketing and cancellation flags. Every
 * setter stores its argument unchanged and every getter returns it, so nothing validates dates,
 * phone numbers or counts, and unset fields stay null or 0.
 */
package com.meltevex.trip.entity.bean;

public class AppInsurancePassengerInfo {
	private String PassengerID;
	private String InsureanceID;
	private String InsureancePassengerName;
	/**
	 * IDType and the count and flag ints below take any int with no range check. An unset one
	 * reads 0, the same as a stored 0.
	 */
	private int IDType;
	/**
	 * Dates here are raw strings in whatever format the caller supplies; nothing parses or orders
	 * them.
	 */
	private String Birthday;
	private String Sex;
	private String Kind;
	private int Count;
	/**
	 * Fee is kept apart from Count; no total such as Fee times Count is computed here.
	 */
	private double Fee;
	private String ValidDate;
	private int IsPayment;
	private int IsTicketOut;
	private String Solution;
	private String ProductID;
	private String TicketNumber;
	private String FlightNumber;
	private String DepartureDate;
	private int IsCancel;
	private String ApplyNo;
	private String DownUrl;
	private String MobilePhone;
public String getApplyNo() {
	return ApplyNo;
}
public String getBirthday() {
	return Birthday;
}
public int getCount() {
	return Count;
}
public String getDepartureDate() {
	return DepartureDate;
}
public String getDownUrl() {
	return DownUrl;
}
public double getFee() {
	return Fee;
}
public String getFlightNumber() {
	return FlightNumber;
}
/**
 * Introspection names this property IDType, not iDType, since its first two letters are capitals.
 */
public int getIDType() {
	return IDType;
}
public String getInsureanceID() {
	return InsureanceID;
}
public String getInsureancePassengerName() {
	return InsureancePassengerName;
}
public int getIsCancel() {
	return IsCancel;
}
public int getIsPayment() {
	return IsPayment;
}
public int getIsTicketOut() {
	return IsTicketOut;
}
public String getKind() {
	return Kind;
}
public String getMobilePhone() {
	return MobilePhone;
}
public String getPassengerID() {
	return PassengerID;
}
public String getProductID() {
	return ProductID;
}
public String getSex() {
	return Sex;
}
public String getSolution() {
	return Solution;
}
public String getTicketNumber() {
	return TicketNumber;
}
public String getValidDate() {
	return ValidDate;
}
public void setApplyNo(String applyNo) {
	ApplyNo = applyNo;
}
public void setBirthday(String birthday) {
	Birthday = birthday;
}
public void setCount(int count) {
	Count = count;
}
public void setDepartureDate(String departureDate) {
	DepartureDate = departureDate;
}
public void setDownUrl(String downUrl) {
	DownUrl = downUrl;
}
public void setFee(double fee) {
	Fee = fee;
}
public void setFlightNumber(String flightNumber) {
	FlightNumber = flightNumber;
}
/**
 * The lower-case i keeps iDType distinct from the field IDType, so the bare assignment reaches the
 * field.
 */
public void setIDType(int iDType) {
	IDType = iDType;
}
public void setInsureanceID(String insureanceID) {
	InsureanceID = insureanceID;
}
public void setInsureancePassengerName(String insureancePassengerName) {
	InsureancePassengerName = insureancePassengerName;
}
public void setIsCancel(int isCancel) {
	IsCancel = isCancel;
}
public void setIsPayment(int isPayment) {
	IsPayment = isPayment;
}
public void setIsTicketOut(int isTicketOut) {
	IsTicketOut = isTicketOut;
}
public void setKind(String kind) {
	Kind = kind;
}
public void setMobilePhone(String mobilePhone) {
	MobilePhone = mobilePhone;
}
public void setPassengerID(String passengerID) {
	PassengerID = passengerID;
}
public void setProductID(String productID) {
	ProductID = productID;
}
public void setSex(String sex) {
	Sex = sex;
}
public void setSolution(String solution) {
	Solution = solution;
}
public void setTicketNumber(String ticketNumber) {
	TicketNumber = ticketNumber;
}
public void setValidDate(String validDate) {
	ValidDate = validDate;
}

}
