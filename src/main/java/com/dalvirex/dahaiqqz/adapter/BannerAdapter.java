/*
 * Gives a ViewPager one full-size, center-cropped ImageView per image address, loaded with
 * showImage2. Each page's view is also its key: instantiateItem adds and returns it,
 * isViewFromObject compares by identity, and destroyItem removes that view when the pager drops
 * the page.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

/** The pages of a detail screen's picture banner: one image per address, page i for dot i. */
public class BannerAdapter extends PagerAdapter {

    private Context context;
    private List<String> images;

    public BannerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImagLoaderUtils.showImage2(images.get(position), imageView);
        // The explicit MATCH_PARENT sizes make the image fill the page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
