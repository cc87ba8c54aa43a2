/*
 * BaseEntity subclass with two capitalized string fields. Each setter assigns its lowercase
 * parameter to the capitalized field, so no this-qualification is needed.
 */
package com.meltevex.trip.entity.req;

import com.meltevex.trip.entity.BaseEntity;

public class AppBandInfo extends BaseEntity {

    private String BandDescription;
    private String BandName;

    public String getBandDescription() {
        return BandDescription;
    }

    public String getBandName() {
        return BandName;
    }

    public void setBandDescription(String bandDescription) {
        BandDescription = bandDescription;
    }

    public void setBandName(String bandName) {
        BandName = bandName;
    }

}
