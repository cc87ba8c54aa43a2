/*
 * Change request payload extending BaseEntity. It names an order and a PNR and the chosen change
 * option by kind and title. It lists the original segments, the new segments, the affected
 * passengers and attachment strings. Both segment lists hold BookingSegment, so old and new
 * itineraries share one shape and differ only by which list holds them. Setters store list
 * references as passed, without copies or null checks.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class AppShoppingDChangeReqInfo extends BaseEntity {
    /**
     * Each entry is a bare string; nothing here constrains its format or count.
     */
    private List<String> Attaches;
    private String ChangeOptionKind;
    private String ChangeOptionTitle;
    private List<BookingSegment> ChangeSegments;
    private String OrderId;
    private List<BookingSegment> OrginSegments;
    /**
     * Each entry carries only a name and a ticket number, so a passenger is identified by those
     * two strings.
     */
    private List<AppReturnChangePassengerInfo> Passengers;
    private String Pnr;
    private String Remark;

    public List<String> getAttaches() {
        return Attaches;
    }

    public String getChangeOptionKind() {
        return ChangeOptionKind;
    }

    public String getChangeOptionTitle() {
        return ChangeOptionTitle;
    }

    public List<BookingSegment> getChangeSegments() {
        return ChangeSegments;
    }

    public String getOrderId() {
        return OrderId;
    }

    public List<BookingSegment> getOrginSegments() {
        return OrginSegments;
    }

    public List<AppReturnChangePassengerInfo> getPassengers() {
        return Passengers;
    }

    public String getPnr() {
        return Pnr;
    }

    public String getRemark() {
        return Remark;
    }

    public void setAttaches(List<String> attaches) {
        Attaches = attaches;
    }

    public void setChangeOptionKind(String changeOptionKind) {
        ChangeOptionKind = changeOptionKind;
    }

    public void setChangeOptionTitle(String changeOptionTitle) {
        ChangeOptionTitle = changeOptionTitle;
    }

    public void setChangeSegments(List<BookingSegment> changeSegments) {
        ChangeSegments = changeSegments;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrginSegments(List<BookingSegment> orginSegments) {
        OrginSegments = orginSegments;
    }

    public void setPassengers(List<AppReturnChangePassengerInfo> passengers) {
        Passengers = passengers;
    }

    public void setPnr(String pnr) {
        Pnr = pnr;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
