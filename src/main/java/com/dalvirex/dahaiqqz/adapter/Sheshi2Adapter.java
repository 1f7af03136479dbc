/*
 * Puts each facility's name into an adapter_sheshi2 cell, inflating only when no recycled view is
 * given. The wildcard list type lets a subclass pass a list of a FacilityBean subtype, as
 * Sheshi3Adapter does with check-in rules.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.ZhizuxqBean;

import java.util.List;

/** A rental's facilities (air conditioning, washing machine...) in the detail page's grid, one name per cell; the check-in rules' grid is the same. */
public class Sheshi2Adapter extends BaseAdapter {
    /**
     * Only read here: getCount sizes it and getView takes each element's name.
     */
    List<? extends ZhizuxqBean.ResultBean.FacilityBean> list;

    public Sheshi2Adapter(List<? extends ZhizuxqBean.ResultBean.FacilityBean> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sheshi2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return convertView;
    }
}
