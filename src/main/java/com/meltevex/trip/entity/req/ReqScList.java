/*
 * Asks for one page of list entries plus an optional Query with an isread int; the no-argument
 * constructor starts at page 1 with size 200, and those values hold unless a setter changes them.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqScList extends BaseEntity{
	public int pageIndex ;
	public int pageSize ;
	/**
	 * Stays null unless setQuerys is called.
	 */
	public ReqScList.Query querys ;
	public int getPageIndex() {
		return pageIndex;
	}
	public int getPageSize() {
		return pageSize;
	}
	public ReqScList.Query getQuerys() {
		return querys;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setQuerys(ReqScList.Query querys) {
		this.querys = querys;
	}
	/**
	 * Sets the defaults in the constructor, with the same effect as the field initialisers in
	 * ReqMessageList.
	 */
	public ReqScList(){
		pageIndex = 1;
		pageSize  = 200;
	}
	public static class Query extends BaseEntity{
		/**是否已读*/
		public int isread;

		public int getIsread() {
			return isread;
		}

		public void setIsread(int isread) {
			this.isread = isread;
		}

		
	}
}
