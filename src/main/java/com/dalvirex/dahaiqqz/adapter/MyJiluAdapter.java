/*
 * Shows deposit records as adapter_jilu rows. A row is inflated only when no recycled view is
 * given, and its five text views are looked up on every bind because there is no holder. The
 * numeric status code goes through statusText to a Chinese label before it is shown.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.FbjiluListBean;

import java.util.List;

/** Deposit records of one published house: payer, order number, amount, status and date. */
public class MyJiluAdapter extends BaseAdapter {

    private final Context context;
    private final List<FbjiluListBean.ResultBean> list;

    public MyJiluAdapter(Context context, List<FbjiluListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return list != null ? list.size() : 0;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_jilu, parent, false);
        }
        // Every text field is rewritten on each bind, so a recycled row keeps nothing from its
        // previous record.
        FbjiluListBean.ResultBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getNickName());
        ((TextView) convertView.findViewById(R.id.tv_ordersn)).setText("订单号：" + bean.getOrderSn());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText("¥" + bean.getPayPrice());
        ((TextView) convertView.findViewById(R.id.tv_zfzt)).setText(statusText(bean.getStatus()));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateDate());
        return convertView;
    }

    /** The deposit order statuses as the order list names them. */
    private static String statusText(String status) {
        // Codes "1" to "6" map to awaiting payment, paid, refunding, refunded awaiting
        // confirmation, refund failed and refund succeeded.
        if ("1".equals(status)) {
            return "待支付";
        } else if ("2".equals(status)) {
            return "已支付";
        } else if ("3".equals(status)) {
            return "退款中";
        } else if ("4".equals(status)) {
            return "已退款待确认";
        } else if ("5".equals(status)) {
            return "退款失败";
        } else if ("6".equals(status)) {
            return "退款成功";
        }
        // Any other code, null or unknown, falls through to the expired label.
        return "已过期";
    }
}
