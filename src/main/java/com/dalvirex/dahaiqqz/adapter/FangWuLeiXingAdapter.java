/*
 * Binds each house-type option to a fabuleiing_adapter row showing its label and a checked or
 * unchecked icon from ischeck. Taps on ll_1 are reported as child clicks.
 */
package com.dalvirex.dahaiqqz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.FabuzhizuBean;

public class FangWuLeiXingAdapter extends BaseQuickAdapter<FabuzhizuBean.ResultBean.HouseTypeListBean,
        BaseViewHolder> {

    public FangWuLeiXingAdapter() {
        super(R.layout.fabuleiing_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, FabuzhizuBean.ResultBean.HouseTypeListBean item) {
        holder.setText(R.id.tv_1, item.getLabel())
                .addOnClickListener(R.id.ll_1);

        // Setting the icon in both branches keeps a recycled row from showing the previous item's
        // selection state.
        if (item.isIscheck()) {
            holder.setImageResource(R.id.iv_1, R.mipmap.xuanzhong1);
        } else {
            holder.setImageResource(R.id.iv_1, R.mipmap.weixuanzhong1);
        }

    }
}
