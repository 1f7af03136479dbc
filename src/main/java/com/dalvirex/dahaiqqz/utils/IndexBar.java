/*
 * Draws a column of index letters and turns touches on it into list scrolls. setmSourceDatas must
 * come after setNeedRealIndex. It fills each row's pinyin and tag and, when real indexes are
 * wanted, narrows the letters to those tags in A–Z order with "#" last. A touch picks a letter by
 * its vertical slot, shows it in the hint view and scrolls that letter's first row to the top. Any
 * other touch action hides the hint.
 */
package com.dalvirex.dahaiqqz.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.bean.BaseIndexPinyinBean;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The A–Z side bar over a city list. Given the list's rows it works out each row's pinyin and
 * index letter; touching a letter shows it in the hint view and scrolls the list to the first row
 * of that letter. With setNeedRealIndex(true) it shows only the letters that the rows have.
 */
public class IndexBar extends View {
    /**
     * The 26 letters and "#", which is the bucket for rows whose pinyin does not start with A–Z.
     */
    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Holds all 27 letters until setmSourceDatas narrows them; setting needRealIndex back to false
     * does not restore them.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(ALL));
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<? extends BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#555555"));
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /** Sets each row's pinyin and index letter (from its target name), then the letters shown. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        List<String> real = new ArrayList<>();
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            StringBuilder pinyin = new StringBuilder();
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            for (int i = 0; i < target.length(); i++) {
                // Each character's pinyin, upper-cased: "北京" gives "BEIJING" and the tag "B", and
                // an empty target gives the tag "#".
                pinyin.append(Pinyin.toPinyin(target.charAt(i)).toUpperCase());
            }
            bean.setBaseIndexPinyin(pinyin.toString());
            String tag = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
            // Each tag is collected once, and its order here does not matter because the shown
            // letters follow ALL.
            if (!real.contains(bean.getBaseIndexTag())) {
                real.add(bean.getBaseIndexTag());
            }
        }
        if (needRealIndex) {
            mIndexDatas = new ArrayList<>();
            for (String letter : ALL) {
                if (real.contains(letter)) {
                    mIndexDatas.add(letter);
                }
            }
        }
        requestLayout();
        invalidate();
        return this;
    }

    /** The position of the first row with this index letter, or -1. */
    public int getPosByTag(String tag) {
        // The first match wins, so a letter leads to the top of its block only when the rows are
        // grouped by tag. The result is an index into mSourceDatas.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }

    private float rowHeight() {
        // Uses at least one slot so an empty letter list never divides by zero. For example, 540
        // px of usable height over 27 letters gives 20 px slots.
        int rows = Math.max(1, mIndexDatas.size());
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = rowHeight();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // ascent is negative and descent positive, so subtracting half their sum puts the
            // middle of the glyphs on the middle of the slot.
            float baseline = getPaddingTop() + h * i + h / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                // With all 27 letters, no top padding and 20 px slots, y = 105 gives index 5,
                // which is "F". The clamp keeps drags above or below the bar on the first or last
                // letter.
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                String tag = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                int position = getPosByTag(tag);
                if (mLayoutManager != null && position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                // Consuming DOWN keeps the MOVE and UP events coming to this view.
                return true;
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }
}
