/*
 * Wires ZhuceActivity to its layout: each of the eight view fields is looked up by id, cast and
 * stored. The code button, the submit button and the two icons iv_pwd and iv_pwd2 get listeners
 * that forward to the one onClick, which tells them apart by view id. unbind nulls the same
 * fields.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class ZhuceActivity$$ViewBinder<T extends ZhuceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // hold all eight views.
    view = finder.findRequiredView(source, R.id.pass_edit1, "field 'passEdit1'");
    target.passEdit1 = finder.castView(view, R.id.pass_edit1, "field 'passEdit1'");
    view = finder.findRequiredView(source, R.id.pass_edit2, "field 'passEdit2'");
    target.passEdit2 = finder.castView(view, R.id.pass_edit2, "field 'passEdit2'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.tv_hqyzm, "field 'tvHqyzm' and method 'onClick'");
    target.tvHqyzm = finder.castView(view, R.id.tv_hqyzm, "field 'tvHqyzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icons use the same debouncing forwarder as the buttons, so a fast double tap flips the
    // password visibility once rather than back again.
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'iv_pwd' and method 'onClick'");
    target.iv_pwd = finder.castView(view, R.id.iv_pwd, "field 'iv_pwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pwd2, "field 'iv_pwd2' and method 'onClick'");
    target.iv_pwd2 = finder.castView(view, R.id.iv_pwd2, "field 'iv_pwd2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached, and the activity must not read these
   * fields afterwards.
   */
  @Override public void unbind(T target) {
    target.passEdit1 = null;
    target.passEdit2 = null;
    target.loginBtn = null;
    target.phoneEdit = null;
    target.etYzm = null;
    target.tvHqyzm = null;
    target.iv_pwd = null;
    target.iv_pwd2 = null;
  }
}
