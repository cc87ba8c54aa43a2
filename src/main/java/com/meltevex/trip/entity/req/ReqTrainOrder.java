/*
 * Carries an order id and a query key, each in a public field that also has a plain getter and
 * setter.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqTrainOrder extends BaseEntity
{
	public String OrderId;
	
	public String queryKey;

	public String getOrderId() {
		return OrderId;
	}

	public String getQueryKey() {
		return queryKey;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public void setQueryKey(String queryKey) {
		this.queryKey = queryKey;
	}

}
