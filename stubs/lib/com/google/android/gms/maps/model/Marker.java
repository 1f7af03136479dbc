// Stand-in for Google Maps (com.google.android.gms.maps), which needs the Google Play services app
// that this host does not have: only the members this app calls, written from its callers.
package com.google.android.gms.maps.model;

/** A marker on the map, as its MarkerOptions made it. */
public final class Marker {

    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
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

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
