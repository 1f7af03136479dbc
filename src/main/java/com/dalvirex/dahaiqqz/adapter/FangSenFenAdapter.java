/*
 * Binds each publisher-type option to a fabuleiing_adapter row with its label and a checked or
 * unchecked icon taken from ischeck. Taps on ll_1 are forwarded as child clicks.
 */
package com.dalvirex.dahaiqqz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.FabuzhizuBean;

public class FangSenFenAdapter extends BaseQuickAdapter<FabuzhizuBean.ResultBean.PublisherTypeListBean,
        BaseViewHolder> {

    public FangSenFenAdapter() {
        super(R.layout.fabuleiing_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, FabuzhizuBean.ResultBean.PublisherTypeListBean item) {
        holder.setText(R.id.tv_1, item.getLabel())
                .addOnClickListener(R.id.ll_1);

        // The icon is set in both branches so that a recycled row always matches the item's
        // current ischeck state.
        if (item.isIscheck()) {
            holder.setImageResource(R.id.iv_1, R.mipmap.xuanzhong1);
        } else {
            holder.setImageResource(R.id.iv_1, R.mipmap.weixuanzhong1);
        }

    }
}
