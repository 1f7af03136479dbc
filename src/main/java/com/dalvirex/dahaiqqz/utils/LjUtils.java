package com.dalvirex.dahaiqqz.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Layout and date helpers. */
public class LjUtils {

    /**
     * Sizes a full-width block by the screen: its width is the screen width less margin pixels,
     * and its height is percent per cent of that width (56 gives a 16:9 banner).
     */
    public static ViewGroup.LayoutParams setWidth_v(Context context, View view, int margin, int percent) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = context.getResources().getDisplayMetrics().widthPixels - margin;
        params.width = width;
        params.height = width * percent / 100;
        return params;
    }

    /**
     * Year, month (1 to 12) and day of a date written as year, month and day joined by
     * separator, e.g. "2026-03-09" with "-". An empty or unreadable date gives today's.
     */
    public static int[] getYMDArray(String date, String separator) {
        String[] parts = date == null ? new String[0] : date.trim().split(java.util.regex.Pattern.quote(separator));
        if (parts.length >= 3) {
            try {
                return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                        Integer.parseInt(parts[2].trim())};
            } catch (NumberFormatException e) {
                // falls through to today
            }
        }
        String[] today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).split("-");
        return new int[]{Integer.parseInt(today[0]), Integer.parseInt(today[1]), Integer.parseInt(today[2])};
    }
}
