/*
 * Holds only an order id string, stored unchecked and null until set.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

/**
 * 订单操作（审批、改签、退票、取消）返回的订单号
 */
public class TrainOrderActionData extends BaseEntity {
	private String orderid;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
