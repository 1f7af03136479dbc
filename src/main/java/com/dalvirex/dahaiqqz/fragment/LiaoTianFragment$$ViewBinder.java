/*
 * Attaches the chat screen's views to a LiaoTianFragment. bind finds each required view by id in
 * the source, casts it to the field's type and stores it on the target. It also routes clicks on
 * the linear_xitong_xiaoxi row to toXiTong. unbind clears the same seven fields, so the target's
 * view fields are only usable between bind and unbind.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.dalvirex.dahaiqqz.R;

public class LiaoTianFragment$$ViewBinder<T extends com.dalvirex.dahaiqqz.fragment.LiaoTianFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the inflated layout lacks the
        // id, so each of these ids must exist in the layout that bind receives.
        view = finder.findRequiredView(source, R.id.container_linear, "field 'container_linear'");
        target.container_linear = finder.castView(view, R.id.container_linear, "field 'container_linear'");
        view = finder.findRequiredView(source, R.id.linear_xitong_xiaoxi, "field 'linear_xitong_xiaoxi' and method 'toXiTong'");
        target.linear_xitong_xiaoxi = finder.castView(view, R.id.linear_xitong_xiaoxi, "field 'linear_xitong_xiaoxi'");
        // The debouncing listener drops repeated taps that arrive before the first one has been
        // handled, so a quick double tap opens the detail screen once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                  View p0
                ) {
                    target.toXiTong();
                }
            });
        view = finder.findRequiredView(source, R.id.item_message_info1, "field 'item_message_info1'");
        target.item_message_info1 = finder.castView(view, R.id.item_message_info1, "field 'item_message_info1'");
        view = finder.findRequiredView(source, R.id.item_message_date1, "field 'item_message_date1'");
        target.item_message_date1 = finder.castView(view, R.id.item_message_date1, "field 'item_message_date1'");
        view = finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'");
        target.tv_red = finder.castView(view, R.id.tv_red, "field 'tv_red'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
        target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field stops the fragment from holding views after its view is gone;
        // any code that runs after unbind sees these fields as null.
        target.container_linear = null;
        target.linear_xitong_xiaoxi = null;
        target.item_message_info1 = null;
        target.item_message_date1 = null;
        target.tv_red = null;
        target.tabLayout = null;
        target.viewPage = null;
    }
}
