/*
 * Binds MyOrder1Activity's list and pull-to-refresh fields to views in its layout by id, casting
 * each one to its field type. unbind nulls both fields. A missing id makes findRequiredView fail
 * with the given field description.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class MyOrder1Activity$$ViewBinder<T extends MyOrder1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_pullTo, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.order_pullTo, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pullto, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.scrollView = null;
  }
}
