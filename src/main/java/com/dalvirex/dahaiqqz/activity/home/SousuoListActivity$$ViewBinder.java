/*
 * Connects the views of a SousuoListActivity's layout to its fields for the ButterKnife library.
 * bind finds each required view by id in source, casts it to the field's type and stores it, then
 * gives the cancel button a listener that calls quxiao. unbind sets the same four fields back to
 * null, so the fields are only usable between the two calls.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class SousuoListActivity$$ViewBinder<T extends SousuoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    // The field named recyclerView is filled from R.id.listView; the quoted text only names the
    // field in the error raised when that view is missing.
    view = finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.listView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.quxiaoBtn, "field 'quxiaoBtn' and method 'quxiao'");
    target.quxiaoBtn = finder.castView(view, R.id.quxiaoBtn, "field 'quxiaoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.quxiao();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.search_edit = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.quxiaoBtn = null;
  }
}
