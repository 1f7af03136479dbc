// Stand-in for Google Play services (com.google.android.gms), which needs the Google Play
// services app that this host does not have: only the members this app calls, written from its
// callers.
package com.google.android.gms.common.api;

/** A service a GoogleApiClient may use (such as LocationServices.API). */
public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
