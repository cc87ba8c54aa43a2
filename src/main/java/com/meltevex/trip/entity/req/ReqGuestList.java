/*
 * Builds a paged guest lookup filtered by company and guest; the constructors decide whether a
 * filter object exists at all.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

import app.util.StringUtils;

public class ReqGuestList extends BaseEntity {

	/**
	 * By default the first page is requested with up to 1000 entries.
	 */
	private int pageindex = 1;
	private int pagesize = 1000;

	private Query querys;

	public ReqGuestList(String companyId) {
		// Delegates with a null guest, so this form can only set the company filter.
		this(companyId, null);
	}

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

	public ReqGuestList(String companyId, String guest) {
		// A Query is made when isEmpty is false for either argument; both arguments are then
		// copied in as given, so with a company id and a null guest the Query holds that id and a
		// null guest.
		if (!StringUtils.isEmpty(companyId) || !StringUtils.isEmpty(guest)) {
			this.querys = new Query();
			this.querys.setCompanyid(companyId);
			this.querys.setGuest(guest);
		}
	}

	public static final class Query extends BaseEntity {

		private String companyid;
		private String guest;

		public String getCompanyid() {
			return companyid;
		}

		public String getGuest() {
			return guest;
		}

		public void setCompanyid(String companyid) {
			this.companyid = companyid;
		}

		public void setGuest(String guest) {
			this.guest = guest;
		}

	}

}
