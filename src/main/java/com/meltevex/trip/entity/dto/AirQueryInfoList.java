/*
 * Describes one result entry: carrier and supplier details, route legs, prices, change and return
 * rules, band info, keys, text fields and a flag for hiding the service fee. The Prices and Routes
 * lists tie this type to the other dto classes: an AirQueryInfo holds these entries, each entry
 * holds AirPricesList prices and AppRouteItemInfo routes, and each route holds AppSegmentItemInfo
 * flights. Every list is stored by reference with no default.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;
import com.meltevex.trip.entity.req.AppBandInfo;
import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;

import java.util.List;

public class AirQueryInfoList extends BaseEntity {
	/**
	 * ApprovedFlag is a String rather than a boolean, so whatever value is set is kept as text and
	 * never interpreted here.
	 */
	private String ApprovedFlag;
	private List<AppBandInfo> BandList;
	private String Carrier;
	private String CarrierName;
	private List<AppChangeRuleDInfo> ChangeRules;
	/**
	 * IndexKey and SubKey are plain strings; nothing here derives them or checks them against the
	 * same-named keys on each AppRouteItemInfo.
	 */
	private String IndexKey;
	private List<AirPricesList> Prices;
	private String Remark;
	private List<AppReturnRuleDInfo> ReturnRules;
	private String RouteTitle;
	private List<AppRouteItemInfo> Routes;
	/**
	 * SimRoutes is a list of plain strings with no link to the Routes list that is enforced here.
	 */
	private List<String> SimRoutes;
	private String SubKey;
	private String Supplier;
	/**
	 * TicketTimeLimit is kept as unparsed text, so no date or time checks happen in this class.
	 */
	private String TicketTimeLimit;
	/**
	 * As in AirPricesList, the accessors isHideServiceFee and setHideServiceFee give this field
	 * the bean property name hideServiceFee.
	 */
	private boolean isHideServiceFee;

	/**
	 * Unlike most fields here, this one is lower camel case, so any name-based mapping sees it
	 * under a differently cased name than its neighbours.
	 */
	private String matchRouteKey;// 匹配的去程Key

	public String getApprovedFlag() {
		return ApprovedFlag;
	}

	public List<AppBandInfo> getBandList() {
		return BandList;
	}

	public String getCarrier() {
		return Carrier;
	}

	public String getCarrierName() {
		return CarrierName;
	}

	public List<AppChangeRuleDInfo> getChangeRules() {
		return ChangeRules;
	}

	public String getIndexKey() {
		return IndexKey;
	}

	public String getMatchRouteKey() {
		return matchRouteKey;
	}

	public List<AirPricesList> getPrices() {
		return Prices;
	}

	public String getRemark() {
		return Remark;
	}

	public List<AppReturnRuleDInfo> getReturnRules() {
		return ReturnRules;
	}

	public String getRouteTitle() {
		return RouteTitle;
	}

	public List<AppRouteItemInfo> getRoutes() {
		return Routes;
	}

	public List<String> getSimRoutes() {
		return SimRoutes;
	}

	public String getSubKey() {
		return SubKey;
	}

	public String getSupplier() {
		return Supplier;
	}

	public String getTicketTimeLimit() {
		return TicketTimeLimit;
	}

	public boolean isHideServiceFee() {
		return isHideServiceFee;
	}

	public void setApprovedFlag(String approvedFlag) {
		ApprovedFlag = approvedFlag;
	}

	public void setBandList(List<AppBandInfo> bandList) {
		BandList = bandList;
	}

	public void setCarrier(String carrier) {
		Carrier = carrier;
	}

	public void setCarrierName(String carrierName) {
		CarrierName = carrierName;
	}

	public void setChangeRules(List<AppChangeRuleDInfo> changeRules) {
		ChangeRules = changeRules;
	}

	public void setHideServiceFee(boolean isHideServiceFee) {
		this.isHideServiceFee = isHideServiceFee;
	}

	public void setIndexKey(String indexKey) {
		IndexKey = indexKey;
	}

	public void setMatchRouteKey(String matchRouteKey) {
		this.matchRouteKey = matchRouteKey;
	}

	public void setPrices(List<AirPricesList> prices) {
		Prices = prices;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public void setReturnRules(List<AppReturnRuleDInfo> returnRules) {
		ReturnRules = returnRules;
	}

	public void setRouteTitle(String routeTitle) {
		RouteTitle = routeTitle;
	}

	public void setRoutes(List<AppRouteItemInfo> routes) {
		Routes = routes;
	}

	public void setSimRoutes(List<String> simRoutes) {
		SimRoutes = simRoutes;
	}

	public void setSubKey(String subKey) {
		SubKey = subKey;
	}

	public void setSupplier(String supplier) {
		Supplier = supplier;
	}

	public void setTicketTimeLimit(String ticketTimeLimit) {
		TicketTimeLimit = ticketTimeLimit;
	}

}
