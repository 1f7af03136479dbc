/*
 * Renders post cards through BaseQuickAdapter with the leave_unused_adapter layout, showing the
 * first image as a cover plus the poster's avatar, nickname and title. The constructor passes no
 * data, so items must be supplied through BaseQuickAdapter's data methods. The library then calls
 * convert for each bound item.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.ShengErshouBean;

import java.util.List;

public class LeaveUnusedAdapter extends BaseQuickAdapter<ShengErshouBean.ResultBean, BaseViewHolder> {

    public LeaveUnusedAdapter() {
        super(R.layout.leave_unused_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengErshouBean.ResultBean advInfoBean) {
        List<String> stringList = advInfoBean.getImages();
        // getImages must not return null here. An empty list clears the cover, so a recycled view
        // does not keep the previous item's picture.
        if (!stringList.isEmpty()) {
            ImagLoaderUtils.showImage(stringList.get(0),(ImageView) helper.getView(R.id.imageView));
        } else {
            ((ImageView) helper.getView(R.id.imageView)).setImageDrawable(null);
        }
        // relative avatar paths are resolved against the server base address
        if (advInfoBean.getHeadImage()!=null&&advInfoBean.getHeadImage().contains("http")){
            // A head image containing "http" anywhere is loaded unchanged.
            ImagLoaderUtils.showImage(advInfoBean.getHeadImage(),(ImageView) helper.getView(R.id.touxiang));
        }else {
            ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" +advInfoBean.getHeadImage(),(ImageView) helper.getView(R.id.touxiang));
        }
        // Each setText returns the helper, so the nickname and title are filled in one chained
        // expression.
        helper.setText(R.id.tv_name, advInfoBean.getNickName())
                .setText(R.id.tv_title, advInfoBean.getTitle());

    }
}
