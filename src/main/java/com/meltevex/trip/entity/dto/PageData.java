/*
 * Generic page wrapper: count totals all matching records, so it can exceed list.size(); list
 * stays null until set.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

/**
 * 分页数据：list 为本页记录，count 为符合条件的总数
 */
public class PageData<T> extends BaseEntity {
	private List<T> list;
	private int count;

	public List<T> getList() {
		return list;
	}

	public int getCount() {
		return count;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
