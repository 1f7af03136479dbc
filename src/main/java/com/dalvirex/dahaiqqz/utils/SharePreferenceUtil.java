package com.dalvirex.dahaiqqz.utils;

import android.content.Context;

/** The app's string preferences (login, location, device token); a missing key reads as "". */
public class SharePreferenceUtil {

    private static final String FILE = "dahaiqqz";

    public static void setSharedStringData(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getSharedStringData(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
