/*
 * Binds the four @Bind fields of FaBuOneActivity, an ImageView, two TextViews and a CheckBox, to
 * views in its layout, and unbind clears them again.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class FaBuOneActivity$$ViewBinder<T extends FaBuOneActivity> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    // cb_1 is cast to CheckBox, so a view of another type under that id makes binding fail.
    view = finder.findRequiredView(source, R.id.cb_1, "field 'cb_1'");
    target.cb_1 = finder.castView(view, R.id.cb_1, "field 'cb_1'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi'");
    target.tv_xieyi = finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all four fields lets the views be released after unbinding.
    target.iv_back = null;
    target.tv_ok = null;
    target.cb_1 = null;
    target.tv_xieyi = null;
  }
}
