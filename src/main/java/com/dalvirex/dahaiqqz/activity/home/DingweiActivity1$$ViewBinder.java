/*
 * Wires four views of DingweiActivity1's layout into its fields: bind looks up each id in the
 * source, fails when it is absent and casts it to the field's type, while unbind nulls the same
 * four fields so the activity stops holding the views.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.utils.IndexBar;

public class DingweiActivity1$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.DingweiActivity1> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a field description that the finder puts in its error message when an id
     * is missing or the cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager1, "field 'viewPaper1'");
        target.viewPaper1 = finder.castView(view, R.id.viewpager1, "field 'viewPaper1'");
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
        target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
        view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tv_location_city'");
        target.tv_location_city = finder.castView(view, R.id.tv_location_city, "field 'tv_location_city'");
    }

    @Override
    public void unbind(T target) {
        target.viewPaper1 = null;
        target.mRv = null;
        target.mIndexBar = null;
        target.tv_location_city = null;
    }
}
