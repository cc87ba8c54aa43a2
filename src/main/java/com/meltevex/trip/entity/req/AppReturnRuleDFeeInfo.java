/*
 * Serializable fee row for return rules and the element type of AppReturnRuleDInfo's fee list. It
 * has the same six fields as AppChangeRuleDFeeInfo, with dates kept as unparsed strings. Unlike
 * that class, every setter takes a lowercase parameter and assigns without this.
 */
package com.meltevex.trip.entity.req;

import java.io.Serializable;

public class AppReturnRuleDFeeInfo implements Serializable {
    private String DateRange;
    private String EndDate;
    /**
     * Both doubles read 0.0 when unset, so a zero may mean either no charge or never filled.
     */
    private double Fee;
    private String FeeDesc;
    private double FeePercent;
    private String StartDate;

    public String getDateRange() {
        return DateRange;
    }

    public String getEndDate() {
        return EndDate;
    }

    public double getFee() {
        return Fee;
    }

    public String getFeeDesc() {
        return FeeDesc;
    }

    public double getFeePercent() {
        return FeePercent;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setDateRange(String dateRange) {
        DateRange = dateRange;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public void setFeeDesc(String feeDesc) {
        FeeDesc = feeDesc;
    }

    public void setFeePercent(double feePercent) {
        FeePercent = feePercent;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

}
