/*
 * Shows one popuplayout_fanghuhuxing row per ChuzuFangshiBean with its title and current count.
 * The minus and plus buttons are registered as child-click targets, so the click handler can
 * change the number and refresh the row.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.ChuzuFangshiBean;

public class FangWuHuXingAdapter extends BaseQuickAdapter<ChuzuFangshiBean, BaseViewHolder> {
    public FangWuHuXingAdapter() {
        super(R.layout.popuplayout_fanghuhuxing);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChuzuFangshiBean item) {
        holder.setText(R.id.tv_1, item.getTitle())
                .setText(R.id.woshiText, "" + item.getNumber())
                .addOnClickListener(R.id.woMinBtn)
                .addOnClickListener(R.id.woMaxBtn);
        // A count of 0 is drawn grey (#999999) and any other value in #FFC303. Both branches set
        // the colour because rows are recycled.
        if (item.getNumber() == 0) {
            holder.setTextColor(R.id.woshiText, Color.parseColor("#999999"));
        } else {
            holder.setTextColor(R.id.woshiText, Color.parseColor("#FFC303"));
        }
    }
}
