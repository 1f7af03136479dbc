/*
 * Binds favourite listings to adapter_zhizu rows. A recycled row carrying a ViewHolder tag is
 * reused; otherwise the layout is inflated and its seven views are cached. Each bind loads the
 * picture and sets the title, a rooms line, the house and rent types and two money fields. Every
 * text is replaced, so nothing from the row's previous item remains.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MyzhizuscListBean;

import java.util.List;

/**
 * The member's favourite listings (rentals or B&B beds), one adapter_zhizu row each: picture,
 * title, rooms, kinds and price.
 */
public class MyzhizuscAdapter extends BaseAdapter {
    List<MyzhizuscListBean.ResultBean> homeminsubean;

    public MyzhizuscAdapter(List<MyzhizuscListBean.ResultBean> list) {
        this.homeminsubean = list;
    }

    @Override
    public int getCount() {
        return homeminsubean.size();
    }

    @Override
    public Object getItem(int position) {
        return homeminsubean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view without a holder tag is inflated again rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_zhizu, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.content1 = (TextView) convertView.findViewById(R.id.content1);
            viewHolder.content2 = (TextView) convertView.findViewById(R.id.content2);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.tv_fuhao = (TextView) convertView.findViewById(R.id.tv_fuhao);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyzhizuscListBean.ResultBean item = homeminsubean.get(position);
        // A path containing "http" is loaded as is; any other value, null included, is prefixed
        // with the server's tenement base path.
        if (item.getImagePath() != null && item.getImagePath().contains("http")) {
            ImagLoaderUtils.showImage2(item.getImagePath(), viewHolder.img);
        } else {
            ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + item.getImagePath(), viewHolder.img);
        }
        viewHolder.title.setText(item.getTitle());
        // Bedroom 2 and washroom 1 give "2室1卫"; without a bedroom count the line is blanked rather
        // than left from the recycled row.
        if (item.getBedroomNum() != null) {
            viewHolder.content.setText(item.getBedroomNum() + "室" + item.getWashroomNum() + "卫");
        } else {
            viewHolder.content.setText("");
        }
        // Null types become empty strings, so a recycled row does not keep the old text.
        viewHolder.content1.setText(item.getHouseType() == null ? "" : item.getHouseType());
        viewHolder.content2.setText(item.getRentType() == null ? "" : item.getRentType());
        viewHolder.price.setText(item.getMoneyUnit());
        viewHolder.tv_fuhao.setText(item.getMoney());
        return convertView;
    }

    /**
     * Caches the row's views in its tag, so a rebind skips findViewById.
     */
    private class ViewHolder {
        TextView title, content, content1, content2, price, tv_fuhao;
        ImageView img;
    }
}
