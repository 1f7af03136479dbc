/*
 * Binds each reply in MemessageListBean to an adapter_pinglun row: the replier's name, avatar,
 * text and time, plus the comment it answers, prefixed with 我的评论. A tap anywhere on the row calls
 * GsmessageCallBack.mymessage with its position. The caller then picks the entry from its own
 * list, which is the same list this adapter reads.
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
import com.dalvirex.dahaiqqz.bean.MemessageListBean;
import com.dalvirex.dahaiqqz.callback.GsmessageCallBack;

import java.util.List;

/** My messages: each reply to my comments, with the comment it answers; a tap starts a reply. */
public class GsMassAdapter extends BaseAdapter {
    private List<MemessageListBean.ResultBean> list;
    private GsmessageCallBack callBack;

    public GsMassAdapter(List<MemessageListBean.ResultBean> list, GsmessageCallBack callBack) {
        this.list = list;
        this.callBack = callBack;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pinglun, parent, false);
        }
        MemessageListBean.ResultBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getNickName());
        ((TextView) convertView.findViewById(R.id.content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.time)).setText(bean.getCreateDate());
        TextView beContent = (TextView) convertView.findViewById(R.id.tv_becontent);
        // Made visible on every bind, so any row in this list shows the quoted comment line.
        beContent.setVisibility(View.VISIBLE);
        beContent.setText("我的评论：" + bean.getBeContent());
        // The avatar URL is passed to the loader exactly as the bean holds it.
        ImagLoaderUtils.showImage(bean.getHeadImage(), (ImageView) convertView.findViewById(R.id.touxiang));
        // Reset on each bind so a recycled row reports the position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.mymessage(position);
            }
        });
        return convertView;
    }
}
