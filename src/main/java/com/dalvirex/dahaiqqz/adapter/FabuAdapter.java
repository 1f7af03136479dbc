/*
 * Fills a ListView with MyfabuzhizulistBean listings using the view-holder pattern on
 * adapter_zhizu rows. getView inflates a row and caches its child views in a tag, or reuses a
 * tagged convertView. It then writes the image, title, room counts, type labels, price and a
 * tv_weifabu marker whose visibility depends on the listing's status. The list passed in is kept
 * by reference, so it decides getCount and getItem.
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
import com.dalvirex.dahaiqqz.bean.MyfabuzhizulistBean;

import java.util.List;

public class FabuAdapter extends BaseAdapter {
    List<MyfabuzhizulistBean.ResultBean> homeminsubean;

    public FabuAdapter(List<MyfabuzhizulistBean.ResultBean> shopList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A convertView without a tag cannot supply cached views, so it is replaced by a freshly
        // inflated row just like a missing one.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_zhizu, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.danwei = (TextView) convertView.findViewById(R.id.danwei);
            viewHolder.tv_weifabu = (ImageView) convertView.findViewById(R.id.tv_weifabu);
            viewHolder.tv_fuhao = (TextView) convertView.findViewById(R.id.tv_fuhao);
            viewHolder.content1 = (TextView) convertView.findViewById(R.id.content1);
            viewHolder.content2 = (TextView) convertView.findViewById(R.id.content2);
            // The holder is stored in the tag so that the else branch can recover it on reuse
            // without calling findViewById again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Image paths containing "http" are used directly. Anything else, null included, is
        // prefixed with a fixed server address.
        if (homeminsubean.get(position).getImagePath() != null && homeminsubean.get(position).getImagePath().contains("http")) {
            ImagLoaderUtils.showImage2(homeminsubean.get(position).getImagePath(), viewHolder.img);
        } else {
            ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + homeminsubean.get(position).getImagePath(), viewHolder.img);
        }
        viewHolder.title.setText(homeminsubean.get(position).getTitle());
        // Shows counts as, for example, "3室2卫" for 3 bedrooms and 2 washrooms.
        viewHolder.content.setText(homeminsubean.get(position).getBedroomNum() + "室" + homeminsubean.get(position).getWashroomNum() + "卫");
        // A null house type or rent type shows as an empty string rather than "null", and the "" +
        // concatenation turns the value into text.
        viewHolder.content1.setText(homeminsubean.get(position).getHouseType() == null ? "" : "" + homeminsubean.get(position).getHouseType());
        viewHolder.content2.setText(homeminsubean.get(position).getRentType() == null ? "" : "" + homeminsubean.get(position).getRentType());
        viewHolder.price.setText(homeminsubean.get(position).getMoneyUnit());
        // The money value is printed only when non-null. Otherwise the field is cleared, which
        // also wipes any text left from a reused row.
        viewHolder.tv_fuhao.setText(homeminsubean.get(position).getMoney() == null ? "" : "" + homeminsubean.get(position).getMoney());
        // tv_weifabu is visible only for status "3". Status "1" and every other value hide it, so
        // a recycled row never keeps a stale marker.
        if ("1".equals(homeminsubean.get(position).getStatus())) {
            viewHolder.tv_weifabu.setVisibility(View.GONE);
        } else if ("3".equals(homeminsubean.get(position).getStatus())) {
            viewHolder.tv_weifabu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_weifabu.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Per-row cache of child views. danwei is looked up but is not written in getView.
     */
    private class ViewHolder {

        TextView title, content, price, danwei, tv_fuhao, content1, content2;
        ImageView img, tv_weifabu;
    }
}
