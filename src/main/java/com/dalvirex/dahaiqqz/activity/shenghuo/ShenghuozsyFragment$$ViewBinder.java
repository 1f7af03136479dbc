/*
 * Finds the list view and the pull-to-refresh container by id in the source view, casts them to
 * the field types and assigns them to the fragment's recyclerView and scrollView. unbind clears
 * both fields.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.view.View;

import com.dalvirex.dahaiqqz.R;

public class ShenghuozsyFragment$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.shenghuo.ShenghuozsyFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.listView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.scrollView = null;
  }
}
