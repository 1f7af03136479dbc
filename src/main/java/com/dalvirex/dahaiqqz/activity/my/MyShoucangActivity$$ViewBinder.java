/*
 * Binds the three views of the favourites screen onto MyShoucangActivity's fields by ID and clears
 * them again; bind must run before the activity touches those fields.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dalvirex.dahaiqqz.R;

public class MyShoucangActivity$$ViewBinder<T extends MyShoucangActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the ID is absent from the layout, and the quoted field name
        // is what its error message reports.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPaper'");
        target.viewPaper = finder.castView(view, R.id.viewpager, "field 'viewPaper'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so any later use of them throws.
        target.viewPaper = null;
        target.rl_title = null;
        target.tabLayout = null;
    }
}
