/*
 * Serves a fixed array to a wheel. An item's text is its toString, the count is the array length,
 * and the maximum length is whatever value the constructor stored.
 */
package com.dalvirex.dahaiqqz.myview.wheeldialog;

public class LocaWheelAdapter<T> implements WheelAdapter {

    public static final int DEFAULT_LENGTH = -1;
    // items
    private T[] items;
    // length
    private int length;
    private String format;

    public LocaWheelAdapter(T[] items, int length) {
        this.items = items;
        this.length = length;
    }

    /**
     * Constructor
     *
     * @param items
     */
    public LocaWheelAdapter(T[] items) {
        this.items = items;
        this.length = length;
    }

    @Override
    public String getItem(int index) {
        // An index below 0, or at or past the array length, returns null instead of throwing.
        if (index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        return length;
    }
}
