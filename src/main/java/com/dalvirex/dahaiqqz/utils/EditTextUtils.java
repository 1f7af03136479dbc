package com.dalvirex.dahaiqqz.utils;

import android.widget.EditText;

/** Input rules for edit fields. */
public class EditTextUtils {

    /** Keeps a price field to a plain amount with at most two decimals. */
    public static void setPricePoint(EditText editText) {
        editText.addTextChangedListener(new MoneyTextWatcher(editText));
    }
}
