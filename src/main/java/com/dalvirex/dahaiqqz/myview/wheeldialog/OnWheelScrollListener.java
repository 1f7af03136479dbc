/*
 * Callback pair that receives the WheelView when scrolling starts and when it finishes.
 */
package com.dalvirex.dahaiqqz.myview.wheeldialog;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
