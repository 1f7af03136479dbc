// Stand-in for NoHttp (com.yanzhenjie.nohttp) (not served by any registry): only the members this
// app calls, written from its callers.
package com.yanzhenjie.nohttp.rest;

/**
 * A request whose response is parsed to {@code T}. The app only declares a field of this type.
 */
public abstract class Request<T> {
}
