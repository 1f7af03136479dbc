/*
 * Connects LeaveUnusedActivity to its layout. bind finds the RecyclerView, the search box, the
 * SwipeRefreshLayout and the location label by id and casts each into its field. Clicks on the
 * label and on iv_back go through debounced listeners to the activity's onClick. Every lookup is
 * required, so each id must exist in the inflated layout. unbind clears the four fields and leaves
 * the listeners in place.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class LeaveUnusedActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.LeaveUnusedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.search_edit1, "field 'search_edit1'");
    target.search_edit1 = finder.castView(view, R.id.search_edit1, "field 'search_edit1'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshlayout, "field 'mSwipeRefreshlayout'");
    target.mSwipeRefreshlayout = finder.castView(view, R.id.mSwipeRefreshlayout, "field 'mSwipeRefreshlayout'");
    // The view with id dingweiText goes into a field named dingweiText1, so renaming either the id
    // or the field means updating both lines of this mapping.
    view = finder.findRequiredView(source, R.id.dingweiText, "field 'dingweiText1' and method 'onClick'");
    target.dingweiText1 = finder.castView(view, R.id.dingweiText, "field 'dingweiText1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // iv_back is looked up only to attach its listener and is never stored.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
    target.search_edit1 = null;
    target.mSwipeRefreshlayout = null;
    target.dingweiText1 = null;
  }
}
