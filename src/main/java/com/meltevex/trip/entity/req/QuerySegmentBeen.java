/*
 * Carries one flight segment of a query as plain strings: origin and destination with their city
 * codes, departure and arrival dates, carrier, flight number, booking code, equipment type and a
 * few further codes. Every field is a String with a matching getter and setter, and nothing here
 * checks or converts a value, so callers must supply each one in the format the receiving side
 * expects. Lists of these segments are held by ReqAirQuery and ReqQueryMore, and the class is
 * Serializable.
 */
package com.meltevex.trip.entity.req;

import java.io.Serializable;

public class QuerySegmentBeen implements Serializable{
	private String AirEquipType;
	/**
	 * Dates are kept as text, so comparing or ordering them depends entirely on the string format
	 * the caller chose.
	 */
	private String ArrivalDate;
	private String BookCode;
	private String Carrier;
	private String DepartureDate;
	private String Destination;
	private String DestinationCityCode;
	private String FltNo;
	private String Origin;
	private String OriginCityCode;
	private String RPH;
	private String ShareCode;
	private String SimRoute;
	/**
	 * Stored apart from DepartureDate and never derived from it; setting either one leaves the
	 * other unchanged.
	 */
	private String roundDeparturnDate;//往返出发时间
	public String getAirEquipType() {
		return AirEquipType;
	}
	public String getArrivalDate() {
		return ArrivalDate;
	}
	public String getBookCode() {
		return BookCode;
	}
	public String getCarrier() {
		return Carrier;
	}
	public String getDepartureDate() {
		return DepartureDate;
	}
	public String getDestination() {
		return Destination;
	}
	public String getDestinationCityCode() {
		return DestinationCityCode;
	}
	public String getFltNo() {
		return FltNo;
	}
	public String getOrigin() {
		return Origin;
	}
	public String getOriginCityCode() {
		return OriginCityCode;
	}
	public String getRPH() {
		return RPH;
	}
	public String getRoundDeparturnDate() {
		return roundDeparturnDate;
	}
	public String getShareCode() {
		return ShareCode;
	}
	public String getSimRoute() {
		return SimRoute;
	}
	public void setAirEquipType(String airEquipType) {
		AirEquipType = airEquipType;
	}
	public void setArrivalDate(String arrivalDate) {
		ArrivalDate = arrivalDate;
	}
	public void setBookCode(String bookCode) {
		BookCode = bookCode;
	}
	public void setCarrier(String carrier) {
		Carrier = carrier;
	}
	public void setDepartureDate(String departureDate) {
		DepartureDate = departureDate;
	}
	public void setDestination(String destination) {
		Destination = destination;
	}
	public void setDestinationCityCode(String destinationCityCode) {
		DestinationCityCode = destinationCityCode;
	}
	public void setFltNo(String fltNo) {
		FltNo = fltNo;
	}
	public void setOrigin(String origin) {
		Origin = origin;
	}
	public void setOriginCityCode(String originCityCode) {
		OriginCityCode = originCityCode;
	}
	public void setRPH(String rPH) {
		RPH = rPH;
	}
	public void setRoundDeparturnDate(String roundDeparturnDate) {
		this.roundDeparturnDate = roundDeparturnDate;
	}
	public void setShareCode(String shareCode) {
		ShareCode = shareCode;
	}
	public void setSimRoute(String simRoute) {
		SimRoute = simRoute;
	}
	

}
