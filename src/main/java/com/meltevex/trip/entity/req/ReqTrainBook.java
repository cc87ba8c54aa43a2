/*
 * Holds a train booking request. setSegment copies one TrainQueryData.Flight and a book code into
 * a single Segment, setPrice wraps one fare into a single Price, and setPassengers turns each
 * GuestSimple into a Passenger. These three setters clear their list before filling it, so a
 * second call replaces the earlier content instead of appending to it. The getters return the live
 * lists, so a caller that adds to them changes this request.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.dto.TrainQueryData;

import java.util.ArrayList;
import java.util.List;

public class ReqTrainBook 
{
	/**
	 * Never null: it is created here, and the builder setters below only clear and refill it.
	 */
	private List<Segment> Segments = new ArrayList<>();
	private List<Price> Prices = new ArrayList<>();
	private List<Passenger> Passengers = new ArrayList<>();
	
	private String ApplyReason;
	private String ApproverId;
	private String CompanyId;
	/**
	 * This is a boxed Integer, so it stays null until setIsApproved is called.
	 */
	private Integer IsApproved;
	
	private String QueryId;

	private String Seats;
	
	public String getApplyReason() {
		return ApplyReason;
	}

	public String getApproverId() {
		return ApproverId;
	}

	public String getCompanyId() {
		return CompanyId;
	}

	public Integer getIsApproved() {
		return IsApproved;
	}

	public List<Passenger> getPassengers() {
		return Passengers;
	}

	public List<Price> getPrices() {
		return Prices;
	}

	public String getQueryId() {
		return QueryId;
	}

	public String getSeats() {
		return Seats;
	}

	public List<Segment> getSegments() {
		return Segments;
	}

	public void setApplyReason(String applyReason) {
		ApplyReason = applyReason;
	}

	public void setApproverId(String approverId) {
		ApproverId = approverId;
	}

	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}

	public void setIsApproved(Integer isApproved) {
		IsApproved = isApproved;
	}

	/**
	 * 設置乘客資訊
	 * @param guests
	 */
	public void setPassengers(List<GuestSimple> guests) 
	{
		// The list is cleared first, so a null guests list throws a NullPointerException in the
		// for-each after the old passengers are gone. An empty list leaves no passengers.
		this.Passengers.clear();
		for(GuestSimple obj:guests)
		{
			Passenger passenger = new Passenger();
			passenger.setGuestId(obj.getGuestId());
			passenger.setIDKind(obj.getShowIDKind());
			this.Passengers.add(passenger);
		}
	}
	
	/**
	 * 設置價格
	 * @param fare
	 */
	public void setPrice(TrainQueryData.Fare fare) 
	{
		this.Prices.clear();
		// Only one Price is ever held, and a null fare throws after the list has been cleared.
		Price price = new Price();
		price.setFare(fare.getFare());
		this.Prices.add(price);
	}

	public void setQueryId(String queryId) {
		QueryId = queryId;
	}

	public void setSeats(String seats) {
		Seats = seats;
	}

	/**
	 * 設置車次段落
	 * @param flight
	 * @param bookCode
	 */
	public void setSegment(TrainQueryData.Flight flight,String bookCode) 
	{
		this.Segments.clear();
		// Station names go to Origin and Destination, and the dep and arr values go to the
		// city-code fields. The flight's airline becomes Carrier and its fltNo becomes
		// FlightNumber.
		Segment segment = new Segment();
		segment.setBookCode(bookCode);
		segment.setCarrier(flight.getAirline());
		segment.setOrigin(flight.getDepStation());
		segment.setOriginCityCode(flight.getDep());
		segment.setDestination(flight.getArrStation());
		segment.setDestinationCityCode(flight.getArr());
		segment.setDepartureDate(flight.getDepartureFullTime());
		segment.setArrivalDate(flight.getArriveFullTime());
		segment.setFlightNumber(flight.getFltNo());
		this.Segments.add(segment);
	}

	public static class Passenger
	{
		private String GuestId;
		private String IDKind;
		
		public String getGuestId() {
			return GuestId;
		}
		public String getIDKind() {
			return IDKind;
		}
		public void setGuestId(String guestId) {
			GuestId = guestId;
		}
		public void setIDKind(String iDKind) {
			IDKind = iDKind;
		}
	}
	
	public static class Price 
	{
		private double Fare;
		
		public double getFare() {
			return Fare;
		}
		public void setFare(double fare) {
			Fare = fare;
		}
	}
}
