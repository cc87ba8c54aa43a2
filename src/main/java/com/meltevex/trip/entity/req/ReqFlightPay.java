/*
 * Carries the payment of one flight order: order id, password, pay type code and total. Unlike
 * most request classes here it does not extend BaseEntity, and its public fields share state with
 * the accessors.
 */
package com.meltevex.trip.entity.req;

public class ReqFlightPay {
	public String OrderId;
	public String Password;
	public int PayType;
	public double Total;
	public String getOrderId() {
		return OrderId;
	}
	public String getPassword() {
		return Password;
	}
	public int getPayType() {
		return PayType;
	}
	public double getTotal() {
		return Total;
	}
	public void setOrderId(String orderId) {
		OrderId = orderId;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public void setPayType(int payType) {
		PayType = payType;
	}
	public void setTotal(double total) {
		Total = total;
	}
	
}
