/*
 * Feeds a list of MinsuBean.ResultBean orders into a list widget, one adapter_order row per entry.
 * getView reuses a row's ViewHolder through the view tag. It then picks the status label and the
 * action button from the order's status, and fills the remaining fields from the same entry.
 * Button taps are not handled here; they go to the LjzfCallBack passed in, together with the row
 * position. The list is held by reference, so a caller that changes it must call
 * notifyDataSetChanged before the rows refresh.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MinsuBean;
import com.dalvirex.dahaiqqz.callback.LjzfCallBack;

import java.util.List;

public class MyDingdan1Adapter extends BaseAdapter {

    List<MinsuBean.ResultBean> zhizuorderlist;
    LjzfCallBack callBack;

    public MyDingdan1Adapter(List<MinsuBean.ResultBean> zhizuorderlist, LjzfCallBack callBack) {
        this.zhizuorderlist = zhizuorderlist;
        this.callBack=callBack;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so they rely
        // on positions staying below getCount.
        return zhizuorderlist != null ? zhizuorderlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return zhizuorderlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an order when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view without a tag is inflated afresh, so the cast below only ever meets a
        // view this adapter tagged with a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every bind because rows are recycled; without it a row would keep
        // whatever state its previous position left.
        holder.ll_time.setVisibility(View.VISIBLE);
//        订单状态 1：待付款，2：已支付，3：已完成，其他：过期
        Log.e("aaaa",""+zhizuorderlist.size());
        // The status is joined to an empty string so it compares as text whatever its declared
        // type: a status of 1 or "1" matches here. Anything outside 1 to 3, including null,
        // reaches the expired branch. Each button listener is replaced on every bind and captures
        // this call's position, so a recycled row reports its new index.
        if ("1".equals(""+zhizuorderlist.get(position).getStatus())){
            holder.itemOrderStatus.setText("待付款");
            holder.quedingBtn.setVisibility(View.VISIBLE);
            holder.quedingBtn.setText("立即支付");
            holder.quedingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    callBack.ljzf(position);
                }
            });

        }else if ("2".equals(""+zhizuorderlist.get(position).getStatus())){
            holder.itemOrderStatus.setText("已支付");
            holder.quedingBtn.setVisibility(View.VISIBLE);
            holder.quedingBtn.setText("退押金");
            holder.quedingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    callBack.shxq1(position);
                }
            });

        }else if ("3".equals(""+zhizuorderlist.get(position).getStatus())){
            holder.itemOrderStatus.setText("已完成");
            holder.quedingBtn.setVisibility(View.GONE);
        }else {
            holder.itemOrderStatus.setText("过期");
            holder.quedingBtn.setVisibility(View.GONE);
        }
        holder.title.setText(zhizuorderlist.get(position).getTitle());

        if ("1".equals(zhizuorderlist.get(position).getRentType())){
            holder.tvCzfs.setText("整租");
        }else  if ("2".equals(zhizuorderlist.get(position).getRentType())){
            holder.tvCzfs.setText("分租");
        }

        // For 2 bedrooms and 1 washroom this shows 2卧1卫; likewise tvYe below shows 共3晚 for 3 days.
        holder.tvHuxing.setText(zhizuorderlist.get(position).getBedroomNum()+"卧"+zhizuorderlist.get(position).getWashroomNum()+"卫");
        holder.tvZujin.setText("￥"+zhizuorderlist.get(position).getPayPrice());
        holder.tvDingjin.setText("￥"+zhizuorderlist.get(position).getDeposit());
        holder.tvShijian.setText(zhizuorderlist.get(position).getStartDate()+"至"+zhizuorderlist.get(position).getEndDate());
        holder.tvYe.setText("共"+zhizuorderlist.get(position).getDays()+"晚");
        holder.tvOrdertime.setText(zhizuorderlist.get(position).getCreateDate());

        return convertView;
    }

    /**
     * Holds the row's views so getView avoids repeated lookups; it is stored as the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.item_order_id)
        TextView itemOrderId;
        @Bind(R.id.item_order_status)
        TextView itemOrderStatus;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.tv_czfs)
        TextView tvCzfs;
        @Bind(R.id.tv_huxing)
        TextView tvHuxing;
        @Bind(R.id.tv_zujin)
        TextView tvZujin;
        @Bind(R.id.tv_dingjin)
        TextView tvDingjin;
        @Bind(R.id.tv_shijian)
        TextView tvShijian;
        @Bind(R.id.tv_ye)
        TextView tvYe;
        @Bind(R.id.tv_ordertime)
        TextView tvOrdertime;
        @Bind(R.id.queding_btn)
        TextView quedingBtn;
        @Bind(R.id.ll_time)
        LinearLayout ll_time;

        /**
         * ButterKnife.bind fills the annotated fields from view through the matching ViewBinder,
         * and fails if any bound id is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

}
