/*
 * Groups one insurance name with two string lists, ids and prices; the setters keep the given list
 * references as they are, and nothing keeps the two lists the same length.
 */
package com.meltevex.trip.entity.bean;

import java.util.List;

public class InsuranceBean {
	private List<String> insuranceId;
	private String insuranceName;
	private List<String> insurancePrice;

	public List<String> getInsuranceId() {
		return insuranceId;
	}

	public String getInsuranceName() {
		return insuranceName;
	}

	public List<String> getInsurancePrice() {
		return insurancePrice;
	}

	public void setInsuranceId(List<String> insuranceId) {
		this.insuranceId = insuranceId;
	}

	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}

	public void setInsurancePrice(List<String> insurancePrice) {
		this.insurancePrice = insurancePrice;
	}

}
