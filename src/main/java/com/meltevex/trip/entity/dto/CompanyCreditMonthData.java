/*
 * Groups one period's credit entries: income and spend totals as text, the period label, and the
 * list of CompanyCreditData entries.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class CompanyCreditMonthData extends BaseEntity {

    public String Income;
    /**
     * The field is named List like the java.util type; the setter stores the caller's list
     * reference as is, so later changes to that list show up here.
     */
    public List<CompanyCreditData> List;
    public String Period;
    public String Spend;

    public String getIncome() {
        return Income;
    }

    public List<CompanyCreditData> getList() {
        return List;
    }

    public String getPeriod() {
        return Period;
    }

    public String getSpend() {
        return Spend;
    }

    public void setIncome(String income) {
        Income = income;
    }

    public void setList(List<CompanyCreditData> list) {
        List = list;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public void setSpend(String spend) {
        Spend = spend;
    }
}
