/*
 * Describes one flight segment within a route leg: airline, flight number, departure and arrival
 * airports with names, times and terminal, cabin and bunk details, discount, meal, stopover
 * details and a display flag. Each date and time comes in two text forms, a short one and a long
 * one, and the two are set independently. Apart from BunkCount, the bunk list and the flag, every
 * value is a String kept exactly as given.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class AppSegmentItemInfo extends BaseEntity {
	private String Airline;// 航空公司
	private String AirlineName;// 航空公司名称
	private String Arr;// 到达三字码
	private String ArrName;// 到达城市
	/**
	 * ArrTm and ArriveFullTime are separate strings, so updating one leaves the other unchanged.
	 */
	private String ArrTm;// 到达时间
	private String ArriveFullTime;// 到达时间这样 Wed Jun 06 2018 00:00:00 GMT+0800 （中国标准时间）
	private String Bunk;// 舱位
	/**
	 * BunkCount is a boxed Integer, so it stays null until set, unlike the primitive fields that
	 * default to 0 or false; unboxing it while null throws NullPointerException.
	 */
	private Integer BunkCount;
	/**
	 * Bunk holds one value and Bunks a list; nothing here checks that Bunk appears in Bunks or
	 * that BunkCount matches the list size.
	 */
	private List<String> Bunks;// 舱位列表
	private String Cabin;// 舱位，等级
	private String Codeshare;
	/**
	 * The compact DT and the long DTFullTime are separate fields, so a setter on one never updates
	 * the other.
	 */
	private String DT;// 起飞日期 20180606
	private String DTFullTime;// 起飞日期这样 Wed Jun 06 2018 00:00:00 GMT+0800 （中国标准时间）
	private String Dep;// 出发机场三字码
	private String DepName;// 出发机场名称
	/**
	 * DepTm and ArrTm are plain strings, so comparing or ordering segments by time needs parsing
	 * elsewhere.
	 */
	private String DepTm;// 出发时间
	private String DepartureFullTime;// 出发时间这样 Wed Jun 06 2018 00:00:00 GMT+0800 （中国标准时间）
	private String Dev;
	private String DevDesc;
	/**
	 * Discount is text, so any numeric use needs parsing by the caller.
	 */
	private String Discount;// 折扣
	private String FltNo;// 航班号
	private String Meal;// 餐食
	private String StopOver;// 经停
	private String StopOverName;// 经停城市名
	/**
	 * StopOver, StopOverName and StopOverTime are independent strings; an empty or null StopOver
	 * does not clear the other two.
	 */
	private String StopOverTime;// 经停时间
	private String TPM;
	private String Term;// 航站楼

	/**
	 * Follows the same is-prefixed pattern as AppRouteItemInfo, so the bean property is showChange
	 * and it starts as false.
	 */
	private boolean isShowChange;

	public String getAirline() {
		return Airline;
	}

	public String getAirlineName() {
		return AirlineName;
	}

	public String getArr() {
		return Arr;
	}

	public String getArrName() {
		return ArrName;
	}

	public String getArrTm() {
		return ArrTm;
	}

	public String getArriveFullTime() {
		return ArriveFullTime;
	}

	public String getBunk() {
		return Bunk;
	}

	public Integer getBunkCount() {
		return BunkCount;
	}

	public List<String> getBunks() {
		return Bunks;
	}

	public String getCabin() {
		return Cabin;
	}

	public String getCodeshare() {
		return Codeshare;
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

	public String getDepTm() {
		return DepTm;
	}

	public String getDepartureFullTime() {
		return DepartureFullTime;
	}

	public String getDev() {
		return Dev;
	}

	public String getDevDesc() {
		return DevDesc;
	}

	public String getDiscount() {
		return Discount;
	}

	public String getFltNo() {
		return FltNo;
	}

	public String getMeal() {
		return Meal;
	}

	public String getStopOver() {
		return StopOver;
	}

	public String getStopOverName() {
		return StopOverName;
	}

	public String getStopOverTime() {
		return StopOverTime;
	}

	public String getTPM() {
		return TPM;
	}

	public String getTerm() {
		return Term;
	}

	public boolean isShowChange() {
		return isShowChange;
	}

	public void setAirline(String airline) {
		Airline = airline;
	}

	public void setAirlineName(String airlineName) {
		AirlineName = airlineName;
	}

	public void setArr(String arr) {
		Arr = arr;
	}

	public void setArrName(String arrName) {
		ArrName = arrName;
	}

	public void setArrTm(String arrTm) {
		ArrTm = arrTm;
	}

	public void setArriveFullTime(String arriveFullTime) {
		ArriveFullTime = arriveFullTime;
	}

	public void setBunk(String bunk) {
		Bunk = bunk;
	}

	public void setBunkCount(Integer bunkCount) {
		BunkCount = bunkCount;
	}

	public void setBunks(List<String> bunks) {
		Bunks = bunks;
	}

	public void setCabin(String cabin) {
		Cabin = cabin;
	}

	public void setCodeshare(String codeshare) {
		Codeshare = codeshare;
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

	public void setDepTm(String depTm) {
		DepTm = depTm;
	}

	public void setDepartureFullTime(String departureFullTime) {
		DepartureFullTime = departureFullTime;
	}

	public void setDev(String dev) {
		Dev = dev;
	}

	public void setDevDesc(String devDesc) {
		DevDesc = devDesc;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	public void setFltNo(String fltNo) {
		FltNo = fltNo;
	}

	public void setMeal(String meal) {
		Meal = meal;
	}

	public void setShowChange(boolean isShowChange) {
		this.isShowChange = isShowChange;
	}

	public void setStopOver(String stopOver) {
		StopOver = stopOver;
	}

	public void setStopOverName(String stopOverName) {
		StopOverName = stopOverName;
	}

	public void setStopOverTime(String stopOverTime) {
		StopOverTime = stopOverTime;
	}

	public void setTPM(String tpm) {
		TPM = tpm;
	}

	public void setTerm(String term) {
		Term = term;
	}

}
