/*
 * One passenger's guest id, ID kind, ID number and name, all strings. It is the element type of
 * AppBookingReqInfo's passenger list, and values are stored unchecked.
 */
package com.meltevex.trip.entity.req;

public class AppBookingPassengerInfo {
    private String GuestId;
    private String IDKind;
    private String IDNumber;
    private String Name;

    public String getGuestId() {
        return GuestId;
    }

    public String getIDKind() {
        return IDKind;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public String getName() {
        return Name;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    /**
     * The parameter shares the field's name, so this. is required here, unlike in setGuestId and
     * setName.
     */
    public void setIDKind(String IDKind) {
        this.IDKind = IDKind;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public void setName(String name) {
        Name = name;
    }

}
