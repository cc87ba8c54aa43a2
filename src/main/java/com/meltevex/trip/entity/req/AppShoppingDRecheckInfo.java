/*
 * BaseEntity subclass that carries only an order id and an apply reason, both strings stored as
 * given and null until set.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class AppShoppingDRecheckInfo extends BaseEntity {
    private String ApplyReason;
    private String OrderId;

    public String getApplyReason() {
        return ApplyReason;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setApplyReason(String applyReason) {
        ApplyReason = applyReason;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

}
