/*
 * Serializable pair of Kind and Title Strings with plain accessors; both stay null until set and
 * are never checked.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;

public class AirLineReturnChangeOptionsDInfo implements Serializable {

    private String Kind;
    private String Title;

    public String getKind() {
        return Kind;
    }

    public String getTitle() {
        return Title;
    }

    public void setKind(String kind) {
        Kind = kind;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
