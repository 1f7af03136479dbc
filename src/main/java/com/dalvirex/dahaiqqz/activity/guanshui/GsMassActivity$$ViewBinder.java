/*
 * Binds the four view fields of GsMassActivity to views looked up by id in the given source, and
 * clears those fields again on unbind.
 */
package com.dalvirex.dahaiqqz.activity.guanshui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.ClearEditText;

public class GsMassActivity$$ViewBinder<T extends GsMassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type; the quoted string names
   * the field in the error the finder raises when a view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id R.id.listView is bound to the field scrollView, so the id and field names differ
    // here.
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'scrollView'");
    target.scrollView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.ll_huifu, "field 'll_huifu'");
    target.ll_huifu = (LinearLayout) finder.castView(view, R.id.ll_huifu, "field 'll_huifu'");
    view = (View) finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = (ClearEditText) finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view = (View) finder.findRequiredView(source, R.id.pinglunBtn, "field 'pinglunBtn'");
    target.pinglunBtn = (TextView) finder.castView(view, R.id.pinglunBtn, "field 'pinglunBtn'");
  }

  /**
   * Nulls the same four fields set in bind, so the target no longer holds the views.
   */
  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.ll_huifu = null;
    target.search_edit = null;
    target.pinglunBtn = null;
  }
}
