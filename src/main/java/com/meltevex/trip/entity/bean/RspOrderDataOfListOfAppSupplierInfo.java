/*
 * Serializable response payload that pairs an order id string with a list of AppSupplierInfo
 * entries; the public getters and setters store and return both by reference.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;
import java.util.List;

public class RspOrderDataOfListOfAppSupplierInfo implements Serializable {


    private List<AppSupplierInfo> list;

    private String  orderid;

    public List<AppSupplierInfo> getList() {
        return list;
    }

    public void setList(List<AppSupplierInfo> list) {
        this.list = list;
    }

    public String getOrderid() {

        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

}
