/*
 * Extends BaseEntity with a string list and an order id string.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class RspOrderDataOfString extends BaseEntity{


    private List<String> list;

    private String  orderid;



    /**
     * All four accessors are private, so code outside this class cannot call them to read or
     * change these fields.
     */
    private List<String> getList() {
        return list;
    }

    private void setList(List<String> list) {
        this.list = list;
    }

    private String getOrderid() {
        return orderid;
    }

    private void setOrderid(String orderid) {
        this.orderid = orderid;
    }




}
