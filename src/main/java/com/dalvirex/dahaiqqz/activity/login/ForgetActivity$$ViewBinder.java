/*
 * Finds each required view in the source by resource id, casts it into the matching field of a
 * ForgetActivity, and gives the code-request text and the submit button click listeners that
 * forward to the target's onClick. unbind nulls the same six fields so the activity stops
 * referencing its views.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.tv_hqyzm, "field 'tvHqyzm' and method 'onClick'");
    target.tvHqyzm = finder.castView(view, R.id.tv_hqyzm, "field 'tvHqyzm'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pass_edit1, "field 'passEdit1'");
    target.passEdit1 = finder.castView(view, R.id.pass_edit1, "field 'passEdit1'");
    view = finder.findRequiredView(source, R.id.pass_edit2, "field 'passEdit2'");
    target.passEdit2 = finder.castView(view, R.id.pass_edit2, "field 'passEdit2'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phoneEdit = null;
    target.etYzm = null;
    target.tvHqyzm = null;
    target.passEdit1 = null;
    target.passEdit2 = null;
    target.loginBtn = null;
  }
}
