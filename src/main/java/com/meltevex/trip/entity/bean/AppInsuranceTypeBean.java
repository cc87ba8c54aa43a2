/*
 * Represents one selectable insurance offer: ids, company, product and plan names, prices and
 * coverage as strings, a list of AppInsuranceConfigInfo, and an isSelect flag. Accessors read and
 * write single fields without checks. The list is stored and returned by reference, so a caller's
 * edits to it show through this bean.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing members
 * then makes earlier serialized forms unreadable.
 */
public class AppInsuranceTypeBean implements Serializable {
	private boolean isSelect;
	private String ID;
	private String InsurancePolicy;
	private String InsuranceCompany;
	private String InsuranceTypeId;
	private String InsuranceTypeName;
	/**
	 * Prices are strings, so sorting them as text puts "100" before "20". Numeric comparison or
	 * sums need parsing by the caller.
	 */
	private String InPrice;
	private String SalePrice;
	private String MarketPrice;
	private String TotalCoverage;
	private String InsuranceProductId;
	private String InsuranceProductName;
	private String InsurancePlanName;
	/**
	 * The accessors drop the m prefix, so the bean property is appInsuranceConfigInfos.
	 */
	private List<AppInsuranceConfigInfo> mAppInsuranceConfigInfos;

	public List<AppInsuranceConfigInfo> getAppInsuranceConfigInfos() {
		return mAppInsuranceConfigInfos;
	}

	public String getID() {
		return ID;
	}

	public String getInPrice() {
		return InPrice;
	}

	public String getInsuranceCompany() {
		return InsuranceCompany;
	}

	public String getInsurancePlanName() {
		return InsurancePlanName;
	}

	public String getInsurancePolicy() {
		return InsurancePolicy;
	}

	public String getInsuranceProductId() {
		return InsuranceProductId;
	}

	public String getInsuranceProductName() {
		return InsuranceProductName;
	}

	public String getInsuranceTypeId() {
		return InsuranceTypeId;
	}

	public String getInsuranceTypeName() {
		return InsuranceTypeName;
	}

	public String getMarketPrice() {
		return MarketPrice;
	}

	public String getSalePrice() {
		return SalePrice;
	}

	public String getTotalCoverage() {
		return TotalCoverage;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setAppInsuranceConfigInfos(List<AppInsuranceConfigInfo> mAppInsuranceConfigInfos) {
		this.mAppInsuranceConfigInfos = mAppInsuranceConfigInfos;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setInPrice(String inPrice) {
		InPrice = inPrice;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		InsuranceCompany = insuranceCompany;
	}

	public void setInsurancePlanName(String insurancePlanName) {
		InsurancePlanName = insurancePlanName;
	}

	public void setInsurancePolicy(String insurancePolicy) {
		InsurancePolicy = insurancePolicy;
	}

	public void setInsuranceProductId(String insuranceProductId) {
		InsuranceProductId = insuranceProductId;
	}

	public void setInsuranceProductName(String insuranceProductName) {
		InsuranceProductName = insuranceProductName;
	}

	public void setInsuranceTypeId(String insuranceTypeId) {
		InsuranceTypeId = insuranceTypeId;
	}

	public void setInsuranceTypeName(String insuranceTypeName) {
		InsuranceTypeName = insuranceTypeName;
	}

	public void setMarketPrice(String marketPrice) {
		MarketPrice = marketPrice;
	}

	public void setSalePrice(String salePrice) {
		SalePrice = salePrice;
	}

	/**
	 * The parameter shares the field's name, so this. is required. Without it the parameter is
	 * assigned to itself and the flag never changes.
	 */
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setTotalCoverage(String totalCoverage) {
		TotalCoverage = totalCoverage;
	}

}
