/*
 * Gathers one supplier's offer for a trip: departure and arrival city names, trip kind, PNR,
 * remark, passengers, routes, change and return rules, and the list of rates. List fields are
 * stored and returned by reference. A caller that later changes a list it passed to a setter, or
 * got from a getter, therefore changes this object's contents. An unset list is null, not empty.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;

import java.io.Serializable;
import java.util.List;

public class AppSupplierInfo implements Serializable {

    private String ArrivalCityName;
    /**
     * Change and return rules appear here for the whole supplier and again on each
     * AppSupplierRateInfo. Nothing here copies or merges one set into the other.
     */
    private List<AppChangeRuleDInfo> ChangeRules;
    private String DepartureCityName;
    private List<AgentCompanyGuestInfo> Passengers;
    private String Pnr;
    /**
     * Java serialization of this object succeeds only if every element in the list fields is
     * itself serializable.
     */
    private List<AppSupplierRateInfo> RateList;
    private String Remark;
    private List<AppReturnRuleDInfo> ReturnRules;
    private List<AppRouteItemInfo> Routes;
    private String Supplier;
    private String TripKind;

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public List<AppChangeRuleDInfo> getChangeRules() {
        return ChangeRules;
    }

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public List<AgentCompanyGuestInfo> getPassengers() {
        return Passengers;
    }

    public String getPnr() {
        return Pnr;
    }

    public List<AppSupplierRateInfo> getRateList() {
        return RateList;
    }

    public String getRemark() {
        return Remark;
    }

    public List<AppReturnRuleDInfo> getReturnRules() {
        return ReturnRules;
    }

    public List<AppRouteItemInfo> getRoutes() {
        return Routes;
    }

    public String getSupplier() {
        return Supplier;
    }

    public String getTripKind() {
        return TripKind;
    }

    public void setArrivalCityName(String arrivalCityName) {
        ArrivalCityName = arrivalCityName;
    }

    public void setChangeRules(List<AppChangeRuleDInfo> changeRules) {
        ChangeRules = changeRules;
    }

    public void setDepartureCityName(String departureCityName) {
        DepartureCityName = departureCityName;
    }

    public void setPassengers(List<AgentCompanyGuestInfo> passengers) {
        Passengers = passengers;
    }

    public void setPnr(String pnr) {
        Pnr = pnr;
    }

    public void setRateList(List<AppSupplierRateInfo> rateList) {
        RateList = rateList;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setReturnRules(List<AppReturnRuleDInfo> returnRules) {
        ReturnRules = returnRules;
    }

    public void setRoutes(List<AppRouteItemInfo> routes) {
        Routes = routes;
    }

    public void setSupplier(String supplier) {
        Supplier = supplier;
    }

    public void setTripKind(String tripKind) {
        TripKind = tripKind;
    }
}
