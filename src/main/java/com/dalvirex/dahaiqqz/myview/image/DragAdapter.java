/*
 * Base adapter for a drag-sortable grid. Subclasses must move the item in their data when
 * onDataModelMove(source, target) is called, and copy views stay off unless a subclass overrides
 * the defaults.
 */
package com.dalvirex.dahaiqqz.myview.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class DragAdapter extends BaseAdapter {

    public abstract void onDataModelMove(int source, int target);

    /**
     * 是否使用副本视图
     */
    public boolean isUseCopyView() {
        return false;
    }

    /**
     * 副本视图，默认没有
     */
    public View copyView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
