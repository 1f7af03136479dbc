package com.dalvirex.baseproject.utils;

import android.util.Log;

/** Error log under one tag. */
public class LogUtils {

    private static final String TAG = "dahaiqqz";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
