/*
 * Return request payload extending BaseEntity, shaped like AppShoppingDChangeReqInfo without the
 * new-segment list. It names the order and PNR and the chosen return option by kind and title. It
 * carries the original BookingSegment list, the affected passengers, attachments and a remark. The
 * two request classes share field names but no common type, so a change to one doesn't carry over
 * to the other. Lists are stored by reference and start null.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class AppShoppingDReturnReqInfo extends BaseEntity {
    private List<String> Attaches;
    private String OrderId;
    private List<BookingSegment> OrginSegments;
    private List<AppReturnChangePassengerInfo> Passengers;
    private String Pnr;
    private String Remark;
    /**
     * Kind and title are set separately, and nothing keeps them consistent with each other.
     */
    private String ReturnOptionKind;
    private String ReturnOptionTitle;

    public List<String> getAttaches() {
        return Attaches;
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

    public String getReturnOptionKind() {
        return ReturnOptionKind;
    }

    public String getReturnOptionTitle() {
        return ReturnOptionTitle;
    }

    public void setAttaches(List<String> attaches) {
        Attaches = attaches;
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

    public void setReturnOptionKind(String returnOptionKind) {
        ReturnOptionKind = returnOptionKind;
    }

    public void setReturnOptionTitle(String returnOptionTitle) {
        ReturnOptionTitle = returnOptionTitle;
    }
}
