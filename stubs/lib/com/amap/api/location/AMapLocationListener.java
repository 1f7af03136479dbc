// Stand-in for the AMap location SDK (com.amap.api.location): its client asks AMap's location
// servers for a fix, which this machine can't reach. Only the members this app calls.
package com.amap.api.location;

/** Receives the result of a location request. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
