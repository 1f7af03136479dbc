/*
 * Callback with two int-position methods, ljzf and shxq1, for separate actions.
 */
package com.dalvirex.dahaiqqz.callback;

//立即支付 回调
public interface LjzfCallBack {
    void ljzf(int position);
    void shxq1(int postion);
}
