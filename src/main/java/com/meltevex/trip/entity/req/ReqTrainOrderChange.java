/*
 * Carries an order id, a list of shared Segment objects, a seats string and a list of passengers,
 * each passenger named by surname and ticket number. Unlike ReqTrainBook, nothing creates the
 * lists here, and the setters store the caller's list as given, so both lists stay null until they
 * are set.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class ReqTrainOrderChange extends BaseEntity
{
	public String OrderId;
	public List<Segment> Segments;
	public List<Passenger> Passengers;
	public String Seats;
	
	public String getOrderId() {
		return OrderId;
	}
	public List<Passenger> getPassengers() {
		return Passengers;
	}
	public String getSeats() {
		return Seats;
	}
	public List<Segment> getSegments() {
		return Segments;
	}
	public void setOrderId(String orderId) {
		OrderId = orderId;
	}
	public void setPassengers(List<Passenger> passengers) {
		Passengers = passengers;
	}
	public void setSeats(String seats) {
		Seats = seats;
	}
	public void setSegments(List<Segment> segments) {
		Segments = segments;
	}

	public static class Passenger extends BaseEntity
	{
		public String Surname;
		public String TicketNo;
		
		public String getSurname() {
			return Surname;
		}
		public String getTicketNo() {
			return TicketNo;
		}
		public void setSurname(String surname) {
			Surname = surname;
		}
		public void setTicketNo(String ticketNo) {
			TicketNo = ticketNo;
		}

	}
}
