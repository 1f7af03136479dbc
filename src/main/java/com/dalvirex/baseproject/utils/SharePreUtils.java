package com.dalvirex.baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Holds the library's preferences file, opened once by the application. */
public class SharePreUtils {

    private static final SharePreUtils UTILS = new SharePreUtils();
    private SharedPreferences preferences;

    public static SharePreUtils getUtils() {
        return UTILS;
    }

    public void initUtils(Context context) {
        preferences = context.getSharedPreferences("baseproject", Context.MODE_PRIVATE);
    }
}
