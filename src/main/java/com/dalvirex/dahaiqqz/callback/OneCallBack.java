/*
 * Callback carrying one int position through oneOpera.
 */
package com.dalvirex.dahaiqqz.callback;

public interface OneCallBack {

    void oneOpera(int pos);
}
