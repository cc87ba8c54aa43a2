/*
 * Holds an order id and a list of strings. Both are stored and returned as given and stay null
 * until set.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class RspOrderDataOfString extends BaseEntity
{
	private List<String> list;
	private String orderid;

	public List<String> getList() {
		return list;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setList(List<String> list) {
		this.list = list;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
