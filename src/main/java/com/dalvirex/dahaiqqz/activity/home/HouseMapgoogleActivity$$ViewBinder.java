/*
 * Binds HouseMapgoogleActivity's three annotated fields to its layout. bind finds each view by id
 * in source, casts it into the target's field, and gives the back and search buttons a debounced
 * listener that forwards to target.onClick; unbind sets the same fields back to null.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class HouseMapgoogleActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.HouseMapgoogleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must hold all three views; the
    // message string names the field and method for that error.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Both buttons reach the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_edit1, "field 'searchEdit1'");
    target.searchEdit1 = finder.castView(view, R.id.search_edit1, "field 'searchEdit1'");
    view = (View) finder.findRequiredView(source, R.id.quxiaoBtn, "field 'quxiaoBtn' and method 'onClick'");
    target.quxiaoBtn = finder.castView(view, R.id.quxiaoBtn, "field 'quxiaoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.searchEdit1 = null;
    target.quxiaoBtn = null;
  }
}
