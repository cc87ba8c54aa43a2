/*
 * Carries a paged query request: page size, page index and a list of CodeBean filters. Unset
 * values read 0 or null, and nothing checks their ranges.
 */
package com.meltevex.trip.entity.bean;

import java.util.List;

public class AppQueryReqInfo {
	private int pagesize;
	private int pageindex;
	private List<CodeBean> querys;
	public int getPageindex() {
		return pageindex;
	}
	public int getPagesize() {
		return pagesize;
	}
	public List<CodeBean> getQuerys() {
		return querys;
	}
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setQuerys(List<CodeBean> querys) {
		this.querys = querys;
	}

}
