/*
 * Holds a set of flight-filter choices: lists of FiltertimeBean entries and of airline, airport,
 * type and aircraft Strings, plus two boolean flags. It is a plain holder, not Serializable, whose
 * lists are null until set and are returned as the stored references.
 */
package com.meltevex.trip.entity.bean;

import java.util.List;

public class AirFilterBean {

    private List<FiltertimeBean> filterTimeBeans;
    private List<String> airCompanys;//航空公司
    private List<String> airPorts;//机场（起始机场，到达机场）
    private List<String> airTypes;
    private List<String> airCrafts;//机型
    /**
     * Both flags default to false; the accessors drop the field's is prefix, so bean-style
     * property names are strightFly and shareFly while the fields are isStrightFly and isShareFly.
     */
    private boolean isStrightFly;//是否直飞
    private boolean isShareFly;//是否共享

    public List<FiltertimeBean> getFilterTimeBeans() {
        return filterTimeBeans;
    }

    public List<String> getAirCompanys() {
        return airCompanys;
    }

    public List<String> getAirCrafts() {
        return airCrafts;
    }

    public List<String> getAirPorts() {
        return airPorts;
    }

    public List<String> getAirTypes() {
        return airTypes;
    }

    public boolean isShareFly() {
        return isShareFly;
    }

    public boolean isStrightFly() {
        return isStrightFly;
    }

    public void setAirCompanys(List<String> airCompanys) {
        this.airCompanys = airCompanys;
    }

    public void setAirCrafts(List<String> airCrafts) {
        this.airCrafts = airCrafts;
    }

    public void setAirPorts(List<String> airPorts) {
        this.airPorts = airPorts;
    }

    public void setAirTypes(List<String> airTypes) {
        this.airTypes = airTypes;
    }

    public void setFilterTimeBeans(List<FiltertimeBean> filterTimeBeans) {
        this.filterTimeBeans = filterTimeBeans;
    }

    public void setShareFly(boolean shareFly) {
        isShareFly = shareFly;
    }

    public void setStrightFly(boolean strightFly) {
        isStrightFly = strightFly;
    }

}
