// Stand-in for NoHttp (com.yanzhenjie.nohttp) (not served by any registry): only the members this
// app calls, written from its callers.
package com.yanzhenjie.nohttp;

import android.content.Context;

/**
 * Holds the application context and configuration given at start-up.
 */
public final class NoHttp {

    private static Context context;
    private static Config config;

    private NoHttp() {
    }

    public static void initialize(Context context, Config config) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        NoHttp.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        NoHttp.config = config != null ? config : new Config();
    }

    /** Start-up settings. */
    public static class Config {

        private OkHttpNetworkExecutor networkExecutor;

        public Config setNetworkExecutor(OkHttpNetworkExecutor executor) {
            this.networkExecutor = executor;
            return this;
        }
    }
}
