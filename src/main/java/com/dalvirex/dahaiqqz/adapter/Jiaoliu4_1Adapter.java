/*
 * Shows a list of post results as ListView rows built from the shared jiaoliu layout, one row per
 * list element. getView inflates a row only when no tagged view can be reused, and keeps the
 * looked-up child views in a ViewHolder stored as the view's tag. It then fills in the nickname,
 * the first post image, the head image, the creation date, the content and the title from the
 * element at that position. The list is read on each call, so the rows follow the caller's list
 * whenever the ListView asks for views again.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MysheghuoscListBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;

import java.util.List;

public class Jiaoliu4_1Adapter extends BaseAdapter {
private Context context;
    /**
     * Holds the caller's list by reference. getCount, getItem and getView all index into it, so
     * its size must match the positions the ListView asks for.
     */
    private List<MysheghuoscListBean.ResultBean> imgList;
    ShXqCallBack callBack;

    public Jiaoliu4_1Adapter(Context context, List<MysheghuoscListBean.ResultBean> imgList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imgList;
        this.callBack = callBack;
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
        // The row id is just the position, so ids shift when elements are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view with no tag is handled like a missing view and inflated again. This
        // keeps the cast in the else branch from ever seeing a null holder.
        if (convertView == null || convertView.getTag() == null) {
            // The parent is passed so the row gets its layout params, and attachToRoot is false
            // because the ListView adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_jiaoliu, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.touxiang = (CircleImageView) convertView.findViewById(R.id.touxiang);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.iv_txhuiyuan = (ImageView) convertView.findViewById(R.id.iv_txhuiyuan);
            viewHolder.img=(ImageView) convertView.findViewById(R.id.img);
            // Storing the holder means a reused row skips all the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(imgList.get(position).getNickName());
        // A null or empty image list throws on get(0). The catch then clears the image, so this row
        // does not keep an earlier item's image.
        try {
            // relative image paths are resolved against the server address
            if (imgList.get(position).getImages() != null && imgList.get(position).getImages().get(0).contains("http")) {
                ImagLoaderUtils.showImage2(imgList.get(position).getImages().get(0), viewHolder.img);
            } else {
                ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + imgList.get(position).getImages().get(0), viewHolder.img);
            }
        }catch (Exception ex){
            viewHolder.img.setImageDrawable(null);
        }

        // The head image URL is passed as it is, with no server prefix, unlike the post image
        // above.
        ImagLoaderUtils.showImage(imgList.get(position).getHeadImage(), viewHolder.touxiang);
        viewHolder.time.setText(imgList.get(position).getCreateDate());
        viewHolder.content.setText(imgList.get(position).getContent());
        // A null title is not equal to "", so it takes the visible branch. Both branches set
        // visibility, which a recycled row needs because it may still be GONE from an earlier
        // item.
        if (!"".equals(imgList.get(position).getTitle())) {
            viewHolder.tv_title.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setText(imgList.get(position).getTitle());
        } else {
            viewHolder.tv_title.setVisibility(View.GONE);
        }



        return convertView;
    }


    /**
     * Caches the row's child views so they are looked up once per inflated row.
     */
    private class ViewHolder {
        CircleImageView touxiang;
        TextView name;
        TextView time;
        TextView content;
        ImageView iv_txhuiyuan;
        ImageView img;
        TextView tv_title;
    }


}
