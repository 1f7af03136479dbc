/*
 * Fills adapter_gsmass1 rows with each comment's text, its time and the post it was made on.
 * Delete taps go back through GsmessageCallBack.mymessage with the row's position. The adapter
 * holds the caller's list, so the caller looks the comment up by that position and must notify the
 * adapter after removing it.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.HaiwaiGetmypinglunListBean;
import com.dalvirex.dahaiqqz.callback.GsmessageCallBack;

import java.util.List;

/** My comments, each with the post it was made on; the delete button asks to remove it. */
public class GsMass1Adapter extends BaseAdapter {
    private List<HaiwaiGetmypinglunListBean.ResultBean> list;
    private GsmessageCallBack callBack;

    public GsMass1Adapter(List<HaiwaiGetmypinglunListBean.ResultBean> list, GsmessageCallBack callBack) {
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
            // Rows are inflated once and then reused. Every field below is rewritten on each call,
            // so a reused row shows no old data.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gsmass1, parent, false);
        }
        HaiwaiGetmypinglunListBean.ResultBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.time)).setText(bean.getCreateDate());
        ((TextView) convertView.findViewById(R.id.tv_becontent)).setText("评论了：" + bean.getOverSeaContent());
        // The listener is set anew on every bind so a reused row reports the position it now
        // shows, not the one it had before.
        convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.mymessage(position);
            }
        });
        return convertView;
    }
}
