/*
 * Page number and size are ints that both default to 0, so the first page needs setPageindex(1)
 * and a positive size set explicitly.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

/**
 * 通用分页请求，页码从 1 开始
 */
public class ReqPage extends BaseEntity {
	private int pageindex;
	private int pagesize;

	public int getPageindex() {
		return pageindex;
	}

	public int getPagesize() {
		return pagesize;
	}

	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
}
