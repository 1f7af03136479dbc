// Stand-in for Google Play services (com.google.android.gms), which needs the Google Play
// services app that this host does not have: only the members this app calls, written from its
// callers.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    /** The device's last known location, or null when it has none. */
    Location getLastLocation(GoogleApiClient client);
}
