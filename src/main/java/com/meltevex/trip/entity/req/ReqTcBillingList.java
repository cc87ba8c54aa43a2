/*
 * Requests a page of billing entries filtered by one pay int, built either empty or fully through
 * the three-argument constructor.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqTcBillingList extends BaseEntity {
	public int pageindex;
	public int pagesize;
	public Query querys;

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
	 * Leaves both page values at 0 and querys null.
	 */
	public ReqTcBillingList() {

	}

	/**
	 * Always creates a Query, so the pay filter is present even when pay is 0; for example (1, 20,
	 * 0) gives page 1, size 20 and pay 0.
	 */
	public ReqTcBillingList(int pageindex, int pagesize, int pay) {
		this.pageindex = pageindex;
		this.pagesize = pagesize;
		querys = new Query();
		querys.setPay(pay);

	}

	/**
	 * Unlike the other nested Query types in these request classes, this one does not extend
	 * BaseEntity.
	 */
	public static class Query {
		public int pay;

		public int getPay() {
			return pay;
		}

		public void setPay(int pay) {
			this.pay = pay;
		}

		
	}
}
