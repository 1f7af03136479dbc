/*
 * Binds MainGetHouseMaplistBean.ResultBean items to house_map_adapter rows through
 * BaseQuickAdapter, which inflates the layout passed to the super constructor and calls convert
 * for each bound item.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MainGetHouseMaplistBean;

public class HouseMapAdapter extends BaseQuickAdapter<MainGetHouseMaplistBean.ResultBean, BaseViewHolder> {

    public HouseMapAdapter() {
        super(R.layout.house_map_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainGetHouseMaplistBean.ResultBean advInfoBean) {

        // Appending "" turns each value into a String, so a null field shows as "null". The second
        // price text joins getDw and getMoneyUnit with a slash: "A" and "B" give "A/B".
        holder.setText(R.id.tv_title, advInfoBean.getTitle()+"")
                .setText(R.id.tv_money, advInfoBean.getMoney()+"")
                .setText(R.id.tv_money2, advInfoBean.getDw()+"/"+advInfoBean.getMoneyUnit())
        ;

        ImagLoaderUtils.showImage(advInfoBean.getImagePath()+"", (ImageView) holder.getView(R.id.iv_1));

    }
}
