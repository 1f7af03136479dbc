/*
 * Binds favourite butler posts to adapter_my_guanjia_list rows, reusing the holder in a recycled
 * row's tag or inflating and caching seven views. Each bind fills the author, avatar, date, title
 * and body from the post at that position. It then gives the row's three-column grid a new
 * Img1Adapter over that post's images.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MysheghuoscListBean;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.MyGridView;

import java.util.List;

/**
 * The member's favourite butlers: author, date, title and pictures of each post. A tap on a row
 * reaches the list's own item listener.
 */
public class MyCollectionGuanjiaListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as passed, not copied; its order is the order of the rows.
     */
    private List<MysheghuoscListBean.ResultBean> imgList;

    public MyCollectionGuanjiaListAdapter(Context context, List<MysheghuoscListBean.ResultBean> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is inflated again instead of being cast.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_my_guanjia_list, parent, false);
            holder = new ViewHolder();
            holder.touxiang = (CircleImageView) convertView.findViewById(R.id.touxiang);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            convertView.setTag(holder);
        }
        MysheghuoscListBean.ResultBean item = imgList.get(position);
        holder.name.setText(item.getNickName());
        ImagLoaderUtils.showImage(item.getHeadImage(), holder.touxiang);
        holder.time.setText(item.getCreateDate());
        holder.tv_title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        // The type label is hidden in every row of this list.
        holder.tv_type.setVisibility(View.GONE);
        holder.gridView.setNumColumns(3);
        // A fresh grid adapter is made on every bind, so a recycled row never keeps the previous
        // post's images.
        holder.gridView.setAdapter(new Img1Adapter(item.getImages()));
        // The grid would take the row's taps; the row itself opens the post.
        holder.gridView.setClickable(false);
        // These grid settings are repeated on each bind because the grid belongs to a recycled
        // holder.
        holder.gridView.setEnabled(false);
        return convertView;
    }

    /**
     * Holds the row's views, found once when the row is inflated and reused on every later bind.
     */
    private class ViewHolder {
        CircleImageView touxiang;
        TextView name, time, content, tv_title, tv_type;
        MyGridView gridView;
    }
}
