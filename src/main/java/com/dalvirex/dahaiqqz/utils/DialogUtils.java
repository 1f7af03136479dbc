/*
 * Keeps the dialog from the latest initDialog call so that dismissDialog can close it from
 * anywhere. A later initDialog replaces the reference, so an earlier dialog can then be closed
 * only by its own buttons.
 */
package com.dalvirex.dahaiqqz.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A two-button question dialog; the last one shown can be closed from anywhere. */
public class DialogUtils {

    private static AlertDialog dialog;

    public static void initDialog(Context context, String message, String negative,
                                  DialogInterface.OnClickListener negativeListener, String positive,
                                  DialogInterface.OnClickListener positiveListener) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive, positiveListener)
                .show();
    }

    public static void dismissDialog() {
        // There is nothing to close before the first initDialog, and the reference is kept after
        // dismissing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
