/*
 * Binds LianxirenActivity's ClearEditText search box and the RecyclerView with id listView into
 * searchEdit and rvLianxiren. Debounced clicks on common_right_title go to add_v. Each lookup is
 * required, so the layout must supply all three ids; unbind nulls only the two fields.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.ClearEditText;

public class LianxirenActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.LianxirenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.listView, "field 'rvLianxiren'");
    target.rvLianxiren = finder.castView(view, R.id.listView, "field 'rvLianxiren'");
    // The right-title view is used only to attach the listener and is not stored.
    view = finder.findRequiredView(source, R.id.common_right_title, "method 'add_v'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.add_v();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.searchEdit = null;
    target.rvLianxiren = null;
  }
}
