/*
 * Groups a luggage rule's title, remark and list of AppLuggageDItemInfo entries, stored and
 * returned as given.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;
import java.util.List;

public class AppLuggageDInfo implements Serializable{
	private String Title;
	private String Remark;
	/**
	 * Naming the field List is legal; Java still resolves List as a type in type positions.
	 */
	private List<AppLuggageDItemInfo> List;
	public List<AppLuggageDItemInfo> getList() {
		return List;
	}
	public String getRemark() {
		return Remark;
	}
	public String getTitle() {
		return Title;
	}
	public void setList(List<AppLuggageDItemInfo> list) {
		List = list;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
