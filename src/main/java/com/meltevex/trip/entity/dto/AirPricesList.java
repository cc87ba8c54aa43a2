/*
 * Describes one price entry: money amounts held as doubles, a passenger count and kind, fare and
 * tax component lists, band info, rule and rate ids, and a flag for hiding the service fee. Every
 * amount is stored exactly as set, and no method here computes one value from another.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;
import com.meltevex.trip.entity.req.AppBandInfo;

import java.util.List;

public class AirPricesList extends BaseEntity {

	/**
	 * The amounts are doubles, so each starts at 0.0 and sums of them can carry binary rounding
	 * error.
	 */
	private double AgentFee;
	private double AppThirdServiceFee;
	private List<AppBandInfo> BandList;
	/**
	 * Fare holds one amount and Fares a component list; nothing here checks that the components
	 * add up to Fare.
	 */
	private double Fare;
	private String FareBasis;
	private List<TripFareComponentInfo> Fares;
	private int PassengerCount;
	private String PassengerKind;
	private String PassengerTypeCode;
	private String PriceRuleId;
	private String RateID;
	private double ServiceFee;
	/**
	 * SubTotal is stored as given, and no method derives it from Fare, Tax or the fees, so callers
	 * have to keep it consistent themselves.
	 */
	private double SubTotal;
	private double SupplierAgentFee;
	/**
	 * Tax is a single amount and Taxs its component list; the two are set separately and never
	 * reconciled here.
	 */
	private double Tax;
	private List<TripTaxComponentInfo> Taxs;
	/**
	 * The accessors are isHideServiceFee and setHideServiceFee, so JavaBeans-style tools see a
	 * property named hideServiceFee rather than the field name.
	 */
	private boolean isHideServiceFee;

	public double getAgentFee() {
		return AgentFee;
	}

	public double getAppThirdServiceFee() {
		return AppThirdServiceFee;
	}

	public List<AppBandInfo> getBandList() {
		return BandList;
	}

	public double getFare() {
		return Fare;
	}

	public String getFareBasis() {
		return FareBasis;
	}

	public List<TripFareComponentInfo> getFares() {
		return Fares;
	}

	public int getPassengerCount() {
		return PassengerCount;
	}

	public String getPassengerKind() {
		return PassengerKind;
	}

	public String getPassengerTypeCode() {
		return PassengerTypeCode;
	}

	public String getPriceRuleId() {
		return PriceRuleId;
	}

	public String getRateID() {
		return RateID;
	}

	public double getServiceFee() {
		return ServiceFee;
	}

	public double getSubTotal() {
		return SubTotal;
	}

	public double getSupplierAgentFee() {
		return SupplierAgentFee;
	}

	public double getTax() {
		return Tax;
	}

	public List<TripTaxComponentInfo> getTaxs() {
		return Taxs;
	}

	public boolean isHideServiceFee() {
		return isHideServiceFee;
	}

	public void setAgentFee(double agentFee) {
		AgentFee = agentFee;
	}

	public void setAppThirdServiceFee(double appThirdServiceFee) {
		AppThirdServiceFee = appThirdServiceFee;
	}

	public void setBandList(List<AppBandInfo> bandList) {
		BandList = bandList;
	}

	public void setFare(double fare) {
		Fare = fare;
	}

	public void setFareBasis(String fareBasis) {
		FareBasis = fareBasis;
	}

	public void setFares(List<TripFareComponentInfo> fares) {
		Fares = fares;
	}

	public void setHideServiceFee(boolean isHideServiceFee) {
		this.isHideServiceFee = isHideServiceFee;
	}

	public void setPassengerCount(int passengerCount) {
		PassengerCount = passengerCount;
	}

	public void setPassengerKind(String passengerKind) {
		PassengerKind = passengerKind;
	}

	public void setPassengerTypeCode(String passengerTypeCode) {
		PassengerTypeCode = passengerTypeCode;
	}

	public void setPriceRuleId(String priceRuleId) {
		PriceRuleId = priceRuleId;
	}

	public void setRateID(String rateId) {
		RateID = rateId;
	}

	public void setServiceFee(double serviceFee) {
		ServiceFee = serviceFee;
	}

	public void setSubTotal(double subTotal) {
		SubTotal = subTotal;
	}

	public void setSupplierAgentFee(double supplierAgentFee) {
		SupplierAgentFee = supplierAgentFee;
	}

	public void setTax(double tax) {
		Tax = tax;
	}

	public void setTaxs(List<TripTaxComponentInfo> taxs) {
		Taxs = taxs;
	}
}
