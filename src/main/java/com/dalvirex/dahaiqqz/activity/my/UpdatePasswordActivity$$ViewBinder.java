/*
 * Wires the password-change layout to an UpdatePasswordActivity. bind finds each view by id in
 * source, casts it into the matching field, and gives iv_pwd, iv_pwd2 and tv_submit debounced
 * click listeners that all call toSubmit with the clicked view. unbind clears the same seven
 * fields but leaves the listeners on the views. bind needs the layout to be in place already,
 * because every lookup here is required.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class UpdatePasswordActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.my.UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the field's type. A layout change that drops or retypes any of these views therefore
    // fails at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.et_yuanmima, "field 'et_yuanmima'");
    target.et_yuanmima = finder.castView(view, R.id.et_yuanmima, "field 'et_yuanmima'");
    view = finder.findRequiredView(source, R.id.et_xinmima, "field 'et_xinmima'");
    target.et_xinmima = finder.castView(view, R.id.et_xinmima, "field 'et_xinmima'");
    view = finder.findRequiredView(source, R.id.et_queren_mima, "field 'et_queren_mima'");
    target.et_queren_mima = finder.castView(view, R.id.et_queren_mima, "field 'et_queren_mima'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'iv_pwd' and method 'toSubmit'");
    target.iv_pwd = finder.castView(view, R.id.iv_pwd, "field 'iv_pwd'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset posted to the
    // main thread has run. A fast double tap on this icon therefore toggles visibility only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toSubmit(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pwd2, "field 'iv_pwd2' and method 'toSubmit'");
    target.iv_pwd2 = finder.castView(view, R.id.iv_pwd2, "field 'iv_pwd2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toSubmit(p0);
        }
      });
    // tv_submit goes to the same toSubmit as the two icons, and toSubmit tells the three apart by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'toSubmit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toSubmit(p0);
        }
      });
  }

  /**
   * Only the seven fields are nulled. The anonymous listeners set in bind stay attached and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.et_yuanmima = null;
    target.et_xinmima = null;
    target.et_queren_mima = null;
    target.rl_title = null;
    target.iv_pwd = null;
    target.iv_pwd2 = null;
    target.tv_submit = null;
  }
}
