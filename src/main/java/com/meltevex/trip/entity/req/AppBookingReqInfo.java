/*
 * Mutable booking request payload that bundles identifying strings with three lists: passengers as
 * AppBookingPassengerInfo, route keys as strings and segments as BookingSegment. Setters keep the
 * caller's list references rather than copies, so later changes to a passed list show through the
 * getters. Every field starts as null, including the lists, so readers must handle a request where
 * a list was never set.
 */
package com.meltevex.trip.entity.req;

import java.util.List;

public class AppBookingReqInfo {
    private String CompanyId;
    private String ConsignorId;
    private String ConsignorName;
    private String GovernmentUnit;
    private List<AppBookingPassengerInfo> Passengers;
    private String QueryId;
    private List<String> RouteKeys;
    private List<BookingSegment> Segments;
    private String ThirdPart;
    /**
     * A serializer that uses field names as keys would write this one in lowercase, while the
     * other keys start with a capital.
     */
    private String traceid;

    public String getCompanyId() {
        return CompanyId;
    }

    public String getConsignorId() {
        return ConsignorId;
    }

    public String getConsignorName() {
        return ConsignorName;
    }

    public String getGovernmentUnit() {
        return GovernmentUnit;
    }

    public List<AppBookingPassengerInfo> getPassengers() {
        return Passengers;
    }

    public String getQueryId() {
        return QueryId;
    }

    public List<String> getRouteKeys() {
        return RouteKeys;
    }

    public List<BookingSegment> getSegments() {
        return Segments;
    }

    public String getThirdPart() {
        return ThirdPart;
    }

    public String getTraceid() {
        return traceid;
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

    public void setGovernmentUnit(String governmentUnit) {
        GovernmentUnit = governmentUnit;
    }

    /**
     * Stores the reference as passed, with no null check or copy.
     */
    public void setPassengers(List<AppBookingPassengerInfo> passengers) {
        Passengers = passengers;
    }

    public void setQueryId(String queryId) {
        QueryId = queryId;
    }

    public void setRouteKeys(List<String> routeKeys) {
        RouteKeys = routeKeys;
    }

    public void setSegments(List<BookingSegment> segments) {
        Segments = segments;
    }

    public void setThirdPart(String thirdPart) {
        ThirdPart = thirdPart;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }
}
