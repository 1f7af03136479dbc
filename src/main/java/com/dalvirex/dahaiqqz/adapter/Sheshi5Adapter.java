/*
 * Makes each grid cell in code as a centred TextView, reused when the grid passes one back. It
 * writes the note's title and value joined by a full-width colon.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.bean.MinsuxuzhiBean;

import java.util.List;

/** The booking notes of a B&B (lease, check-in and out, fees), "title: value" per grid cell. */
public class Sheshi5Adapter extends BaseAdapter {

    private List<MinsuxuzhiBean> list;

    public Sheshi5Adapter(List<MinsuxuzhiBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are always TextViews made below, so the cast holds while this adapter has
        // one view type.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 12, 0, 12);
        }
        // For example, title "入住" and value "14:00" give "入住：14:00".
        textView.setText(list.get(position).getTitle1() + "：" + list.get(position).getValue1());
        return textView;
    }
}
