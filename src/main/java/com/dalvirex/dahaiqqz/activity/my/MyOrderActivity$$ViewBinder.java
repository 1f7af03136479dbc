/*
 * Binds MyOrderActivity's ViewPager field to R.id.viewpager, failing with the field description if
 * the layout lacks that id. unbind clears the field.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPaper'");
    target.viewPaper = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPaper'");
  }

  @Override public void unbind(T target) {
    target.viewPaper = null;
  }
}
