/*
 * Callback carrying one int position through mymessage.
 */
package com.dalvirex.dahaiqqz.callback;

public interface GsmessageCallBack {
    void mymessage(int position);
}
