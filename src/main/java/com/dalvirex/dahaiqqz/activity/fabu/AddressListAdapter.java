/*
 * Feeds a ListView from a list of address predictions, one text row each, and reads the given list
 * on every call.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.SearchAddressListBean;

import java.util.List;

/** 地址搜索结果: one row per prediction, showing its description. */
public class AddressListAdapter extends BaseAdapter {

    private final Context context;
    private final List<SearchAddressListBean.ResultBean.PredictionsBean> list;

    public AddressListAdapter(Context context, List<SearchAddressListBean.ResultBean.PredictionsBean> list) {
        this.context = context;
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
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is; the item layout's root must be a TextView for the
            // cast below to work.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getDescription());
        return convertView;
    }
}
