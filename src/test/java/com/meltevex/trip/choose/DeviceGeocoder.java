/*
 * Replaces Android's Geocoder in Robolectric so a test can place the device. The shadow always
 * reports a geocoder as present and answers every reverse lookup with one shared list of
 * addresses, whatever the position or maxResults.
 */
package com.meltevex.trip.choose;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/** The device's geocoder: every position lies at the address a test sets. */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /**
     * Static and package-visible so a test can fill it before the app asks for its location; the
     * same list object is returned to every caller.
     */
    static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses;
    }

    /**
     * Robolectric runs the resetter between tests, so each test starts with an empty list and a
     * lookup returns no address until one is set.
     */
    @Resetter
    public static void reset() {
        addresses = new ArrayList<>();
    }
}
