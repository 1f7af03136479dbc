/*
 * Connects MyFabuActivity's pager, title bar and tab strip to its fields. bind finds each required
 * view by id and casts it to the field's type, with the quoted field name used in any lookup
 * error. unbind nulls all three fields again.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.NoScrollViewPager;

public class MyFabuActivity$$ViewBinder<T extends MyFabuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPaper'");
    target.viewPaper = finder.castView(view, R.id.viewpager, "field 'viewPaper'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, the activity holds no references to these views.
    target.viewPaper = null;
    target.rl_title = null;
    target.tabLayout = null;
  }
}
