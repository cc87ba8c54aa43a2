/*
 * One order id with plain accessors; it stays null until setOrderid is called.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

/**
 * ShoppingD/confirm 返回的订单号
 */
public class ConfirmOrderRspInfo extends BaseEntity {
	private String orderid;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
