/*
 * Wraps a query id string with a list of AirQueryInfoList entries; neither has a default, so
 * either reads as null until it is set.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class AirQueryInfo extends BaseEntity {
	private List<AirQueryInfoList> list;
	private String queryid;

	public List<AirQueryInfoList> getList() {
		return list;
	}

	public String getQueryid() {
		return queryid;
	}

	public void setList(List<AirQueryInfoList> list) {
		this.list = list;
	}

	public void setQueryid(String queryid) {
		this.queryid = queryid;
	}

}
