/*
 * Wires ThreeBdyxActivity to its layout. bind looks up each view id in the source, casts it to the
 * declared field type and stores it on the target, and it hooks the two clickable views to the
 * activity's single onClick. unbind clears the same eight fields, so the activity must not read
 * them after unbinding.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class ThreeBdyxActivity$$ViewBinder<T extends ThreeBdyxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every one of these views, including the rows the activity later hides.
    view = finder.findRequiredView(source, R.id.pass_edit1, "field 'passEdit1'");
    target.passEdit1 = finder.castView(view, R.id.pass_edit1, "field 'passEdit1'");
    view = finder.findRequiredView(source, R.id.pass_edit2, "field 'passEdit2'");
    target.passEdit2 = finder.castView(view, R.id.pass_edit2, "field 'passEdit2'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // A debouncing listener drops a tap that arrives before the previous tap's reset has run, so a
    // quick double tap reaches onClick once instead of sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.ll_mima, "field 'll_mima'");
    target.ll_mima = finder.castView(view, R.id.ll_mima, "field 'll_mima'");
    view = finder.findRequiredView(source, R.id.ll_qrmm, "field 'll_qrmm'");
    target.ll_qrmm = finder.castView(view, R.id.ll_qrmm, "field 'll_qrmm'");
    view = finder.findRequiredView(source, R.id.tv_hqyzm, "field 'tvHqyzm' and method 'onClick'");
    target.tvHqyzm = finder.castView(view, R.id.tv_hqyzm, "field 'tvHqyzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.passEdit1 = null;
    target.passEdit2 = null;
    target.loginBtn = null;
    target.phoneEdit = null;
    target.etYzm = null;
    target.ll_mima = null;
    target.ll_qrmm = null;
    target.tvHqyzm = null;
  }
}
