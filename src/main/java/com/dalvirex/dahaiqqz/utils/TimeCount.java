package com.dalvirex.dahaiqqz.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down on the code button, which stays disabled until the time is up. */
public class TimeCount extends CountDownTimer {

    private final TextView button;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
