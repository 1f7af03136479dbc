/*
 * Builds a month calendar in a GridView whose cells DayAdapter derives from the shown month, and
 * lets the guest choose a check-in and a check-out day. The picked days are then sent with the
 * order extras to TjOrderActivity. All dates are midnight Calendars made by dayOf or cloned from
 * one, so equals, before and after compare whole days. The fields today, month, start and end are
 * shared by the click handlers and the adapter, and each change calls notifyDataSetChanged so the
 * grid repaints its highlights. The prev and next buttons keep the shown month between today's
 * month and the month of the last bookable day.
 */
package com.dalvirex.dahaiqqz.activity.my.rili;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.TjOrderActivity;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

import java.util.Calendar;

/**
 * Booking step of a B&B: the guest picks the check-in and then the check-out day on a month
 * calendar, and goes on to TjOrderActivity with the order extras and the picked dates. Days before
 * today and more than BOOKABLE_DAYS ahead can't be picked.
 */
public class MonthTimeActivity extends YizufangActivity {

    /** How far ahead a bed can be booked, in days from today. */
    public static final int BOOKABLE_DAYS = 90;
    /**
     * String extras copied unchanged from the Intent that opened this screen into the one that
     * opens TjOrderActivity; a missing key is forwarded as null.
     */
    private static final String[] ORDER_EXTRAS = {"orderimages", "orderwoshi", "orderdanjian", "orderaddress",
            "orderzonge", "orderyajin", "houseBedId"};

