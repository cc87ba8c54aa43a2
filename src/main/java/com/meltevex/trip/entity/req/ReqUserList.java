/*
 * Fixed page 1 of up to 1000 users, plus an optional key filter chosen in the constructor; the
 * outer fields have no setters.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

import app.util.StringUtils;

/**
 * user/userlist 请求体：第 1 页，最多 1000 条，按关键字筛选
 */
public class ReqUserList extends BaseEntity {

	private int pageindex = 1;
	private int pagesize = 1000;

	private Query querys;

	/**
	 * querys is created only when the filter is non-empty; otherwise no filter is sent.
	 */
	public ReqUserList(String filter) {
		if (!StringUtils.isEmpty(filter)) {
			this.querys = new Query();
			this.querys.setKey(filter);
		}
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

	/**
	 * Holds only the key; its public setter still lets the key change through getQuerys when
	 * querys exists.
	 */
	public static final class Query extends BaseEntity {

		private String key;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}
	}
}
