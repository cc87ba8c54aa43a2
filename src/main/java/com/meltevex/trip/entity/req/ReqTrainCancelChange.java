/*
 * Carries a single order id in a public field that also has accessors.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqTrainCancelChange extends BaseEntity
{
	public String OrderId;

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}
	
}
