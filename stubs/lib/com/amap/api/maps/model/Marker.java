// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose renderer is native code that cannot
// run here: only the members this app calls, written from its callers.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/** A marker on the map, as its MarkerOptions made it. */
public final class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    /** Shows the marker's info window (made by the map's InfoWindowAdapter when it has one). */
    public void showInfoWindow() {
        infoWindowShown = true;
        map.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
