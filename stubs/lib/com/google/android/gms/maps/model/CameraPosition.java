// Stand-in for Google Maps (com.google.android.gms.maps), which needs the Google Play services app
// that this host does not have: only the members this app calls, written from its callers.
package com.google.android.gms.maps.model;

/** Where the map looks: its centre and zoom level. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
