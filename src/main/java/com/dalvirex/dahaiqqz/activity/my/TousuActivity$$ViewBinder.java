/*
 * Copies the complaint screen's views into the activity's bound fields and wires its two tappable
 * views, then clears those fields again on unbind. bind looks up each id with findRequiredView,
 * casts the view to the field's type and assigns it. iv_image1 and quedingBtn also get a
 * DebouncingOnClickListener that forwards to target.onClick, which switches on the view id. unbind
 * nulls the same nine fields so the activity no longer holds the views.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class TousuActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.my.TousuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all nine ids; the description strings
   * name the field and method reported in the error raised when one is absent.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ziwomiaoshu, "field 'etZiwomiaoshu'");
    target.etZiwomiaoshu = finder.castView(view, R.id.et_ziwomiaoshu, "field 'etZiwomiaoshu'");
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onClick'");
    target.ivImage1 = finder.castView(view, R.id.iv_image1, "field 'ivImage1'");
    // Both listeners call the same onClick, and debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.weixinEdit, "field 'weixinEdit'");
    target.weixinEdit = finder.castView(view, R.id.weixinEdit, "field 'weixinEdit'");
    view = finder.findRequiredView(source, R.id.youxiangEdit, "field 'youxiangEdit'");
    target.youxiangEdit = finder.castView(view, R.id.youxiangEdit, "field 'youxiangEdit'");
    view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  @Override
  public void unbind(T target) {
    target.etZiwomiaoshu = null;
    target.ivImage1 = null;
    target.userName = null;
    target.phoneEdit = null;
    target.weixinEdit = null;
    target.youxiangEdit = null;
    target.quedingBtn = null;
    target.rl_title = null;
    target.tv_count = null;
  }
}
