package com.dalvirex.baseproject.net.callback;

/**
 * What a screen hears from its presenter: the parsed bean with the request code, or the failure.
 */
public interface GActivityCallback {

    void success(Object obj, int requestCode);

    void onFaild(int requestCode, boolean isCancell, Throwable ex);

    void onResult(int resultCode, Object... obj);

    void onNetStart();

    void onNetFinish();
}
