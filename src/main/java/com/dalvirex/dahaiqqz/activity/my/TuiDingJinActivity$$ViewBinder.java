/*
 * Wires the refund-request screen: bind stores the five EditTexts into the activity's fields and
 * attaches a debouncing click listener on quedingBtn that calls target.toSub. The button itself is
 * not kept in a field, so unbind nulls only the five text fields. Every lookup is required, so the
 * layout must define all six ids.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class TuiDingJinActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.my.TuiDingJinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weixinEdit, "field 'weixinEdit'");
    target.weixinEdit = finder.castView(view, R.id.weixinEdit, "field 'weixinEdit'");
    view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.yinhangkaEdit, "field 'yinhangkaEdit'");
    target.yinhangkaEdit = finder.castView(view, R.id.yinhangkaEdit, "field 'yinhangkaEdit'");
    view = finder.findRequiredView(source, R.id.xingmingEdit, "field 'xingmingEdit'");
    target.xingmingEdit = finder.castView(view, R.id.xingmingEdit, "field 'xingmingEdit'");
    view = finder.findRequiredView(source, R.id.jineEdit, "field 'jineEdit'");
    target.jineEdit = finder.castView(view, R.id.jineEdit, "field 'jineEdit'");
    // Only the listener is attached here; the description names the method reported in the error
    // raised if the id is missing.
    view = finder.findRequiredView(source, R.id.quedingBtn, "method 'toSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSub();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.weixinEdit = null;
    target.phoneEdit = null;
    target.yinhangkaEdit = null;
    target.xingmingEdit = null;
    target.jineEdit = null;
  }
}
