/*
 * Wheel data contract: item text by index, the item count and a maximum length.
 */
package com.dalvirex.dahaiqqz.myview.wheeldialog;

public interface WheelAdapter {

    String getItem(int index);

    int getItemsCount();

    int getMaximumLength();
}
