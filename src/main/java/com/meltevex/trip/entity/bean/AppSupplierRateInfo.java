/*
 * Describes one rate: its per-passenger-kind prices, the change and return rules that apply to it,
 * a remark, a total, an approval flag string, and two booleans, one for selection and one for
 * whether approval is needed. Total is stored as set and is not computed from PriceList, so the
 * code that fills the prices must also set a matching total.
 */
package com.meltevex.trip.entity.bean;

import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;

import java.io.Serializable;
import java.util.List;

public class AppSupplierRateInfo implements Serializable {

    /**
     * ApprovedFlag and needApprove are set independently; nothing here derives one from the other.
     */
    private String ApprovedFlag;
    private List<AppChangeRuleDInfo> ChangeRules;
    private List<AppSupplierRatePriceInfo> PriceList;
    private String Remark;
    private List<AppReturnRuleDInfo> ReturnRules;
    private double Total;
    private boolean isSelected;
    private boolean needApprove;

    public String getApprovedFlag() {
        return ApprovedFlag;
    }

    public List<AppChangeRuleDInfo> getChangeRules() {
        return ChangeRules;
    }

    public List<AppSupplierRatePriceInfo> getPriceList() {
        return PriceList;
    }

    public String getRemark() {
        return Remark;
    }

    public List<AppReturnRuleDInfo> getReturnRules() {
        return ReturnRules;
    }

    /**
     * Returns the double as stored, without the int narrowing used by AppShoppingDPassengerInfo.
     */
    public double getTotal() {
        return Total;
    }

    public boolean isNeedApprove() {
        return needApprove;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setApprovedFlag(String approvedFlag) {
        ApprovedFlag = approvedFlag;
    }

    public void setChangeRules(List<AppChangeRuleDInfo> changeRules) {
        ChangeRules = changeRules;
    }

    public void setNeedApprove(boolean needApprove) {
        this.needApprove = needApprove;
    }

    public void setPriceList(List<AppSupplierRatePriceInfo> priceList) {
        PriceList = priceList;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setReturnRules(List<AppReturnRuleDInfo> returnRules) {
        ReturnRules = returnRules;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTotal(double total) {
        Total = total;
    }
}
