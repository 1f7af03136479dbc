/*
 * Gives shared helpers: a toast that any thread can ask for, the application instance as a
 * context, and the display width in pixels.
 */
package com.dalvirex.baseproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalvirex.baseproject.BaseApp;

/** Toasts from any thread, the application context and the display width. */
public class UIUtils {

    /**
     * Bound to the main looper, so posted work runs on the UI thread even when the caller is a
     * network callback.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        // This is null until BaseApp.onCreate has run.
        return BaseApp.getInstance();
    }

    public static void showToastSafe(final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
