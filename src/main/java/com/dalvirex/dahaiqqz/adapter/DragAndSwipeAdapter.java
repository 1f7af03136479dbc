/*
 * Binds MyfabuzhizulistBean listings into adapter_zhizu2 rows of a BaseItemDraggableAdapter, which
 * supplies drag and swipe handling for the list. Each row shows an image, title, room counts,
 * price unit and amount, and hides the house-type and rent-type labels when those fields are
 * empty.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.MyfabuzhizulistBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DragAndSwipeAdapter extends BaseItemDraggableAdapter<MyfabuzhizulistBean.ResultBean, BaseViewHolder> {
    public DragAndSwipeAdapter(List<MyfabuzhizulistBean.ResultBean> data) {
        super(R.layout.adapter_zhizu2, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull MyfabuzhizulistBean.ResultBean item) {
        // Paths containing "http" are loaded as they are. Any other path, including null, is
        // appended to a fixed server prefix before loading.
        if (item.getImagePath() != null && item.getImagePath().contains("http")) {
            ImagLoaderUtils.showImage2(item.getImagePath(), (ImageView) helper.getView(R.id.img));
        } else {
            ImagLoaderUtils.showImage2("http://203.0.113.10:80/tenement/" + item.getImagePath(), (ImageView) helper.getView(R.id.img));
        }

        // The content line joins the bedroom count with 室 and the washroom count with 卫. For
        // example, 2 and 1 give "2室1卫".
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getBedroomNum() + "室" + item.getWashroomNum() + "卫")
                .setText(R.id.price, item.getMoneyUnit())
                .setText(R.id.tv_fuhao, item.getMoney() + "");
        // setGone(id, false) hides the label, so empty or null house types take up no space.
        // Non-empty values are shown again, which matters for recycled rows.
        if (TextUtils.isEmpty(item.getHouseType())) {
            helper.setGone(R.id.content1, false);
        } else {
            helper.setText(R.id.content1, item.getHouseType()).setGone(R.id.content1, true);
        }
        if (TextUtils.isEmpty(item.getRentType())) {
            helper.setGone(R.id.content2, false);
        } else {
            helper.setText(R.id.content2, item.getRentType()).setGone(R.id.content2, true);
        }
    }
}
