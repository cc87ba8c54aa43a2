/*
 * Holds one passenger-type entry of a query: a type code, a free type string and a headcount, each
 * with a plain getter and setter; it is Serializable so it can travel inside the query request
 * lists.
 */
package com.meltevex.trip.entity.req;

import java.io.Serializable;

public class QueryPassengerBeen implements Serializable{
	/**
	 * Starts at 1, so an entry whose count is never set still stands for one passenger.
	 */
	private int Count=1;
	private String PassengerTypeCode;//乘客类型：PassengerTypeCode、count(人数)
	private String Type;
	public int getCount() {
		return Count;
	}
	public String getPassengerTypeCode() {
		return PassengerTypeCode;
	}
	public String getType() {
		return Type;
	}
	public void setCount(int count) {
		Count = count;
	}
	public void setPassengerTypeCode(String passengerTypeCode) {
		PassengerTypeCode = passengerTypeCode;
	}
	public void setType(String type) {
		Type = type;
	}
	
	}
