/*
 * Rewrites an amount field as it is typed. onTextChanged fixes the text in three steps and writes
 * it back only when the result differs, then moves the cursor to the end. The other two callbacks
 * do nothing.
 */
package com.dalvirex.dahaiqqz.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps an amount field to a plain amount: at most two decimals, "0." before a leading point, no leading zeros. */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The fixed text is built from a copy of the current text, so it can be compared with the
        // original at the end.
        String text = s.toString();
        String fixed = text.startsWith(".") ? "0" + text : text;
        int point = fixed.indexOf('.');
        // This keeps two digits after the point. For "3.456" the point is at 1, so 5 - 1 - 1 = 3
        // digits follow, which is more than 2, and substring(0, 4) gives "3.45".
        if (point >= 0 && fixed.length() - point - 1 > 2) {
            fixed = fixed.substring(0, point + 3);
        }
        // One leading zero is dropped unless a point follows it: "05" becomes "5" and "0.5" is
        // kept. A run such as "007" loses only one zero per call.
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        // Writing back only on change stops setText from rewriting the field again and again when
        // it calls this watcher.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
