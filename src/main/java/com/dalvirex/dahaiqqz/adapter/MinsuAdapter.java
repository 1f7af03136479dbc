/*
 * Binds homestay results to adapter_minsu rows. Each getView call reuses the ViewHolder stored in
 * a recycled row's tag; otherwise it inflates the layout and caches the row's five views. The list
 * is held as passed, not copied, so the caller's changes appear after notifyDataSetChanged.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.HomeMinsuBean;

import java.util.List;

/**
 * The homestay list: picture, title, rent type and house type, area and the price a night, as
 * the homestay's detail screen words them.
 */
public class MinsuAdapter extends BaseAdapter {
    /**
     * Shared with the caller and read directly by getCount, getItem and getView, so it must not be
     * null.
     */
    List<HomeMinsuBean.ResultBean> homeminsubean;

    public MinsuAdapter(List<HomeMinsuBean.ResultBean> shopList) {
        this.homeminsubean = shopList;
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
        // Ids are simply positions, so an id does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is treated like no view at all and is inflated
        // afresh.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_minsu, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        }
        HomeMinsuBean.ResultBean bean = homeminsubean.get(position);
        String image = bean.getImagePath();
        // A path containing "http" is used as a full URL; any other value, null included, is
        // appended to the server's tenement base path.
        if (image != null && image.contains("http")) {
            ImagLoaderUtils.showImage2(image, holder.img);
        } else {
            ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + image, holder.img);
        }
        holder.title.setText(bean.getTitle());
        // Rent type "1" gives the whole-unit label; every other value, null included, gives the
        // single-room label.
        String rent = "1".equals(bean.getRentType()) ? "整套出租" : "单间出租";
        // For example, rent type "1" with house type "Loft" shows "整套出租  |  Loft"; an empty or
        // null house type shows the rent label alone.
        holder.content.setText(TextUtils.isEmpty(bean.getHouseType()) ? rent : rent + "  |  " + bean.getHouseType());
        holder.address.setText(bean.getCounty());
        // Money "300" is shown as "￥300每晚", which is the nightly price.
        holder.price.setText("￥" + bean.getMoney() + "每晚");
        return convertView;
    }

    /**
     * Row views are found once per inflated row and kept in its tag, so rebinding skips
     * findViewById.
     */
    private class ViewHolder {
        ImageView img;
        TextView title, content, address, price;
    }
}
