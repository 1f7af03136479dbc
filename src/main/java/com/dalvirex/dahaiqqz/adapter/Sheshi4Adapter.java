/*
 * Builds each grid cell in code as a centred TextView with vertical padding instead of inflating a
 * layout, and sets it to the name of the facility at that position.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.bean.MinsuxqBean;

import java.util.List;

/** The facilities of a B&B, one name per grid cell. */
public class Sheshi4Adapter extends BaseAdapter {

    private List<MinsuxqBean.ResultBean.FacilityBean> list;

    public Sheshi4Adapter(List<MinsuxqBean.ResultBean.FacilityBean> list) {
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
        // The cast relies on the grid recycling only cells this adapter made, which holds while it
        // supplies a single view type.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            // setPadding takes pixels, so the 12 is not scaled by screen density.
            textView.setPadding(0, 12, 0, 12);
        }
        textView.setText(list.get(position).getName());
        return textView;
    }
}
