/*
 * Carries an order id, a double total, a password string and an int pay type. All four are public
 * fields with plain accessors, and no values are checked.
 */
package com.meltevex.trip.entity.req;

public class ReqTrainPay
{
	public String OrderId;
	public double Total;
	public String Password;
	public int PayType;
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
