/*
 * Holds one travel segment as plain strings: book code, carrier, flight number, origin and
 * destination names with their city codes, and departure and arrival dates.
 * ReqTrainBook.setSegment fills it from a TrainQueryData.Flight, and ReqTrainOrderChange carries
 * lists of it.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class Segment extends BaseEntity
{
	/**
	 * The dates are kept as strings and are not parsed here. ReqTrainBook copies them from the
	 * flight's full departure and arrival time values.
	 */
	private String ArrivalDate;
	/**
	 * ReqTrainBook fills this from its separate bookCode argument, not from the flight.
	 */
	private String BookCode;
	private String Carrier;
	private String DepartureDate;
	private String Destination;
	private String DestinationCityCode;
	private String FlightNumber;
	private String Origin;
	private String OriginCityCode;
	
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
	public String getFlightNumber() {
		return FlightNumber;
	}
	public String getOrigin() {
		return Origin;
	}
	public String getOriginCityCode() {
		return OriginCityCode;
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
	public void setFlightNumber(String flightNumber) {
		FlightNumber = flightNumber;
	}
	public void setOrigin(String origin) {
		Origin = origin;
	}
	public void setOriginCityCode(String originCityCode) {
		OriginCityCode = originCityCode;
	}

}
