/*
 * Pairs a code string with a unit name string through plain accessors; both start as null.
 */
package com.meltevex.trip.entity.bean;

public class CodeBean {

    private String code;
    private String unitname;

    public String getCode() {
        return code;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }
}
