package com.dalvirex.baseproject;

import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Base presenter: POSTs the form with xutils3 to the server named by R.string.server_url, parses
 * the JSON answer into the bean class and reports on the main thread.
 */
public class BasePre {

    private static final Gson GSON = new Gson();

    protected GActivityCallback callback;

    public BasePre(GActivityCallback callback) {
        this.callback = callback;
    }

    public RequestParams getParamas(String url) {
        return new RequestParams(url);
    }

    public void post(RequestParams params, final int requestCode, final Class<?> bean) {
        // The code names fixed hosts; every request goes to the configured server instead.
        String server = x.app().getString(R.string.server_url);
        params.setUri(params.getUri().replaceFirst("^https?://[^/]+", server));
        // A form with a file (an avatar, card or complaint picture) is sent as multipart.
        for (KeyValue param : params.getBodyParams()) {
            if (param.value instanceof File) {
                params.setMultipart(true);
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Object obj;
                try {
                    obj = GSON.fromJson(result, bean);
                } catch (RuntimeException e) {
                    onFaild(requestCode, false, e);
                    return;
                }
                success(obj, requestCode);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                onFaild(requestCode, false, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                onFaild(requestCode, true, cex);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void success(Object obj, int requestCode) {
    }

    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
    }
}
