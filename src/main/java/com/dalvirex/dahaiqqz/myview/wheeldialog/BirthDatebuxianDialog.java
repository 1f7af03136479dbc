/*
 * Adds a 不限 button to the date dialog and makes it visible. Tapping it reports "不限" through the
 * extended listener instead of a date, then closes the dialog.
 */
package com.dalvirex.dahaiqqz.myview.wheeldialog;

import android.content.Context;
import android.view.View;

import com.dalvirex.dahaiqqz.R;

/**
 * The date dialog with a 不限 (no end) button as well, which calls refreshPriorityUIEnd.
 */
public class BirthDatebuxianDialog extends BirthDateDialog {

    public interface PriorityListener extends BirthDateDialog.PriorityListener {
        void refreshPriorityUIEnd(String buxian);
    }

    public BirthDatebuxianDialog(Context context, final PriorityListener listener, int year, int month, int day,
                                 int width, int height, String title) {
        // One listener serves both buttons: the base class uses it for OK, and this constructor
        // keeps it for 不限.
        super(context, listener, year, month, day, width, height, title);
        View buxian = findViewById(R.id.tv_date_buxian);
        buxian.setVisibility(View.VISIBLE);
        buxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.refreshPriorityUIEnd("不限");
                dismiss();
            }
        });
    }
}
