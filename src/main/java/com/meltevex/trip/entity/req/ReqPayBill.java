/*
 * Groups several order ids into one payment with a total and a password; fields are public and
 * also exposed through accessors. PayTotal is set on its own, and nothing here derives it from
 * OrderidList.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class ReqPayBill extends BaseEntity{
	public List<String> OrderidList;
	public double PayTotal;
	public String Password;
	public List<String> getOrderidList() {
		return OrderidList;
	}
	public double getPayTotal() {
		return PayTotal;
	}
	public String getPassword() {
		return Password;
	}
	public void setOrderidList(List<String> orderidList) {
		OrderidList = orderidList;
	}
	public void setPayTotal(double payTotal) {
		PayTotal = payTotal;
	}
	public void setPassword(String password) {
		Password = password;
	}

}
