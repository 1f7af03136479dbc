package com.dalvirex.dahaiqqz.myview.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.dalvirex.dahaiqqz.R;

/** One payment choice in a PayRadioGroup: its label, and a mark on the right that shows whether it is the chosen one. */
public class PayRadioPurified extends RadioButton {

    public PayRadioPurified(Context context) {
        this(context, null);
    }

    public PayRadioPurified(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setChangeImg(0);
    }

    /** Shows the chosen mark when checkedId is this choice's id, else the empty one. */
    public void setChangeImg(int checkedId) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0,
                checkedId == getId() ? R.drawable.pay_checked : R.drawable.pay_unchecked, 0);
    }
}
