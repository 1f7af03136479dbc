/*
 * Wires LandlordHostingActivity to its layout. bind looks up five views by id and casts them into
 * the activity's fields. It attaches debounced click listeners that all forward to the activity's
 * single onClick, which then branches on the view id. findRequiredView throws when an id is
 * missing, so the inflated layout must contain every id used here. unbind nulls the fields but
 * leaves the listeners on the views.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class LandlordHostingActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.LandlordHostingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_miaoshu, "field 'etMiaoshu'");
    target.etMiaoshu = finder.castView(view, R.id.et_miaoshu, "field 'etMiaoshu'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // jiedaoBtn is kept as a field and also given a listener, so the same found view serves both
    // steps.
    view = finder.findRequiredView(source, R.id.jiedaoBtn, "field 'jiedaoBtn' and method 'onClick'");
    target.jiedaoBtn = finder.castView(view, R.id.jiedaoBtn, "field 'jiedaoBtn'");
    // DebouncingOnClickListener ignores a further click until the current one has been handled,
    // which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // iv_back and tv_submit only get listeners and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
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
    target.etMiaoshu = null;
    target.etPhone = null;
    target.etWeixin = null;
    target.etName = null;
    target.jiedaoBtn = null;
  }
}
