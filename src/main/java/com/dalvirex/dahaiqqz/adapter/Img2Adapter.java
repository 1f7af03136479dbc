/*
 * Shows one picture per image URL in a grid. It inflates adapter_img2 for each new cell and reuses
 * that cell afterwards. Each URL goes unchanged to ImagLoaderUtils.showImage.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;

import java.util.List;

/** Image grid of an overseas post: one picture per cell, from the post's image URLs. */
public class Img2Adapter extends BaseAdapter {
    private List<String> list;

    public Img2Adapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // One cell per URL, so an empty list gives an empty grid.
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_img2, parent, false);
        }
        ImagLoaderUtils.showImage(list.get(position), (ImageView) convertView.findViewById(R.id.iv_img));
        return convertView;
    }
}
