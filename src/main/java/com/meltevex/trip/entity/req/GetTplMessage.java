/*
 * BaseEntity subclass with four public fields, each also reachable through a getter and a setter.
 * Callers may write the fields directly and bypass the setters.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class GetTplMessage extends BaseEntity {

    public String Name; //模板名称
    public String OrderId;//订单Id
    /**
     * A primitive int, so an unset kind reads as 0.
     */
    public int OrderKind; //订单类型
    public String QueryKey; //查询关键字

    public String getName() {
        return Name;
    }

    public String getOrderId() {
        return OrderId;
    }

    public int getOrderKind() {
        return OrderKind;
    }

    public String getQueryKey() {
        return QueryKey;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderKind(int orderKind) {
        OrderKind = orderKind;
    }

    public void setQueryKey(String queryKey) {
        QueryKey = queryKey;
    }

}
