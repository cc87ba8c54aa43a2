/*
 * Carries an order id and a list of passengers, each named by surname and ticket number.
 * setPassengers stores the caller's list as given, so it stays null until set. Its Passenger class
 * is separate from the one in ReqTrainOrderChange, although the fields match.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class ReqTrainOrderReturn extends BaseEntity
{
	public String OrderId;
	public List<Passenger> Passengers;
	
	public String getOrderId() {
		return OrderId;
	}
	public List<Passenger> getPassengers() {
		return Passengers;
	}
	public void setOrderId(String orderId) {
		OrderId = orderId;
	}
	public void setPassengers(List<Passenger> passengers) {
		Passengers = passengers;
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
