/*
 * Shows plain strings, one per grid cell. Each cell is a centred, padded TextView created in code
 * and reused on recycling, and getItem returns the string itself.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The facilities (设施) of a listing, one name per grid cell. */
public class SheshiAdapter extends BaseAdapter {

    private List<String> facilities;

    public SheshiAdapter(List<String> facilities) {
        this.facilities = facilities;
    }

    @Override
    public int getCount() {
        return facilities.size();
    }

    @Override
    public Object getItem(int position) {
        return facilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every cell this adapter hands out is a TextView.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            // Padding is in pixels, 12 above and below, and is not density-scaled.
            textView.setPadding(0, 12, 0, 12);
        }
        textView.setText(facilities.get(position));
        return textView;
    }
}
