// Stand-in for Umeng push (com.umeng.message): a push service is a server this machine can't
// reach. Only the members this app calls, written from its callers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Registers the device for push. The device token is made once for this install and kept in the
 * app's own preferences, so every launch registers with the same token. No message ever arrives.
 */
public class PushAgent {

    private static PushAgent instance;

    private final Context appContext;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Answers onSuccess with this install's token, on the main thread. */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = appContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).commit();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
