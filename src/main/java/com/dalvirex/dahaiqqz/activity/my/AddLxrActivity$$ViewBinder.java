/*
 * Generated ButterKnife binder that assigns AddLxrActivity's six view fields from the layout by
 * id, casting each to its declared type, and unbind nulls the same six. No click listeners are
 * attached here, because the activity registers its own in code.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class AddLxrActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.my.AddLxrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // tv_nannv is cast to a RadioGroup here, matching the field type. Its checked-change listener
    // is what picks the sex value.
    view = finder.findRequiredView(source, R.id.tv_nannv, "field 'tv_nannv'");
    target.tv_nannv = finder.castView(view, R.id.tv_nannv, "field 'tv_nannv'");
    view = finder.findRequiredView(source, R.id.nanRadio, "field 'nanRadio'");
    target.nanRadio = finder.castView(view, R.id.nanRadio, "field 'nanRadio'");
    view = finder.findRequiredView(source, R.id.nvRadio, "field 'nvRadio'");
    target.nvRadio = finder.castView(view, R.id.nvRadio, "field 'nvRadio'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_sfzh, "field 'etSfzh'");
    target.etSfzh = finder.castView(view, R.id.et_sfzh, "field 'etSfzh'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views after unbinding, and any later access sees null.
    target.etName = null;
    target.tv_nannv = null;
    target.nanRadio = null;
    target.nvRadio = null;
    target.etPhone = null;
    target.etSfzh = null;
  }
}
