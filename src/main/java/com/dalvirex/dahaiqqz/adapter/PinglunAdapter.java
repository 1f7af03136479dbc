/*
 * Binds comments to adapter_pinglun rows. A row is inflated only when no view is recycled, and
 * each view is found again on every call. The name line is built from the author and, for a reply,
 * the member being answered. The avatar is loaded through ImagLoaderUtils.showImage.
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
import com.dalvirex.dahaiqqz.bean.GspinglunBean;

import java.util.List;

/** Comments of an overseas post; a reply shows whom it answers after its author's name. */
public class PinglunAdapter extends BaseAdapter {
    private List<GspinglunBean.ResultBean> list;

    public PinglunAdapter(List<GspinglunBean.ResultBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pinglun, parent, false);
        }
        GspinglunBean.ResultBean bean = list.get(position);
        String name = bean.getNickName();
        // For example, author "A" replying to "B" shows "A 回复 B"; a null or empty target shows
        // just "A".
        if (bean.getBeMemberName() != null && !"".equals(bean.getBeMemberName())) {
            name = name + " 回复 " + bean.getBeMemberName();
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(name);
        ((TextView) convertView.findViewById(R.id.content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.time)).setText(bean.getCreateDate());
        ImagLoaderUtils.showImage(bean.getHeadImage(), (ImageView) convertView.findViewById(R.id.touxiang));
        return convertView;
    }
}
