/*
 * Describes one leg of a route: departure and arrival codes and names, date text in two forms,
 * duration, weekday text, keys, a route type, and the list of AppSegmentItemInfo flights that make
 * up the leg. Every value is text except the flight list and the isShowChange flag, and nothing is
 * parsed or checked here.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class AppRouteItemInfo extends BaseEntity {
	private String Airline;// 航空公司
	private String Arr;// 到达三字码
	private String ArrName;// 到达城市
	/**
	 * DT and DTFullTime are set separately, so nothing keeps the two date strings in step.
	 */
	private String DT;// 出发日期
	private String DTFullTime;// 出发日期这样 Wed Jun 06 2018 00:00:00 GMT+0800 （中国标准时间）
	private String Dep;// 出发机场三字码
	private String DepName;// 出发机场名称
	/**
	 * Duration is text, so this class does no arithmetic or unit conversion on it.
	 */
	private String Duration;// 飞行时间
	private List<AppSegmentItemInfo> Flights;
	/**
	 * IndexKey, SubKey and RPH are plain strings, and no link to the parent entry's keys is
	 * enforced here.
	 */
	private String IndexKey;
	private String RPH;
	private String routeType;
	private String SubKey;
	private String Week;// 星期一
	/**
	 * The accessors isShowChange and setShowChange make the bean property name showChange; the
	 * field starts as false.
	 */
	private boolean isShowChange;

	public String getAirline() {
		return Airline;
	}

	public String getArr() {
		return Arr;
	}

	public String getArrName() {
		return ArrName;
	}

	public String getDT() {
		return DT;
	}

	public String getDTFullTime() {
		return DTFullTime;
	}

	public String getDep() {
		return Dep;
	}

	public String getDepName() {
		return DepName;
	}

	public String getDuration() {
		return Duration;
	}

	public List<AppSegmentItemInfo> getFlights() {
		return Flights;
	}

	public String getIndexKey() {
		return IndexKey;
	}

	public String getRPH() {
		return RPH;
	}

	public String getRouteType() {
		return routeType;
	}

	public String getSubKey() {
		return SubKey;
	}

	public String getWeek() {
		return Week;
	}

	public boolean isShowChange() {
		return isShowChange;
	}

	public void setAirline(String airline) {
		Airline = airline;
	}

	public void setArr(String arr) {
		Arr = arr;
	}

	public void setArrName(String arrName) {
		ArrName = arrName;
	}

	public void setDT(String dt) {
		DT = dt;
	}

	public void setDTFullTime(String dtFullTime) {
		DTFullTime = dtFullTime;
	}

	public void setDep(String dep) {
		Dep = dep;
	}

	public void setDepName(String depName) {
		DepName = depName;
	}

	public void setDuration(String duration) {
		Duration = duration;
	}

	public void setFlights(List<AppSegmentItemInfo> flights) {
		Flights = flights;
	}

	public void setIndexKey(String indexKey) {
		IndexKey = indexKey;
	}

	public void setRPH(String rph) {
		RPH = rph;
	}

	public void setRouteType(String routeType) {
		this.routeType = routeType;
	}

	public void setShowChange(boolean isShowChange) {
		this.isShowChange = isShowChange;
	}

	public void setSubKey(String subKey) {
		SubKey = subKey;
	}

	public void setWeek(String week) {
		Week = week;
	}

}
