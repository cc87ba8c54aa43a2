/*
 * Gathers the parameters of a flight search: cabins, carrier, company, keys, passenger counts by
 * type, the segments to search and several flags. Every field is filled through its setter and
 * nothing is validated, so any field left unset stays null or false. The QuerySegmentBeen and
 * QueryPassengerBeen lists carry the route and the travellers, while queryInfoList holds an
 * AirQueryInfoList next to them. The four boolean flags follow bean naming, so setRound(true)
 * makes isRound() return true.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;
import com.meltevex.trip.entity.dto.AirQueryInfoList;

import java.util.List;

public class ReqAirQuery extends BaseEntity {
	
	/**
	 * Null until setCabins is called; no empty list is created, so readers must handle null.
	 */
	private List<String> Cabins;
	private String Carrier;
	private String CompanyId;
	private String GovernmentUnit;
	private String IndexKey;
	private String LeftKey;
	private List<QueryPassengerBeen> Passengers;
	private String QueryId;
	/**
	 * Each entry is one QuerySegmentBeen; a round trip can use several entries or the return date
	 * inside one segment, and nothing here picks between them.
	 */
	private List<QuerySegmentBeen> Segments;
	private String ThirdPart;
	private String TripFormat;
	private String traceid;
	
	/**
	 * These flags default to false, so a request built without setters asks for a one-way search
	 * with no extra options.
	 */
	private boolean isRound;
	private boolean isSupportBaby;
	private boolean isSupportChild;
	private boolean isChangeTicket;
	
	/**
	 * Not derived from Segments or Passengers; it is only stored and returned.
	 */
	private AirQueryInfoList queryInfoList;
	
	
	
	public List<String> getCabins() {
		return Cabins;
	}
	public String getCarrier() {
		return Carrier;
	}
	public String getCompanyId() {
		return CompanyId;
	}

	public String getGovernmentUnit() {
		return GovernmentUnit;
	}
	public String getIndexKey() {
		return IndexKey;
	}
	public String getLeftKey() {
		return LeftKey;
	}
	public List<QueryPassengerBeen> getPassengers() {
		return Passengers;
	}
	public String getQueryId() {
		return QueryId;
	}
	
	public AirQueryInfoList getQueryInfoList() {
		return queryInfoList;
	}
	public List<QuerySegmentBeen> getSegments() {
		return Segments;
	}
	public String getThirdPart() {
		return ThirdPart;
	}
	public String getTraceid() {
		return traceid;
	}
	public String getTripFormat() {
		return TripFormat;
	}
	public boolean isChangeTicket() {
		return isChangeTicket;
	}
	/**
	 * Following JavaBeans naming, this getter and setRound expose the property as round rather
	 * than isRound.
	 */
	public boolean isRound() {
		return isRound;
	}
	public boolean isSupportBaby() {
		return isSupportBaby;
	}
	public boolean isSupportChild() {
		return isSupportChild;
	}
	public void setCabins(List<String> cabins) {
		Cabins = cabins;
	}
	public void setCarrier(String carrier) {
		Carrier = carrier;
	}
	public void setChangeTicket(boolean isChangeTicket) {
		this.isChangeTicket = isChangeTicket;
	}
	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}

	public void setGovernmentUnit(String governmentUnit) {
		GovernmentUnit = governmentUnit;
	}
	public void setIndexKey(String indexKey) {
		IndexKey = indexKey;
	}
	public void setLeftKey(String leftKey) {
		LeftKey = leftKey;
	}
	public void setPassengers(List<QueryPassengerBeen> passengers) {
		Passengers = passengers;
	}
	public void setQueryId(String queryId) {
		QueryId = queryId;
	}
	public void setQueryInfoList(AirQueryInfoList queryInfoList) {
		this.queryInfoList = queryInfoList;
	}
	public void setRound(boolean isRound) {
		this.isRound = isRound;
	}
	public void setSegments(List<QuerySegmentBeen> segments) {
		Segments = segments;
	}
	public void setSupportBaby(boolean isSupportBaby) {
		this.isSupportBaby = isSupportBaby;
	}
	public void setSupportChild(boolean isSupportChild) {
		this.isSupportChild = isSupportChild;
	}
	public void setThirdPart(String thirdPart) {
		ThirdPart = thirdPart;
	}

	public void setTraceid(String traceid) {
		this.traceid = traceid;
	}
	public void setTripFormat(String tripFormat) {
		TripFormat = tripFormat;
	}
	
	

}
