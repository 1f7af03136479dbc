/*
 * Builds a dialog with year, month and day wheels set to a given date. Changing the year or month
 * rebuilds the day wheel to fit that month. OK passes the three shown strings to the listener and
 * closes the dialog; cancel only closes it.
 */
package com.dalvirex.dahaiqqz.myview.wheeldialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;

import java.util.Calendar;

/**
 * 日期选择对话框: year, month and day wheels starting at the given date. 确定 hands the chosen date
 * to the listener as "yyyy", "MM", "dd" and closes the dialog.
 */
public class BirthDateDialog extends Dialog implements View.OnClickListener {

    public interface PriorityListener {
        void refreshPriorityUI(String sYear, String sMonth, String sDay);
    }

    /**
     * The year wheel covers YEARS years, starting YEARS_BEFORE years before the given year: for
     * 2020 it runs from 2015 to 2030, with 2020 at index 5.
     */
    private static final int YEARS_BEFORE = 5;
    private static final int YEARS = 16;

    protected final PriorityListener listener;
    private final int firstYear;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    public BirthDateDialog(Context context, PriorityListener listener, int year, int month, int day,
                           int width, int height, String title) {
        super(context, R.style.dialogNoBg);
        this.listener = listener;
        setContentView(R.layout.dialog_birth_date);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_date_title)).setText(title);
        firstYear = year - YEARS_BEFORE;
        yearWheel = (WheelView) findViewById(R.id.wheel_year);
        monthWheel = (WheelView) findViewById(R.id.wheel_month);
        dayWheel = (WheelView) findViewById(R.id.wheel_day);
        yearWheel.setAdapter(new LocaWheelAdapter<>(numbers(firstYear, YEARS, "%d")));
        yearWheel.setCurrentItem(YEARS_BEFORE);
        monthWheel.setAdapter(new LocaWheelAdapter<>(numbers(1, 12, "%02d")));
        monthWheel.setCyclic(true);
        // month is 1-based and the wheel is 0-based, so month 3 selects index 2, which shows "03".
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCyclic(true);
        // The day list has to exist before day - 1 can be selected, so updateDays first sizes it
        // to the starting month.
        updateDays();
        dayWheel.setCurrentItem(day - 1);
        OnWheelChangedListener days = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        yearWheel.addChangingListener(days);
        monthWheel.addChangingListener(days);
        findViewById(R.id.tv_date_ok).setOnClickListener(this);
        findViewById(R.id.tv_date_cancel).setOnClickListener(this);
    }

    /**
     * Formats count strings for from, from + 1 and so on: numbers(1, 12, "%02d") gives "01" to
     * "12".
     */
    private static String[] numbers(int from, int count, String format) {
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = String.format(format, from + i);
        }
        return items;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // The wheel's 0-based month index matches Calendar's 0-based months, and day 1 is valid in
        // every month.
        c.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A chosen day past the month's end moves back to its last day: index 30 (the 31st)
        // becomes 27 in a 28-day February.
        int day = Math.min(dayWheel.getCurrentItem(), max - 1);
        dayWheel.setAdapter(new LocaWheelAdapter<>(numbers(1, max, "%02d")));
        dayWheel.setCurrentItem(day);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date_ok) {
            // Passes on the strings the wheels show, such as "2020", "03", "09".
            listener.refreshPriorityUI(yearWheel.getAdapter().getItem(yearWheel.getCurrentItem()),
                    monthWheel.getAdapter().getItem(monthWheel.getCurrentItem()),
                    dayWheel.getAdapter().getItem(dayWheel.getCurrentItem()));
        }
        dismiss();
    }
}
