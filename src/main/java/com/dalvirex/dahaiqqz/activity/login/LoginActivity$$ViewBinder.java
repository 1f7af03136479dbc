/*
 * Binds the login screen's views onto a LoginActivity and sends their clicks to its methods. bind
 * looks up each view in source through the finder and stores it in the matching target field. For
 * clickable views it also attaches a debouncing listener that forwards the tap to forget_v or
 * onClick. unbind later clears the stored fields. Every lookup is required, so bind needs a source
 * whose layout already holds all these ids.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

/**
 * Generic over T, so a subclass of LoginActivity can be bound with the same code through its
 * inherited fields.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phone_edit'");
    target.phone_edit = finder.castView(view, R.id.phone_edit, "field 'phone_edit'");
    view = finder.findRequiredView(source, R.id.pass_edit, "field 'pass_edit'");
    target.pass_edit = finder.castView(view, R.id.pass_edit, "field 'pass_edit'");
    view = finder.findRequiredView(source, R.id.forget_btn, "field 'forget_btn' and method 'forget_v'");
    target.forget_btn = finder.castView(view, R.id.forget_btn, "field 'forget_btn'");
    // A DebouncingOnClickListener drops a second tap that arrives before the first has been
    // handled, which keeps forget_v from opening two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.forget_v();
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passing the clicked view lets onClick switch on its id. Seven views share this single
          // handler.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onClick'");
    target.signBtn = finder.castView(view, R.id.sign_btn, "field 'signBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvweixin, "field 'tvweixin' and method 'onClick'");
    target.tvweixin = finder.castView(view, R.id.tvweixin, "field 'tvweixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvlogqq, "field 'tvlogqq' and method 'onClick'");
    target.tvlogqq = finder.castView(view, R.id.tvlogqq, "field 'tvlogqq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onClick'");
    target.ivPwd = finder.castView(view, R.id.iv_pwd, "field 'ivPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // iv_close gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the nine stored view fields. The click listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.phone_edit = null;
    target.pass_edit = null;
    target.forget_btn = null;
    target.loginBtn = null;
    target.btnBack = null;
    target.signBtn = null;
    target.tvweixin = null;
    target.tvlogqq = null;
    target.ivPwd = null;
  }
}
