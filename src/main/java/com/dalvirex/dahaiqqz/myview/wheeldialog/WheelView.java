/*
 * Keeps one selected index into a WheelAdapter and shows it in three stacked rows: the item before
 * it, the item itself and the item after it. setCurrentItem is the one path that changes the
 * index. It wraps or rejects the value, repaints the rows through refresh and tells the changing
 * listeners. scroll wraps that call in scrolling-start and scrolling-finish calls.
 */
package com.dalvirex.dahaiqqz.myview.wheeldialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: shows the item before, the current item and the item after it from a WheelAdapter. A tap
 * on the item before or after moves the wheel one step; the changing listeners get the old and
 * new index, the scrolling listeners the start and end of the move.
 */
public class WheelView extends LinearLayout {

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    /**
     * Slot 0 shows currentItem - 1, slot 1 currentItem and slot 2 currentItem + 1.
     */
    private final TextView[] rows = new TextView[3];
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (int i = 0; i < rows.length; i++) {
            // The row's offset from the middle is -1, 0 or 1, and it is also the step a tap
            // scrolls by, so tapping the middle row does nothing.
            final int step = i - 1;
            rows[i] = new TextView(context);
            rows[i].setGravity(Gravity.CENTER);
            rows[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, step == 0 ? 18 : 15);
            rows[i].setTextColor(step == 0 ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
            rows[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scroll(step);
                }
            });
            addView(rows[i], new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Clamps the old index to the new adapter's range: index 5 with a three-item adapter
        // becomes 2, and an empty adapter gives 0. This may fire the changing listeners.
        setCurrentItem(Math.min(currentItem, Math.max(0, count() - 1)));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        refresh();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (count() == 0) {
            currentItem = 0;
            refresh();
            return;
        }
        if (cyclic) {
            // Wraps into range: -1 with 5 items gives (-1 % 5 + 5) % 5 = 4, and 5 gives 0.
            index = (index % count() + count()) % count();
        } else if (index < 0 || index >= count()) {
            // Past a non-cyclic end the call is ignored, with no repaint and no listener call.
            return;
        }
        int old = currentItem;
        currentItem = index;
        refresh();
        if (old != index) {
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
    }

    /** Moves the wheel by step items (negative: up). */
    public void scroll(int step) {
        if (step == 0) {
            return;
        }
        // The scrolling listeners hear start and finish even when setCurrentItem ignores the move
        // at a non-cyclic end.
        for (OnWheelScrollListener l : scrollingListeners) {
            l.onScrollingStarted(this);
        }
        setCurrentItem(currentItem + step);
        for (OnWheelScrollListener l : scrollingListeners) {
            l.onScrollingFinished(this);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void refresh() {
        for (int i = 0; i < rows.length; i++) {
            // When the wheel is not cyclic, the outer rows at an end ask the adapter for -1 or
            // count, and a null answer shows as an empty row.
            int index = currentItem + i - 1;
            // The count() > 0 check keeps the modulo from dividing by zero.
            if (cyclic && count() > 0) {
                index = (index % count() + count()) % count();
            }
            String text = adapter == null ? null : adapter.getItem(index);
            rows[i].setText(text == null ? "" : text);
        }
    }
}
