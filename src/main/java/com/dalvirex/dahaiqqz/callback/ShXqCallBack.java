/*
 * Callback carrying one int position through shxq.
 */
package com.dalvirex.dahaiqqz.callback;

public interface ShXqCallBack {
    void shxq(int position);
}
