/*
 * Repeats the flight-search fields of ReqAirQuery and adds prices, routes, a departure date and an
 * IsDirect flag. The fields are copied rather than inherited, so a change to one class does not
 * reach the other. All fields start null or false and are set through setters with no checks.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;
import com.meltevex.trip.entity.dto.AirPricesList;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;

import java.util.List;

public class ReqQueryMore extends BaseEntity {

	/**
	 * Null until setCabins is called; no empty list is created.
	 */
	private List<String> Cabins;
	private String Carrier;
	private String CompanyId;
	private String GovernmentUnit;
	private String IndexKey;
	private String LeftKey;
	private List<QueryPassengerBeen> Passengers;
	private String QueryId;
	private String ThirdPart;
	private String TripFormat;
	private String traceid;
	/**
	 * These flags default to false until their setters are called.
	 */
	private boolean isRound;
	private boolean isSupportBaby;
	private boolean isSupportChild;
	private boolean isChangeTicket;
	/**
	 * Prices and Routes are independent lists; nothing here checks that they line up by index or
	 * by count.
	 */
	private List<AirPricesList> Prices;
	private List<AppRouteItemInfo> Routes;
	private List<QuerySegmentBeen> Segments;
	/**
	 * Separate from the dates inside Segments; nothing keeps the two in step.
	 */
	private String DepartureDate;
	private boolean IsDirect;
	public List<String> getCabins() {
		return Cabins;
	}
	public String getCarrier() {
		return Carrier;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public String getDepartureDate() {
		return DepartureDate;
	}
	public String getGovernmentUnit() {
		return GovernmentUnit;
	}
	public String getIndexKey() {
		return IndexKey;
	}
	/**
	 * getIsDirect and isDirect both return IsDirect, so either name reads the same value.
	 */
	public boolean getIsDirect() {
		return IsDirect;
	}
	public String getLeftKey() {
		return LeftKey;
	}
	public List<QueryPassengerBeen> getPassengers() {
		return Passengers;
	}
	public List<AirPricesList> getPrices() {
		return Prices;
	}
	public String getQueryId() {
		return QueryId;
	}
	public List<AppRouteItemInfo> getRoutes() {
		return Routes;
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
	public boolean isDirect() {
		return IsDirect;
	}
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
	public void setDepartureDate(String departureDate) {
		DepartureDate = departureDate;
	}
	/**
	 * setDirect and setIsDirect both write IsDirect, so whichever is called last decides the
	 * value.
	 */
	public void setDirect(boolean isDirect) {
		IsDirect = isDirect;
	}
	public void setGovernmentUnit(String governmentUnit) {
		GovernmentUnit = governmentUnit;
	}
	public void setIndexKey(String indexKey) {
		IndexKey = indexKey;
	}
	public void setIsDirect(boolean isDirect) {
		IsDirect = isDirect;
	}
	public void setLeftKey(String leftKey) {
		LeftKey = leftKey;
	}
	public void setPassengers(List<QueryPassengerBeen> passengers) {
		Passengers = passengers;
	}
	public void setPrices(List<AirPricesList> prices) {
		Prices = prices;
	}
	public void setQueryId(String queryId) {
		QueryId = queryId;
	}
	public void setRound(boolean isRound) {
		this.isRound = isRound;
	}
	public void setRoutes(List<AppRouteItemInfo> routes) {
		Routes = routes;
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
