package com.dalvirex.dahaiqqz.myview.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Group of payment choices (PayRadioPurified children): one is checked at a time, and the
 * listener hears of each change with the group and the checked child's id.
 */
public class PayRadioGroup extends RadioGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(PayRadioGroup group, int checkedId);
    }

    public PayRadioGroup(Context context) {
        super(context);
    }

    public PayRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.onCheckedChanged(PayRadioGroup.this, checkedId);
            }
        });
    }
}
