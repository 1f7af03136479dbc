/*
 * Connects a HezuoActivity to its layout through ButterKnife: bind looks up each id in source,
 * stores most views in fields of the target, and attaches click listeners that forward to onClick
 * or on1Click. unbind clears those fields again. The three buttons handled by on1Click get only a
 * listener and no field, so unbind has nothing of theirs to clear.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class HezuoActivity$$ViewBinder<T extends HezuoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error that findRequiredView raises when the id is
    // missing from the layout, so a renamed or deleted view fails here at bind time rather than
    // later as a null field.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap copies or dials once. All three buttons in this group share onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText1, "field 'fuzhiText1' and method 'onClick'");
    target.fuzhiText1 = finder.castView(view, R.id.fuzhiText1, "field 'fuzhiText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText2, "field 'fuzhiText2' and method 'onClick'");
    target.fuzhiText2 = finder.castView(view, R.id.fuzhiText2, "field 'fuzhiText2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to rl_title are only read or written, never clicked, so they get a field
    // and no listener.
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.tv_yx, "field 'tvYx'");
    target.tvYx = finder.castView(view, R.id.tv_yx, "field 'tvYx'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_wx1, "field 'tvWx1'");
    target.tvWx1 = finder.castView(view, R.id.tv_wx1, "field 'tvWx1'");
    view = finder.findRequiredView(source, R.id.tv_wx2, "field 'tvWx2'");
    target.tvWx2 = finder.castView(view, R.id.tv_wx2, "field 'tvWx2'");
    view = finder.findRequiredView(source, R.id.tv_wx3, "field 'tvWx3'");
    target.tvWx3 = finder.castView(view, R.id.tv_wx3, "field 'tvWx3'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    // These three ids are bound without any field; the listener alone refers to the view, and
    // on1Click separates them by getId.
    view = finder.findRequiredView(source, R.id.fuzhiText1_1, "method 'on1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText2_1, "method 'on1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText3_1, "method 'on1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1Click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields that bind assigned are reset here; the listeners stay on their views.
    target.callPhone = null;
    target.fuzhiText1 = null;
    target.fuzhiText2 = null;
    target.tvWx = null;
    target.tvYx = null;
    target.tvPhone = null;
    target.tvWx1 = null;
    target.tvWx2 = null;
    target.tvWx3 = null;
    target.rl_title = null;
  }
}
