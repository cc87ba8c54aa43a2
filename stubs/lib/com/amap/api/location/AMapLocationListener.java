/*
 * Stand-in for the AMap location SDK (com.amap.api.location): the SDK locates through its own
 * servers, which can't be had here. Told each location result of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
