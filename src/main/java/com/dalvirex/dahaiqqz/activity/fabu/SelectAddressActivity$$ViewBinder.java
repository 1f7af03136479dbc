/*
 * Binds the view with id tv_wancheng in a SelectAddressActivity to its toWanCheng method through a
 * debouncing click listener; findRequiredView fails if the layout lacks that view.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wancheng, "method 'toWanCheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWanCheng();
      }
    });
  }

  /**
   * Nothing to release, since bind stores no view in a field.
   */
  @Override
  public void unbind(T target) {
  }
}
