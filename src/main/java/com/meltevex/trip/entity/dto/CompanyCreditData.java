/*
 * Holds one credit entry: an amount, a date and a pay type as text, integer codes for cost, order
 * and ticket kind, and the order id and query key of the order it refers to. Fields are public and
 * can also be read and written through plain getters and setters, which pass values through with
 * no checks or conversion.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class CompanyCreditData extends BaseEntity {

    /**
     * Kept as a String, so any arithmetic on the amount must parse it first; nothing here parses
     * it.
     */
    public String Amount;
    /**
     * Int fields such as this one stay 0 when never set.
     */
    public int CostType;
    public String OrderId;
    public int OrderKind;
    public String PayDate;
    public String PayType;
    public String QueryKey;
    public String Remark;
    public int TicketKind;
    public String Title;

    public String getAmount() {
        return Amount;
    }

    public int getCostType() {
        return CostType;
    }

    public String getOrderId() {
        return OrderId;
    }

    public int getOrderKind() {
        return OrderKind;
    }

    public String getPayDate() {
        return PayDate;
    }

    public String getPayType() {
        return PayType;
    }

    public String getQueryKey() {
        return QueryKey;
    }

    public String getRemark() {
        return Remark;
    }

    public int getTicketKind() {
        return TicketKind;
    }

    public String getTitle() {
        return Title;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setCostType(int costType) {
        CostType = costType;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderKind(int orderKind) {
        OrderKind = orderKind;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setQueryKey(String queryKey) {
        QueryKey = queryKey;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setTicketKind(int ticketKind) {
        TicketKind = ticketKind;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
