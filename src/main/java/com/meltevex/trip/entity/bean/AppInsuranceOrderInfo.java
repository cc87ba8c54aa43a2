/*
 * Holds one insurance order record as plain mutable state: order, payment, approval and status
 * fields plus single references to an AppInsurancePassengerInfo and an AppShoppingDSegmentInfo.
 * Each setter writes one field and each getter reads one, with no checks or conversions, so fields
 * may be set in any order and unset ones keep null, 0 or 0.0.
 */
package com.meltevex.trip.entity.bean;

public class AppInsuranceOrderInfo {
	private String Order_CreateDate;
	private String Order_Number;
	private String Order_Id;
	private String AirOrdId;
	private String PNR;
	private String ConsignorId;
	private String BillFrom;
	private double PayCommission;
	/**
	 * PaymentStatus is a double here but an int in AppShoppingDOrderInfo, so copying a value into
	 * that class needs an explicit cast that drops any fraction, e.g. 2.0 becomes 2.
	 */
	private double PaymentStatus;
	private int PayMent;
	private String ApprovedFlag;
	private String SubmitterName;
	private String SubmitterId;
	
	
	private String ConsignorName;
	private String ApproveReason;
	private String ApproveResult;
	
	
	
	
	
	/**
	 * These flags and the status ints below accept any int with no range check. An unset one reads
	 * 0, which cannot be told apart from a stored 0, and no setter updates a flag when its
	 * matching status changes.
	 */
	private int IsReturn;
	private int IsChange;
	private int IsSale;
	
	private int ChangeStatus;
	private int SaleStatus;
	private int ReturnStatus;

	
	
	
	private String Eticket;
	private int Pay_type;
	private int OrderKind;
	
	
	
	
	
	private int ApproveStatus;
	private int IsApproved;
	/**
	 * Total is a double, unlike the String Total in AppShoppingDOrderInfo, so moving it between
	 * the two needs parsing or formatting by the caller.
	 */
	private double Total;


	
    private String OrderStatusName;
    private String OrderStatusDesc;
/**
 * Passengers and Segments each hold one object, not a list. The getters return the same instance
 * that was set, so changes made through it show in this order.
 */
private AppInsurancePassengerInfo Passengers;
private AppShoppingDSegmentInfo Segments;
public String getAirOrdId() {
	return AirOrdId;
}
public String getApproveReason() {
	return ApproveReason;
}
public String getApproveResult() {
	return ApproveResult;
}
public int getApproveStatus() {
	return ApproveStatus;
}
public String getApprovedFlag() {
	return ApprovedFlag;
}
public String getBillFrom() {
	return BillFrom;
}
public int getChangeStatus() {
	return ChangeStatus;
}
public String getConsignorId() {
	return ConsignorId;
}
public String getConsignorName() {
	return ConsignorName;
}
public String getEticket() {
	return Eticket;
}
public int getIsApproved() {
	return IsApproved;
}
public int getIsChange() {
	return IsChange;
}
public int getIsReturn() {
	return IsReturn;
}
public int getIsSale() {
	return IsSale;
}
public int getOrderKind() {
	return OrderKind;
}
public String getOrderStatusDesc() {
	return OrderStatusDesc;
}
public String getOrderStatusName() {
	return OrderStatusName;
}
public String getOrder_CreateDate() {
	return Order_CreateDate;
}
public String getOrder_Id() {
	return Order_Id;
}
public String getOrder_Number() {
	return Order_Number;
}
/**
 * JavaBean introspection keeps this property name as PNR because its first two letters are
 * capitals, whereas getOrder_Id yields order_Id.
 */
public String getPNR() {
	return PNR;
}
public AppInsurancePassengerInfo getPassengers() {
	return Passengers;
}
public double getPayCommission() {
	return PayCommission;
}
public int getPayMent() {
	return PayMent;
}
public int getPay_type() {
	return Pay_type;
}
public double getPaymentStatus() {
	return PaymentStatus;
}
public int getReturnStatus() {
	return ReturnStatus;
}
public int getSaleStatus() {
	return SaleStatus;
}
public AppShoppingDSegmentInfo getSegments() {
	return Segments;
}
public String getSubmitterId() {
	return SubmitterId;
}
public String getSubmitterName() {
	return SubmitterName;
}
public double getTotal() {
	return Total;
}
public void setAirOrdId(String airOrdId) {
	AirOrdId = airOrdId;
}
public void setApproveReason(String approveReason) {
	ApproveReason = approveReason;
}
public void setApproveResult(String approveResult) {
	ApproveResult = approveResult;
}
public void setApproveStatus(int approveStatus) {
	ApproveStatus = approveStatus;
}
public void setApprovedFlag(String approvedFlag) {
	ApprovedFlag = approvedFlag;
}
public void setBillFrom(String billFrom) {
	BillFrom = billFrom;
}
public void setChangeStatus(int changeStatus) {
	ChangeStatus = changeStatus;
}
public void setConsignorId(String consignorId) {
	ConsignorId = consignorId;
}
public void setConsignorName(String consignorName) {
	ConsignorName = consignorName;
}
public void setEticket(String eticket) {
	Eticket = eticket;
}
public void setIsApproved(int isApproved) {
	IsApproved = isApproved;
}
public void setIsChange(int isChange) {
	IsChange = isChange;
}
public void setIsReturn(int isReturn) {
	IsReturn = isReturn;
}
public void setIsSale(int isSale) {
	IsSale = isSale;
}
public void setOrderKind(int orderKind) {
	OrderKind = orderKind;
}
public void setOrderStatusDesc(String orderStatusDesc) {
	OrderStatusDesc = orderStatusDesc;
}
public void setOrderStatusName(String orderStatusName) {
	OrderStatusName = orderStatusName;
}
public void setOrder_CreateDate(String order_CreateDate) {
	Order_CreateDate = order_CreateDate;
}
public void setOrder_Id(String order_Id) {
	Order_Id = order_Id;
}
public void setOrder_Number(String order_Number) {
	Order_Number = order_Number;
}
/**
 * Naming the parameter pNR keeps it distinct from the field PNR, so the bare assignment writes the
 * field; a parameter named PNR would assign to itself.
 */
public void setPNR(String pNR) {
	PNR = pNR;
}
public void setPassengers(AppInsurancePassengerInfo passengers) {
	Passengers = passengers;
}
public void setPayCommission(double payCommission) {
	PayCommission = payCommission;
}
public void setPayMent(int payMent) {
	PayMent = payMent;
}
public void setPay_type(int pay_type) {
	Pay_type = pay_type;
}
/**
 * Any int status passed here widens to double, e.g. 2 is stored as 2.0.
 */
public void setPaymentStatus(double paymentStatus) {
	PaymentStatus = paymentStatus;
}
public void setReturnStatus(int returnStatus) {
	ReturnStatus = returnStatus;
}
public void setSaleStatus(int saleStatus) {
	SaleStatus = saleStatus;
}
public void setSegments(AppShoppingDSegmentInfo segments) {
	Segments = segments;
}
public void setSubmitterId(String submitterId) {
	SubmitterId = submitterId;
}
public void setSubmitterName(String submitterName) {
	SubmitterName = submitterName;
}
public void setTotal(double total) {
	Total = total;
}





}
