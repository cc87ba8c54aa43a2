/*
 * Payment request payload with an order id, a password string, an int pay type, a double total and
 * a trace id. Setters assign without checks, so unset strings read null and the numeric fields
 * read 0.
 */
package com.meltevex.trip.entity.req;

public class PayReqInfo {

    private String OrderId;
    private String Password;
    /**
     * Any int is accepted; the meaning of each value isn't defined here.
     */
    private int PayType;
    private double Total;
    private String traceid;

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

    public String getTraceid() {
        return traceid;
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

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }
}
