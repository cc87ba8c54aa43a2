/*
 * Describes a paged request for flight orders: a page index and size plus an optional Query of
 * filters. Both page ints default to 0 when never set, and querys stays null unless setQuerys is
 * called. The nested Query holds a month string, a search key and five nullable Integer filters.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqFlightOrderList extends BaseEntity{
	/**
	 * No default here, unlike ReqGuestList which starts at page 1, so callers must set both page
	 * values themselves.
	 */
	private int pageindex;
	private int pagesize;
	private Query querys;
	public int getPageindex() {
		return pageindex;
	}
	public int getPagesize() {
		return pagesize;
	}
	public Query getQuerys() {
		return querys;
	}
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setQuerys(Query querys) {
		this.querys = querys;
	}
	/**
	 * Static nested, so a Query can be built on its own and attached later with setQuerys.
	 */
	public static class Query extends BaseEntity{
		private String inmonth;
		// 筛选条件，null 为全部
		private Integer isapproved=null;
		private Integer ischange=null;
		private Integer ispayment=null;
		private Integer isreturn=null;
		private Integer  issale=null;
			private String searchkey;//搜索关键字
			public String getInmonth() {
				return inmonth;
			}
			public Integer getIsapproved() {
				return isapproved;
			}
			public Integer getIschange() {
				return ischange;
			}
			public Integer getIspayment() {
				return ispayment;
			}
			public Integer getIsreturn() {
				return isreturn;
			}
			public Integer getIssale() {
				return issale;
			}
			public String getSearchkey() {
				return searchkey;
			}
			public void setInmonth(String inmonth) {
				this.inmonth = inmonth;
			}
			public void setIsapproved(Integer isapproved) {
				this.isapproved = isapproved;
			}
			public void setIschange(Integer ischange) {
				this.ischange = ischange;
			}
			public void setIspayment(Integer ispayment) {
				this.ispayment = ispayment;
			}
			public void setIsreturn(Integer isreturn) {
				this.isreturn = isreturn;
			}
			public void setIssale(Integer issale) {
				this.issale = issale;
			}
			public void setSearchkey(String searchkey) {
				this.searchkey = searchkey;
			}

	}
}
