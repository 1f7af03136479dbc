package com.dalvirex.dahaiqqz;

import android.content.Intent;
import android.content.ServiceConnection;

/**
 * The application as Robolectric runs it. As on a device, binding to a service that no manifest
 * declares fails (Robolectric would connect anything, which sends the push SDK round a bind and
 * unbind loop).
 */
public class TestMyApp extends MyApp {

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return getPackageManager().resolveService(service, 0) != null && super.bindService(service, conn, flags);
    }
}
