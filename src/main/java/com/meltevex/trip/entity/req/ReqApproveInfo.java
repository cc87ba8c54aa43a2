/*
 * Carries an approval decision for one order: the order id, the approver id, an approval flag and
 * kind as ints, and a result text. Fields are public and also have getters and setters, and both
 * routes touch the same field.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class ReqApproveInfo extends BaseEntity {
	public String OrderId;
	/**
	 * An int rather than a boolean, so any value passes through unchecked.
	 */
	public int IsApproved;
	public String ApproverId;
	public String ApplyResult;
	public int ApproveKind;
	public String getApplyResult() {
		return ApplyResult;
	}
	public int getApproveKind() {
		return ApproveKind;
	}
	public String getApproverId() {
		return ApproverId;
	}
	public int getIsApproved() {
		return IsApproved;
	}
	public String getOrderId() {
		return OrderId;
	}
	public void setApplyResult(String applyResult) {
		ApplyResult = applyResult;
	}
	public void setApproveKind(int approveKind) {
		ApproveKind = approveKind;
	}
	public void setApproverId(String approverId) {
		ApproverId = approverId;
	}
	public void setIsApproved(int isApproved) {
		IsApproved = isApproved;
	}
	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	
}
