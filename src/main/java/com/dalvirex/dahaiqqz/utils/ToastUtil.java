/*
 * Shows the text as a short Toast on the given context.
 */
package com.dalvirex.dahaiqqz.utils;

import android.content.Context;
import android.widget.Toast;

/** A short toast. */
public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
