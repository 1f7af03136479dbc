/*
 * Supplies a ViewPager with one center-cropped ImageView per banner entry, loading each picture
 * from a fixed server prefix joined to the entry's image path. instantiateItem adds the view and
 * returns it as the page key. That is why isViewFromObject is an identity test and destroyItem
 * removes the same view.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.bean.HomepageListBean;

import java.util.List;

/** The home banner as a ViewPager: one picture per banner entry (its path is relative to the server). */
public class Banner1Adapter extends PagerAdapter {
    private Context context;
    private List<HomepageListBean.ResultBean> list;

    public Banner1Adapter(Context context, List<HomepageListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed in, so the caller must call notifyDataSetChanged
        // after changing that list.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image path is appended as is, so it must be relative to the prefix.
        ImagLoaderUtils.showImage("http://203.0.113.10:80/tenement/" + list.get(position).getImagePath(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
