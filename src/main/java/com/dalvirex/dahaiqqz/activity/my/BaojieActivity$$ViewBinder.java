/*
 * Binds BaojieActivity's five EditTexts and its confirm button from the layout by id, and sends
 * confirm-button clicks to tijiao. unbind nulls the same six fields.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class BaojieActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.my.BaojieActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so every field is
    // non-null after bind.
    view = finder.findRequiredView(source, R.id.et_ziwomiaoshu, "field 'etZiwomiaoshu'");
    target.etZiwomiaoshu = finder.castView(view, R.id.et_ziwomiaoshu, "field 'etZiwomiaoshu'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.weixinEdit, "field 'weixinEdit'");
    target.weixinEdit = finder.castView(view, R.id.weixinEdit, "field 'weixinEdit'");
    view = finder.findRequiredView(source, R.id.youxiangEdit, "field 'youxiangEdit'");
    target.youxiangEdit = finder.castView(view, R.id.youxiangEdit, "field 'youxiangEdit'");
    view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'tijiao'");
    target.quedingBtn = finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
    // Clicks reach tijiao without the view argument. The debouncing wrapper drops a repeat tap
    // that arrives before it re-enables itself, so one double tap does not send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.tijiao();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etZiwomiaoshu = null;
    target.userName = null;
    target.phoneEdit = null;
    target.weixinEdit = null;
    target.youxiangEdit = null;
    target.quedingBtn = null;
  }
}
