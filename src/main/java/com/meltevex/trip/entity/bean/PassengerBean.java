/*
 * Extends BaseEntity with a company id, a title and a CommitPassengerMesBean guest record.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.BaseEntity;

public class PassengerBean extends BaseEntity{
	private String companyId;
	private String title;
	/**
	 * guestInfo is public, so callers can assign it directly as well as through setGuestInfo, and
	 * both paths change the same field.
	 */
	public CommitPassengerMesBean guestInfo;
	
	public String getCompanyId() {
		return companyId;
	}
	public CommitPassengerMesBean getGuestInfo() {
		return guestInfo;
	}
	public String getTitle() {
		return title;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setGuestInfo(CommitPassengerMesBean guestInfo) {
		this.guestInfo = guestInfo;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
