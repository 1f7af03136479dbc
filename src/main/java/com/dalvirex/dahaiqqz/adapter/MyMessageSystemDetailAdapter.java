/*
 * Binds system messages to item_message_system rows. A row is inflated only when no recycled view
 * is given, and the two text views are found again on each call. The list is the caller's and
 * every method reads it directly, so it must be non-null.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.XTXXListBean;

import java.util.List;

/** Rows of the system message list: the text and when it was sent. */
public class MyMessageSystemDetailAdapter extends BaseAdapter {
    private List<XTXXListBean.ResultBean> list;

    public MyMessageSystemDetailAdapter(List<XTXXListBean.ResultBean> list) {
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
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_system, parent, false);
        }
        XTXXListBean.ResultBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateDate());
        return convertView;
    }
}
