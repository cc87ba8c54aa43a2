/*
 * Wraps a credit data record with three strings: income, period and spend. Each is a public field
 * with matching accessors. Nothing here parses or computes them, so they keep whatever format the
 * caller supplies.
 */
package com.meltevex.trip.entity.vo;

import com.meltevex.trip.entity.BaseEntity;
import com.meltevex.trip.entity.dto.CompanyCreditData;

/**
 * 公司授信额度
 */
public class CompanyCreditDataVO extends BaseEntity {
    public CompanyCreditData data;
    public String Income;
    public String Period;
    public String Spend;

    public CompanyCreditData getData() {
        return data;
    }

    public String getIncome() {
        return Income;
    }

    public String getPeriod() {
        return Period;
    }

    public String getSpend() {
        return Spend;
    }

    public void setData(CompanyCreditData data) {
        this.data = data;
    }

    public void setIncome(String income) {
        Income = income;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public void setSpend(String spend) {
        Spend = spend;
    }
}
