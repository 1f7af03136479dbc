/*
 * Shows a user's own published posts as ListView rows on the shared jiaoliu layout, using the same
 * reuse scheme of a ViewHolder kept as the view tag. For each position it sets a marker from the
 * post status, the nickname and the head image, prefixing relative paths with the server address.
 * It then sets the date, the content, an optional title, a badge driven by vStatus and the first
 * post image. Every status-driven view is set on both branches, so rows reused for other positions
 * show only the current element's state.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MyfabusheghuolistBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;
import com.dalvirex.dahaiqqz.myview.CircleImageView;

import java.util.List;

public class Jiaoliu5Adapter extends BaseAdapter {
    private Context context;
    private List<MyfabusheghuolistBean.ResultBean> imgList;
    /**
     * Stored only by the three-argument constructor.
     */
    ShXqCallBack callBack;

    public Jiaoliu5Adapter(Context context, List<MyfabusheghuolistBean.ResultBean> imgList, ShXqCallBack callBack) {
        this.context = context;
        this.imgList = imgList;
        this.callBack = callBack;
    }
    /**
     * Constructor for callers without a callback. The callBack field keeps its default null value.
     */
    public Jiaoliu5Adapter(Context context, List<MyfabusheghuolistBean.ResultBean> imgList) {
        this.context = context;
        this.imgList = imgList;
        callBack = callBack;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int i) {
        return imgList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflation happens only when there is no reusable tagged view. Otherwise the cached
        // holder is taken from the tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_jiaoliu, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.touxiang = (CircleImageView) convertView.findViewById(R.id.touxiang);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.iv_txhuiyuan = (ImageView) convertView.findViewById(R.id.iv_txhuiyuan);
            viewHolder.img=(ImageView) convertView.findViewById(R.id.img);
            viewHolder.tv_weifabu=(ImageView) convertView.findViewById(R.id.tv_weifabu);
            viewHolder.ll_item=(LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only status "3" shows the marker. "1", any other value and null all hide it. For
        // example, status "2" goes to the last branch and sets GONE. Setting it on every branch
        // clears a marker left on a recycled row.
        if ("1".equals(imgList.get(i).getStatus())) {
            viewHolder.tv_weifabu.setVisibility(View.GONE);
        }else if("3".equals(imgList.get(i).getStatus())){
            viewHolder.tv_weifabu.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_weifabu.setVisibility(View.GONE);
        }
        viewHolder.name.setText(imgList.get(i).getNickName());
        // relative image paths are resolved against the server address
        if (imgList.get(i).getHeadImage() != null && imgList.get(i).getHeadImage().contains("http")) {
            ImagLoaderUtils.showImage(imgList.get(i).getHeadImage(), viewHolder.touxiang);
        } else {
            ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" + imgList.get(i).getHeadImage(), viewHolder.touxiang);
        }
        viewHolder.time.setText(imgList.get(i).getCreateDate());
        viewHolder.content.setText(imgList.get(i).getContent());
        // An empty title hides the title view. Any other value, including null, makes it visible
        // and sets it as the text.
        if(!"".equals(imgList.get(i).getTitle())){
            viewHolder.tv_title.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setText(imgList.get(i).getTitle());
        }else{
            viewHolder.tv_title.setVisibility(View.GONE);
        }
        // vStatus "4" shows the badge image. Every other value, null included, hides it.
        if ("4".equals(imgList.get(i).getvStatus())) {
            viewHolder.iv_txhuiyuan.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_txhuiyuan.setVisibility(View.GONE);
        }
        // The first image gets the same prefix rule as the head image. A null or empty image list
        // throws on get(0) and is caught, so no image is loaded and the image view is cleared.
        try {
            if (imgList.get(i).getImages() != null && imgList.get(i).getImages().get(0).contains("http")) {
                ImagLoaderUtils.showImage2(imgList.get(i).getImages().get(0), viewHolder.img);
            }else{
                ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + imgList.get(i).getImages().get(0), viewHolder.img);
            }
        } catch (Exception e) {
            viewHolder.img.setImageDrawable(null);
        }

        return convertView;
    }


    /**
     * Caches the row's child views. The tv_weifabu marker is an ImageView even though its name
     * starts with tv.
     */
    private class ViewHolder {
        CircleImageView touxiang;
        TextView name;
        TextView time;
        TextView content;
        ImageView iv_txhuiyuan;
        ImageView img;
        ImageView tv_weifabu;
        LinearLayout ll_item;
        TextView tv_title;
    }


}
