/*
 * Looks up the four required views of a GsMass1Activity by id, casts each to its field's type and
 * stores it in that field; unbind clears the same four fields so the fragment keeps no references
 * to views from the released layout.
 */
package com.dalvirex.dahaiqqz.activity.guanshui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.ClearEditText;

public class GsMass1Activity$$ViewBinder<T extends GsMass1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id listView goes into the field named scrollView; the description string only
    // appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.listView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.listView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_huifu, "field 'll_huifu'");
    target.ll_huifu = finder.castView(view, R.id.ll_huifu, "field 'll_huifu'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view = finder.findRequiredView(source, R.id.pinglunBtn, "field 'pinglunBtn'");
    target.pinglunBtn = finder.castView(view, R.id.pinglunBtn, "field 'pinglunBtn'");
  }

  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.ll_huifu = null;
    target.search_edit = null;
    target.pinglunBtn = null;
  }
}
