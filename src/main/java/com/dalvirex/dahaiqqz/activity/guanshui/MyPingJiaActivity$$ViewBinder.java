/*
 * Fills MyPingJiaActivity's four view fields from source and clears them again. bind looks up each
 * required id, fails with the quoted field description if that view is absent, and casts the view
 * to the field's type. unbind nulls the same four fields, so the target no longer refers to its
 * views.
 */
package com.dalvirex.dahaiqqz.activity.guanshui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class MyPingJiaActivity$$ViewBinder<T extends MyPingJiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.home_container, "field 'home_container'");
    target.home_container = finder.castView(view, R.id.home_container, "field 'home_container'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
  }

  /**
   * The views themselves are left untouched; only the target's references are dropped.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.home_container = null;
    target.rb1 = null;
    target.btnBack = null;
  }
}
