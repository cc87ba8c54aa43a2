/*
 * Carries a paged order-list query: pageindex and pagesize pick the page, and the nested Query
 * holds the filters. The page values are primitive ints that default to 0 when never set, while
 * querys defaults to null. In Query each flag is a boxed Integer, and the month and search key are
 * Strings, so any filter can be left null when it is not used.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqTrainOrderList extends BaseEntity 
{
	/**
	 * These are not range-checked, so zero or negative values are stored as given.
	 */
	private int pageindex;
	private int pagesize;
	private Query querys;
	
	public int  getPageindex() {
		return pageindex;
	}
	public int  getPagesize() {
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
	
	public static class Query extends BaseEntity
	{
		/**
		 * The value is stored as given, and no month format is checked here.
		 */
		private String inmonth;
		private Integer isapproved;
		
		private Integer ischange;
		private Integer ispayment;
		private Integer isreturn;
		private Integer issale;
		
		private String searchkey;
		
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
