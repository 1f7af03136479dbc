/*
 * Each method sends one broadcast with action "rongyun" and a "status" extra whose text names the
 * connection outcome.
 */
package com.dalvirex.dahaiqqz.rongyun;

import android.content.Context;
import android.content.Intent;

import io.rong.imlib.RongIMClient;

/** Passes the chat connection's outcome on to the app as a "rongyun" broadcast. */
public class ReceiverUtils {

    public static final String ACTION = "rongyun";

    public static void tokenIncorrect(Context context) {
        send(context, "tokenIncorrect");
    }

    public static void connectSuccess(Context context) {
        send(context, "connectSuccess");
    }

    public static void connectFail(Context context, RongIMClient.ErrorCode errorCode) {
        // The error code follows the colon in its string form, so this is the only status with a
        // variable part.
        send(context, "connectFail:" + errorCode);
    }

    public static void logOnOtherDevice(Context context) {
        send(context, "logOnOtherDevice");
    }

    private static void send(Context context, String status) {
        context.sendBroadcast(new Intent(ACTION).putExtra("status", status));
    }
}
