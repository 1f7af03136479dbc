// Stand-in for Google Play services (com.google.android.gms), which needs the Google Play
// services app that this host does not have: only the members this app calls, written from its
// callers.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/** Why a GoogleApiClient could not connect. The stand-in client always connects. */
public final class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Whether the user can mend it (the stand-in has no such screen). */
    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no resolution");
    }
}
