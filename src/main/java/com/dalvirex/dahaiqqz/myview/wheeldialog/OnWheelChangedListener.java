package com.dalvirex.dahaiqqz.myview.wheeldialog;

public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel wheel view whose state has changed
     * @param oldValue   old current value
     * @param newValue   new current value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
