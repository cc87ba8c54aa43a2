/*
 * Mutable holder that pairs an order id and a string status with an int type and a query key.
 * Setters store values as given.
 */
package com.meltevex.trip.entity.events;

public class EventOrderStatus {

    private String orderId;
    /**
     * A primitive int, so an unset type reads as 0 and can't be told apart from an explicit 0.
     */
    private int orderType;
    private String orderStatus;
    private String queryKey;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }
}
