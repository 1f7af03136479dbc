package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

/**
 * The picture grid of a post in a list: one square-ish cell per image. A path without "http" is
 * on the server and gets its address prefixed.
 */
public class ImgAdapter extends BaseAdapter {

    private List<String> images;

    /** The cells take their context from the grid; callers pass theirs too. */
    public ImgAdapter(List<String> images, Context context) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(parent.getContext());
            int height = (int) (100 * parent.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String path = images.get(position);
        if (path != null && path.contains("http")) {
            ImagLoaderUtils.showImage2(path, imageView);
        } else {
            ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + path, imageView);
        }
        return imageView;
    }
}
