/*
 * Holds one guest record: app user id, guest id, name, contact and three integer flags, exposed
 * both as public fields and through getters and setters that pass values through unchanged.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class Guest extends BaseEntity {

    public String AppUserId;
    public String GuestContact;
    public String GuestId;
    public String GuestName;
    /**
     * IsGov and IsGovernment are separate fields with their own accessors; setting one leaves the
     * other as it was, 0 by default.
     */
    public int IsGov;
    public int IsGovernment;
    public int IsTc;

    public String getAppUserId() {
        return AppUserId;
    }

    public String getGuestContact() {
        return GuestContact;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getGuestName() {
        return GuestName;
    }

    public int getIsGov() {
        return IsGov;
    }

    public int getIsGovernment() {
        return IsGovernment;
    }

    public int getIsTc() {
        return IsTc;
    }

    public void setAppUserId(String appUserId) {
        AppUserId = appUserId;
    }

    public void setGuestContact(String guestContact) {
        GuestContact = guestContact;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setGuestName(String guestName) {
        GuestName = guestName;
    }

    public void setIsGov(int isGov) {
        IsGov = isGov;
    }

    public void setIsGovernment(int isGovernment) {
        IsGovernment = isGovernment;
    }

    public void setIsTc(int isTc) {
        IsTc = isTc;
    }
}
