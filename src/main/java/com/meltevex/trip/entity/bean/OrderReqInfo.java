package com.meltevex.trip.entity.bean;

import java.io.Serializable;

/**
 * 下单的参数对象
 */
public class OrderReqInfo implements Serializable{

    /**
     * Field names differ in case (QueryKey, OrderId, traceid); a field-name based serializer keys
     * on them exactly as written.
     */
    private String QueryKey;
    
    private String OrderId;
    
    private String traceid;

	/**
	 * get the QueryKey
	 *
	 * @return the QueryKey of String
	 */
	
	public String getQueryKey() {
		return QueryKey;
	}

	public String getOrderId() {
		return OrderId;
	}

	public String getTraceid() {
		return traceid;
	}

	/**
	 * set OrderId
	 * 
	 * @param OrderId
	 */
	
	public void setOrderId(String OrderId) {
		this.OrderId = OrderId;
	}

	/**
	 * set the QueryKey
	 *
	 * @param QueryKey
	 *            the QueryKey to set
	 */
	
	public void setQueryKey(String QueryKey) {
		this.QueryKey = QueryKey;
	}

	/**
	 * set traceid
	 * 
	 * @param traceid
	 */
	
	public void setTraceid(String traceid) {
		this.traceid = traceid;
	}

}
