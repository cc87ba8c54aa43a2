/*
 * Holds one traveller's profile as strings plus an int sex code, and defines identity by the pair
 * of ShowIDKind and GuestId. Because equals and hashCode use only those two fields, a HashSet or
 * HashMap treats two instances with the same id kind and guest id as one entry, even when their
 * names, mobile numbers or ID numbers differ. All other fields are plain accessors.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.Objects;

public class GuestSimple extends BaseEntity {

    private String DateOfBirth;
    private String GuestId;
    private String PassengerKind;
    private String PassengerNameCH;
    private String PersonMobile;
    private String PersonRemark;
    /**
     * Sex is an int code held beside the SexName text; the two are set separately and nothing
     * keeps them in step.
     */
    private int Sex;
    private String SexName;
    private String ShowIDKind;
    private String ShowIDNumber;
    private String ShowName;

    /**
     * Every field except ShowIDKind and GuestId is ignored; for example, two objects with GuestId
     * "7" and ShowIDKind "A" are equal even when ShowName differs. The instanceof test also lets a
     * subclass instance compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof GuestSimple)) {
            return false;
        }

        GuestSimple _this = ((GuestSimple) obj);

        // Compares with Objects.equals, so a null ShowIDKind or GuestId on either side is
        // accepted, matching hashCode.
        return Objects.equals(ShowIDKind, _this.ShowIDKind) && Objects.equals(GuestId, _this.GuestId);
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getGuestId() {
        return GuestId;
    }

    public String getPassengerKind() {
        return PassengerKind;
    }

    public String getPassengerNameCH() {
        return PassengerNameCH;
    }

    public String getPersonMobile() {
        return PersonMobile;
    }

    public String getPersonRemark() {
        return PersonRemark;
    }

    public int getSex() {
        return Sex;
    }

    public String getSexName() {
        return SexName;
    }

    public String getShowIDKind() {
        return ShowIDKind;
    }

    public String getShowIDNumber() {
        return ShowIDNumber;
    }

    public String getShowName() {
        return ShowName;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects get equal hash codes;
     * changing either field while the object is in a hash set or is a map key leaves it in the
     * bucket for its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ShowIDKind, GuestId);
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public void setPassengerKind(String passengerKind) {
        PassengerKind = passengerKind;
    }

    public void setPassengerNameCH(String passengerNameCH) {
        PassengerNameCH = passengerNameCH;
    }

    public void setPersonMobile(String personMobile) {
        PersonMobile = personMobile;
    }

    public void setPersonRemark(String personRemark) {
        PersonRemark = personRemark;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public void setSexName(String sexName) {
        SexName = sexName;
    }

    public void setShowIDKind(String showIDKind) {
        ShowIDKind = showIDKind;
    }

    public void setShowIDNumber(String showIDNumber) {
        ShowIDNumber = showIDNumber;
    }

    public void setShowName(String showName) {
        ShowName = showName;
    }
}
