/*
 * Asks for a page of messages, by default the first page of 200, with an optional Query holding
 * one isread int.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqMessageList extends BaseEntity {

	public int pageIndex = 1;
	public int pageSize = 200;
	/**
	 * Stays null unless setQuerys is called, so no Query object exists by default.
	 */
	public Query querys;

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public Query getQuerys() {
		return querys;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setQuerys(Query querys) {
		this.querys = querys;
	}

	public static class Query extends BaseEntity {
		public int isread;

		public int getIsread() {
			return isread;
		}

		public void setIsread(int isread) {
			this.isread = isread;
		}

	}
}
