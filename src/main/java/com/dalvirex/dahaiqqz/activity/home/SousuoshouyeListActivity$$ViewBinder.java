/*
 * Connects the search screen's view fields to their layout views: bind looks up each required id
 * in the source and casts it to the field's type, and unbind sets the same four fields back to
 * null so the activity no longer holds the views.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class SousuoshouyeListActivity$$ViewBinder<T extends SousuoshouyeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The pullto id fills the scrollView field, and the quoted text names that field for the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.quxiaoBtn, "field 'quxiaoBtn'");
    target.quxiaoBtn = finder.castView(view, R.id.quxiaoBtn, "field 'quxiaoBtn'");
  }

  @Override
  public void unbind(T target) {
    target.search_edit = null;
    target.listView = null;
    target.scrollView = null;
    target.quxiaoBtn = null;
  }
}
