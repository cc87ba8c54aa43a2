/*
 * Describes one billing record: bill number, customer and product names, PNR, sale date text, two
 * money amounts as doubles and an int pay flag. The public checked field starts as false and lets
 * a list of these records carry selection state next to the record's own data.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class BillingEntity extends BaseEntity {

	private String BillNo;
	private String CustomerName;
	private String INNERKIND;

	private String Name;
	/**
	 * OutPrice and TotalAccount are separate doubles; no method here derives one from the other,
	 * and both start at 0.0.
	 */
	private double OutPrice;
	/**
	 * PayFlag is an int defaulting to 0; its values are not checked here.
	 */
	private int PayFlag;
	private String Pnr;
	private String ProductId;
	/**
	 * SaleDate is kept as unparsed text, so no date validation happens in this class.
	 */
	private String SaleDate;
	private double TotalAccount;

	public boolean checked;// 是否已经选择

	public String getBillNo() {
		return BillNo;
	}

	public String getCustomerName() {
		return CustomerName;
	}

	public String getINNERKIND() {
		return INNERKIND;
	}

	public String getName() {
		return Name;
	}

	public double getOutPrice() {
		return OutPrice;
	}

	public int getPayFlag() {
		return PayFlag;
	}

	public String getPnr() {
		return Pnr;
	}

	public String getProductId() {
		return ProductId;
	}

	public String getSaleDate() {
		return SaleDate;
	}

	public double getTotalAccount() {
		return TotalAccount;
	}
	public boolean isChecked() {
		return checked;
	}

	public void setBillNo(String billNo) {
		BillNo = billNo;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	public void setINNERKIND(String innerKind) {
		INNERKIND = innerKind;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setOutPrice(double outPrice) {
		OutPrice = outPrice;
	}
	
	public void setPayFlag(int payFlag) {
		PayFlag = payFlag;
	}

	public void setPnr(String pnr) {
		Pnr = pnr;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public void setSaleDate(String saleDate) {
		SaleDate = saleDate;
	}
	
	public void setTotalAccount(double totalAccount) {
		TotalAccount = totalAccount;
	}
	
}
