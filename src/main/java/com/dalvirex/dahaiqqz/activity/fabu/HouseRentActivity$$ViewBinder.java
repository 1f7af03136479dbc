/*
 * Connects HouseRentActivity's four annotated fields to views of its layout: bind looks up each id
 * in source, throws if one is missing, and casts it to the field type; unbind clears the same four
 * fields. No click listeners are set here; the activity sets its own in initView.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class HouseRentActivity$$ViewBinder<T extends HouseRentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_context, "field 'et_context'");
    target.et_context = finder.castView(view, R.id.et_context, "field 'et_context'");
    view = finder.findRequiredView(source, R.id.tv_cankao, "field 'tv_cankao'");
    target.tv_cankao = finder.castView(view, R.id.tv_cankao, "field 'tv_cankao'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
  }

  @Override
  public void unbind(T target) {
    target.et_context = null;
    target.tv_cankao = null;
    target.tv_count = null;
    target.tv_ok = null;
  }
}
