/*
 * Binds rental-listing records into rows that show an image, title, room counts, money, unit, and
 * optional house-type and rent-type lines. The image path becomes a full URL when it lacks "http".
 * Each optional line is hidden when its value is empty, so a row shows only the tags its record
 * has.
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
import com.dalvirex.dahaiqqz.bean.HomeZhizuBean;

import java.util.List;

public class ZhizuAdapter extends BaseAdapter {
    /**
     * The list is used by reference, and getCount, getItem and getView all index into it.
     */
    List<HomeZhizuBean.ResultBean> homezhizubean ;

    public ZhizuAdapter(List<HomeZhizuBean.ResultBean>  shopList) {
        this.homezhizubean = shopList;
    }

    @Override
    public int getCount() {
        return homezhizubean.size();
    }

    @Override
    public Object getItem(int position) {
        return homezhizubean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row is recycled only if its tag holds a ViewHolder; otherwise it is inflated and its
        // lookups are cached.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_zhizu, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.content1 = (TextView) convertView.findViewById(R.id.content1);
            holder.content2 = (TextView) convertView.findViewById(R.id.content2);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.danwei = (TextView) convertView.findViewById(R.id.danwei);
            holder.tv_fuhao = (TextView) convertView.findViewById(R.id.tv_fuhao);
            convertView.setTag(holder);
        }

        // A path containing "http" anywhere is taken as a full URL. Any other value, including
        // null, is appended to the fixed server base. For example, "a.jpg" becomes base + "a.jpg",
        // and a null path becomes base + "null".
        if(homezhizubean.get(position).getImagePath()!=null&&homezhizubean.get(position).getImagePath().contains("http")){
            //已是完整的图片路径
            ImagLoaderUtils.showImage2(homezhizubean.get(position).getImagePath(), holder.img);
        }else {
            ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + homezhizubean.get(position).getImagePath(), holder.img);
        }

        holder.title.setText(homezhizubean.get(position).getTitle());
        // Joins the counts with the room and bath characters, so 2 bedrooms and 1 washroom gives
        // "2室1卫".
        holder.content.setText(homezhizubean.get(position).getBedroomNum() + "室" + homezhizubean.get(position).getWashroomNum() + "卫");
        // The unit text goes into the price view, while the money value goes into tv_fuhao. The +
        // "" turns the money value into a string before it is shown.
        holder.price.setText(homezhizubean.get(position).getMoneyUnit());
        holder.tv_fuhao.setText(homezhizubean.get(position).getMoney() + "");

        // Null or empty hides the line. VISIBLE is set again in the other branch because a
        // recycled row may have been hidden for an earlier record.
        if(TextUtils.isEmpty(homezhizubean.get(position).getHouseType())){
            holder.content1.setVisibility(View.GONE);
        }else{
            holder.content1.setVisibility(View.VISIBLE);
            holder.content1.setText(homezhizubean.get(position).getHouseType());
        }


        if(TextUtils.isEmpty(homezhizubean.get(position).getRentType())){
            holder.content2.setVisibility(View.GONE);
        }else{
            holder.content2.setVisibility(View.VISIBLE);
            holder.content2.setText(homezhizubean.get(position).getRentType());
        }

        return convertView;
    }

    private class ViewHolder {

        ImageView img;
        TextView title, content,content1,content2,price,tv_fuhao,danwei;

    }
}
