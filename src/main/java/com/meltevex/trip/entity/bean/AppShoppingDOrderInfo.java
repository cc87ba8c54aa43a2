/*
 * Holds the full detail of one shopping order as mutable state. This covers order identity and
 * creation date, PNRs, amounts, approval and submitter data, a city and date summary, and status
 * flags. It also holds lists of passengers, insurances, luggage rules, change and return rule
 * options and rules, routes and simplified segments. Each setter stores its argument as given and
 * each getter returns the stored value, so lists are shared by reference and nothing is copied,
 * validated or derived. Fields are independent: PassengerName is never computed from Passengers,
 * and the Is* flags are not kept in step with the matching *Status values.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM computes one from the class shape, so adding,
 * removing or retyping a member makes older serialized instances fail to load. Serializing also
 * walks every list and nested bean, so each element type must itself be serializable at run time.
 */
public class AppShoppingDOrderInfo implements Serializable{
	private String Order_CreateDate;
	private String Order_Number;
	private String Order_Id;
	private String Pnr;
	private String NewPnr;
	/**
	 * Total is a String while PayCommission is a double, so the caller must parse Total before
	 * combining them; for instance "120.5" must become 120.5 before adding a commission of 10.0
	 * gives 130.5.
	 */
	private String Total;
	private double PayCommission;
	/**
	 * PaymentStatus is an int here but a double in AppInsuranceOrderInfo, so copying from that
	 * class needs an explicit narrowing cast, which drops any fraction (2.7 becomes 2).
	 */
	private int PaymentStatus;
	private int PayMent;
	private String ApprovedFlag;
	private String SubmitterName;
	private String SubmitterId;
	private String ApproverId;
	private String TripKind;
	/**
	 * PassengerName is a single string stored beside the Passengers list. Nothing here derives one
	 * from the other, so callers that read both must set both.
	 */
	private String PassengerName;
	private String ConsignorName;
	private String Remark;
	private String ApproveReason;
	private String ApproveResult;
	/**
	 * Attaches holds plain strings and AttacheRootUrl is kept separately. This class never joins
	 * them, so any full location is built by the caller.
	 */
	private List<String> Attaches;
	private List<AppShoppingDPassengerInfo> Passengers;
	private List<AppInsuranceConfigInfo> Insureances;
	private List<AppLuggageDInfo> LuggageRules;
	/**
	 * Change and return rules each come as a pair of lists: options of
	 * AirLineReturnChangeOptionsDInfo and rules of their own type. The class does not relate
	 * entries across a pair by index or key.
	 */
	private List<AirLineReturnChangeOptionsDInfo> ChangeRuleOptions;
	private List<AppChangeRuleDInfo> ChangeRules;
	private List<AirLineReturnChangeOptionsDInfo> ReturnRuleOptions;
	private List<AppReturnRuleDInfo> ReturnRules;
	private List<AppRouteItemInfo> Routes;
	private List<AppSimpleSegmentInfo> SimSegments;
	private String DepartureCityName;
	private String ArrivalCityName;
	private String FlightDate;
	private String AttacheRootUrl;
	private String OptionKind;
	private String OptionTitle;
	private String Eticket;
	/**
	 * InsureanceTotal is a String independent of the Insureances list; it is not summed from the
	 * list's entries.
	 */
	private String InsureanceTotal;
	private String InsureanceTitle;
	private int Pay_type;
	/**
	 * The flag and status ints below default to 0 when unset, which reads the same as an explicit
	 * 0. They accept any int without a range check.
	 */
	private int IsReturn;
	private int IsChange;
	private int IsSale;
	private int IsConfirm;
	private int ChangeStatus;
	private int SaleStatus;
	private int ReturnStatus;
	private int ApproveStatus;
	private int IsApproved;
    private String OrderStatusName;
    private String OrderStatusDesc;
    private String CompanyId;
    private String BillFrom;
    private String ConsignorId;
    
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
	public String getApproverId() {
		return ApproverId;
	}
	public String getArrivalCityName() {
		return ArrivalCityName;
	}
	public String getAttacheRootUrl() {
		return AttacheRootUrl;
	}
	public List<String> getAttaches() {
		return Attaches;
	}
	public String getBillFrom() {
		return BillFrom;
	}
	/**
	 * Returns the stored list itself, so a caller adding an option here changes this order's
	 * contents. The same holds for every list getter in the class.
	 */
	public List<AirLineReturnChangeOptionsDInfo> getChangeRuleOptions() {
		return ChangeRuleOptions;
	}
	public List<AppChangeRuleDInfo> getChangeRules() {
		return ChangeRules;
	}
	public int getChangeStatus() {
		return ChangeStatus;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public String getConsignorId() {
		return ConsignorId;
	}
	public String getConsignorName() {
		return ConsignorName;
	}
	public String getDepartureCityName() {
		return DepartureCityName;
	}
	public String getEticket() {
		return Eticket;
	}
	public String getFlightDate() {
		return FlightDate;
	}
	public String getInsureanceTitle() {
		return InsureanceTitle;
	}
	public String getInsureanceTotal() {
		return InsureanceTotal;
	}
	public List<AppInsuranceConfigInfo> getInsureances() {
		return Insureances;
	}
	public int getIsApproved() {
		return IsApproved;
	}
	public int getIsChange() {
		return IsChange;
	}
	public int getIsConfirm() {
		return IsConfirm;
	}
	public int getIsReturn() {
		return IsReturn;
	}
	public int getIsSale() {
		return IsSale;
	}
	public List<AppLuggageDInfo> getLuggageRules() {
		return LuggageRules;
	}
	public String getNewPnr() {
		return NewPnr;
	}
	public String getOptionKind() {
		return OptionKind;
	}
	public String getOptionTitle() {
		return OptionTitle;
	}
	public String getOrderStatusDesc() {
		return OrderStatusDesc;
	}
	public String getOrderStatusName() {
		return OrderStatusName;
	}
	/**
	 * Introspection turns getOrder_CreateDate into the property order_CreateDate, keeping the
	 * underscore, while getPnr becomes pnr.
	 */
	public String getOrder_CreateDate() {
		return Order_CreateDate;
	}
	public String getOrder_Id() {
		return Order_Id;
	}
	public String getOrder_Number() {
		return Order_Number;
	}
	public String getPassengerName() {
		return PassengerName;
	}
	public List<AppShoppingDPassengerInfo> getPassengers() {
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
	public int getPaymentStatus() {
		return PaymentStatus;
	}
	public String getPnr() {
		return Pnr;
	}
	public String getRemark() {
		return Remark;
	}
	public List<AirLineReturnChangeOptionsDInfo> getReturnRuleOptions() {
		return ReturnRuleOptions;
	}
	public List<AppReturnRuleDInfo> getReturnRules() {
		return ReturnRules;
	}
	public int getReturnStatus() {
		return ReturnStatus;
	}
	public List<AppRouteItemInfo> getRoutes() {
		return Routes;
	}
	public int getSaleStatus() {
		return SaleStatus;
	}
	public List<AppSimpleSegmentInfo> getSimSegments() {
		return SimSegments;
	}
	public String getSubmitterId() {
		return SubmitterId;
	}
	public String getSubmitterName() {
		return SubmitterName;
	}
	public String getTotal() {
		return Total;
	}
	public String getTripKind() {
		return TripKind;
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
	public void setApproverId(String approverId) {
		ApproverId = approverId;
	}
	public void setArrivalCityName(String arrivalCityName) {
		ArrivalCityName = arrivalCityName;
	}
	public void setAttacheRootUrl(String attacheRootUrl) {
		AttacheRootUrl = attacheRootUrl;
	}
	/**
	 * Stores the caller's list reference as is. A null argument stays null, and the getter then
	 * returns null rather than an empty list.
	 */
	public void setAttaches(List<String> attaches) {
		Attaches = attaches;
	}
	public void setBillFrom(String billFrom) {
		BillFrom = billFrom;
	}
	public void setChangeRuleOptions(List<AirLineReturnChangeOptionsDInfo> changeRuleOptions) {
		ChangeRuleOptions = changeRuleOptions;
	}
	public void setChangeRules(List<AppChangeRuleDInfo> changeRules) {
		ChangeRules = changeRules;
	}
	public void setChangeStatus(int changeStatus) {
		ChangeStatus = changeStatus;
	}
	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}
	public void setConsignorId(String consignorId) {
		ConsignorId = consignorId;
	}
	public void setConsignorName(String consignorName) {
		ConsignorName = consignorName;
	}
	public void setDepartureCityName(String departureCityName) {
		DepartureCityName = departureCityName;
	}
	public void setEticket(String eticket) {
		Eticket = eticket;
	}
	public void setFlightDate(String flightDate) {
		FlightDate = flightDate;
	}
	public void setInsureanceTitle(String insureanceTitle) {
		InsureanceTitle = insureanceTitle;
	}
	public void setInsureanceTotal(String insureanceTotal) {
		InsureanceTotal = insureanceTotal;
	}
	public void setInsureances(List<AppInsuranceConfigInfo> insureances) {
		Insureances = insureances;
	}
	public void setIsApproved(int isApproved) {
		IsApproved = isApproved;
	}
	public void setIsChange(int isChange) {
		IsChange = isChange;
	}
	public void setIsConfirm(int isConfirm) {
		IsConfirm = isConfirm;
	}
	public void setIsReturn(int isReturn) {
		IsReturn = isReturn;
	}
	public void setIsSale(int isSale) {
		IsSale = isSale;
	}
	public void setLuggageRules(List<AppLuggageDInfo> luggageRules) {
		LuggageRules = luggageRules;
	}
	public void setNewPnr(String newPnr) {
		NewPnr = newPnr;
	}
	public void setOptionKind(String optionKind) {
		OptionKind = optionKind;
	}
	public void setOptionTitle(String optionTitle) {
		OptionTitle = optionTitle;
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
	public void setPassengerName(String passengerName) {
		PassengerName = passengerName;
	}
	public void setPassengers(List<AppShoppingDPassengerInfo> passengers) {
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
	public void setPaymentStatus(int paymentStatus) {
		PaymentStatus = paymentStatus;
	}
	public void setPnr(String pnr) {
		Pnr = pnr;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public void setReturnRuleOptions(List<AirLineReturnChangeOptionsDInfo> returnRuleOptions) {
		ReturnRuleOptions = returnRuleOptions;
	}
	public void setReturnRules(List<AppReturnRuleDInfo> returnRules) {
		ReturnRules = returnRules;
	}
	public void setReturnStatus(int returnStatus) {
		ReturnStatus = returnStatus;
	}
	public void setRoutes(List<AppRouteItemInfo> routes) {
		Routes = routes;
	}
	public void setSaleStatus(int saleStatus) {
		SaleStatus = saleStatus;
	}
	public void setSimSegments(List<AppSimpleSegmentInfo> simSegments) {
		SimSegments = simSegments;
	}
	public void setSubmitterId(String submitterId) {
		SubmitterId = submitterId;
	}
	public void setSubmitterName(String submitterName) {
		SubmitterName = submitterName;
	}
	/**
	 * Accepts any string, including one that does not parse as a number; no check happens here.
	 */
	public void setTotal(String total) {
		Total = total;
	}
	public void setTripKind(String tripKind) {
		TripKind = tripKind;
	}

	
}
