package com.dalvirex.dahaiqqz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvirex.baseproject.utils.UIUtils;

/**
 * Preferences kept without a context at hand (the search histories): values are stored and read
 * back with the type of the value given (String, Integer, Boolean, Long or Float).
 */
public class SharePreferencesUtils {

    private static final String FILE = "share_data";

    private static SharedPreferences preferences() {
        return UIUtils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    /** The stored value, or defaultValue when there is none; defaultValue's type says how to read it. */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
