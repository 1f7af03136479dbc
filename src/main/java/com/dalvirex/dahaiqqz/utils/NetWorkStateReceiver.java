package com.dalvirex.dahaiqqz.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives connectivity changes and tells the user when the connection is lost. */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.show(context, "请检查您的网络");
        }
    }
}