    /**
     * Always the 1st of the shown month at midnight; DayAdapter derives every cell from it.
     */
    private Calendar month;
    private Calendar today;
    /**
     * Check-in and check-out. end stays null until a day after start is picked, so when set it is
     * always strictly after start.
     */
    private Calendar start;
    private Calendar end;
    private TextView tv_month;
    private TextView tv_start;
    private TextView tv_end;
    private GridView gridView;
    private DayAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_month_time;
    }

    @Override
    public void initView() {
        setTitleText("选择日期");
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_start = (TextView) findViewById(R.id.tv_starttime);
        tv_end = (TextView) findViewById(R.id.tv_endtime);
        gridView = (GridView) findViewById(R.id.gridView);
    }

    @Override
    public void initData() {
        // dayOf strips the time of day so today compares equal to the grid cell of the same date.
        today = dayOf(Calendar.getInstance());
        month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        adapter = new DayAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(adapter.getItem(position));
            }
        });
        findViewById(R.id.tv_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // month is a 1st, so it is after today only in a later month. With today on 15
                // Mar, 1 Apr steps back to March, but 1 Mar is not after today and stays put.
                if (month.after(today)) {
                    month.add(Calendar.MONTH, -1);
                    showMonth();
                }
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on a copy so month moves only when allowed. In a non-leap year, today 15
                // Jan plus 90 days gives 15 Apr, so 1 Apr is allowed but 1 May is after the last
                // day and is refused.
                Calendar next = (Calendar) month.clone();
                next.add(Calendar.MONTH, 1);
                if (!next.after(lastDay())) {
                    month = next;
                    showMonth();
                }
            }
        });
        findViewById(R.id.quedingBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        showMonth();
    }

    /**
     * Starts from a cleared Calendar and sets only year, month and day, giving midnight of that
     * date in the default time zone.
     */
    private static Calendar dayOf(Calendar c) {
        Calendar d = Calendar.getInstance();
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return d;
    }

    /**
     * Recomputed from today on each call. The result is itself bookable, since bookable tests with
     * !after.
     */
    private Calendar lastDay() {
        Calendar last = (Calendar) today.clone();
        last.add(Calendar.DAY_OF_MONTH, BOOKABLE_DAYS);
        return last;
    }

    /**
     * A null day, which is a blank cell, is never bookable. Both ends of the range are inclusive.
     */
    public boolean bookable(Calendar day) {
        return day != null && !day.before(today) && !day.after(lastDay());
    }

    private void showMonth() {
        // Calendar.MONTH is zero-based, hence the +1 for display.
        tv_month.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        adapter.notifyDataSetChanged();
    }

    /**
     * Null gives empty text, so the check-out label clears when a new check-in is picked.
     */
    private static String text(Calendar c) {
        return c == null ? "" : c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /** The first pick (or a pick not after check-in) is check-in; the next later one is check-out. */
    private void pick(Calendar day) {
        if (day == null) {
            return;
        }
        if (!bookable(day)) {
            UIUtils.showToastSafe("该日期不可预订");
            return;
        }
        // Restarts the stay when none has begun, when both days are set, or when the new day isn't
        // after check-in. With check-in on the 10th, picking the 8th or the 10th makes that the
        // check-in, picking the 12th sets check-out, and the pick after that starts over.
        if (start == null || end != null || !day.after(start)) {
            start = day;
            end = null;
        } else {
            end = day;
        }
        tv_start.setText(text(start));
        tv_end.setText(text(end));
        // Repaints so the picked cells and the cells between them change colour.
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        // Both days are needed; each missing one gets its own message and nothing is sent.
        if (start == null) {
            UIUtils.showToastSafe("请选择入住日期");
        } else if (end == null) {
            UIUtils.showToastSafe("请选择离开日期");
        } else {
            Intent intent = new Intent(this, TjOrderActivity.class);
            for (String key : ORDER_EXTRAS) {
                intent.putExtra(key, getIntent().getStringExtra(key));
            }
            intent.putExtra("start_year", start.get(Calendar.YEAR));
            // Months are sent 1-based, matching what the labels show.
            intent.putExtra("start_month", start.get(Calendar.MONTH) + 1);
            intent.putExtra("start_day", start.get(Calendar.DAY_OF_MONTH));
            intent.putExtra("end_year", end.get(Calendar.YEAR));
            intent.putExtra("end_month", end.get(Calendar.MONTH) + 1);
            intent.putExtra("end_day", end.get(Calendar.DAY_OF_MONTH));
            startActivity(intent);
        }
    }

    /** The cells of the shown month: blanks before the 1st, then one per day. */
    private class DayAdapter extends BaseAdapter {

        /**
         * Number of blank cells before the 1st. DAY_OF_WEEK counts from SUNDAY = 1, so a month
         * starting on a Wednesday (4) gets 3 blanks, with Sunday as the grid's first column.
         */
        private int offset() {
            return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        @Override
        public int getCount() {
            // Blanks plus the month's length, e.g. 3 + 31 = 34 cells; no cells follow the last
            // day.
            return offset() + month.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        public Calendar getItem(int position) {
            // Maps a cell to its day: with 3 blanks, position 3 is day 1 and positions 0 to 2
            // return null.
            int day = position - offset() + 1;
            if (day < 1) {
                return null;
            }
            // A clone of month keeps midnight, so it can equal a start or end picked earlier from
            // the same grid.
            Calendar c = (Calendar) month.clone();
            c.set(Calendar.DAY_OF_MONTH, day);
            return c;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the TextView made below when the grid hands one back; gravity and padding are
            // applied only on creation.
            TextView cell = (TextView) convertView;
            if (cell == null) {
                cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
            }
            Calendar day = getItem(position);
            cell.setText(day == null ? "" : String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Check-in and check-out get the strong fill, days strictly between them the light
            // tint, and all others stay transparent.
            boolean picked = day != null && (day.equals(start) || day.equals(end));
            boolean inStay = day != null && start != null && end != null && day.after(start) && day.before(end);
            cell.setBackgroundColor(picked ? Color.parseColor("#FF8C00") : inStay ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
            // Text is white on a picked day, dark on bookable days and grey on days outside today
            // through lastDay().
            cell.setTextColor(picked ? Color.WHITE : bookable(day) ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            return cell;
        }
    }
}
