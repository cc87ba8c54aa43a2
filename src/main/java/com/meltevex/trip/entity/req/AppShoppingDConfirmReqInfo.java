/*
 * Confirmation payload for an order. It holds approver, insurance, supplier and apply-reason
 * strings, an int approval field, a trace id and a list of AppShoppingDConfirmPassengerInfo
 * entries. Unlike the change and return requests, it doesn't extend BaseEntity. Nothing validates
 * or defaults the fields, so the strings and the list start null.
 */
package com.meltevex.trip.entity.req;

import java.util.List;

public class AppShoppingDConfirmReqInfo {

    private String ApplyReason;
    private String ApproverId;
    private String InsuranceId;
    /**
     * An int rather than a boolean. It reads 0 until setIsApproved is called, and the setter
     * accepts any value, not only 0 and 1.
     */
    private int IsApproved;
    private String OrderId;
    private String Supplier;
    /**
     * Each element holds a passenger type code and a rate id; the list is stored by reference.
     */
    private List<AppShoppingDConfirmPassengerInfo> SupplierList;
    private String traceid;

    public String getApplyReason() {
        return ApplyReason;
    }

    public String getApproverId() {
        return ApproverId;
    }

    public String getInsuranceId() {
        return InsuranceId;
    }

    public int getIsApproved() {
        return IsApproved;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getSupplier() {
        return Supplier;
    }

    public List<AppShoppingDConfirmPassengerInfo> getSupplierList() {
        return SupplierList;
    }

    public String getTraceid() {
        return traceid;
    }

    public void setApplyReason(String applyReason) {
        ApplyReason = applyReason;
    }

    public void setApproverId(String approverId) {
        ApproverId = approverId;
    }

    public void setInsuranceId(String insuranceId) {
        InsuranceId = insuranceId;
    }

    public void setIsApproved(int isApproved) {
        IsApproved = isApproved;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setSupplier(String supplier) {
        Supplier = supplier;
    }

    public void setSupplierList(List<AppShoppingDConfirmPassengerInfo> supplierList) {
        SupplierList = supplierList;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }
}
