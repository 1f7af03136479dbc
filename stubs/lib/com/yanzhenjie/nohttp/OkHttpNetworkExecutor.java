// Stand-in for NoHttp (com.yanzhenjie.nohttp) (not served by any registry): only the members this
// app calls, written from its callers.
package com.yanzhenjie.nohttp;

/**
 * Marks that requests go through OkHttp; passed to {@link NoHttp.Config#setNetworkExecutor}.
 */
public class OkHttpNetworkExecutor {

    public OkHttpNetworkExecutor() {
    }
}
