/*
 * Gson-mapped passenger entry that defaults to a count of 1 and type ADU. A new instance
 * serializes with those values unless the setters change them.
 */
package com.meltevex.trip.entity.req;

import com.google.gson.annotations.SerializedName;

public class Passenger {

    /**
     * SerializedName fixes the JSON keys to the capitalized names while the Java fields stay
     * lowercase.
     */
    @SerializedName("Count")
    private int count = 1;
    @SerializedName("PassengerTypeCode")
    private String passengerTypeCode = "ADU";

    public int getCount() {
        return count;
    }

    public String getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPassengerTypeCode(String passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

}
