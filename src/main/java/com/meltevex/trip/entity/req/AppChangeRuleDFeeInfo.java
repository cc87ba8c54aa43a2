/*
 * Serializable row of a change-rule fee table and the element type of AppChangeRuleDInfo's fee
 * list. It holds a date range and start and end dates as unparsed strings, a fee description, and
 * two doubles for a fixed fee and a percentage.
 */
package com.meltevex.trip.entity.req;

import java.io.Serializable;

public class AppChangeRuleDFeeInfo implements Serializable {

    private String DateRange;
    private String EndDate;
    /**
     * A double, so an unset fee reads as 0.0, the same as an explicit zero.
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

    /**
     * These parameter names match the capitalized fields, so this. is needed; setFee uses a
     * lowercase parameter instead.
     */
    public void setDateRange(String DateRange) {
        this.DateRange = DateRange;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public void setFeeDesc(String FeeDesc) {
        this.FeeDesc = FeeDesc;
    }

    public void setFeePercent(double FeePercent) {
        this.FeePercent = FeePercent;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

}
