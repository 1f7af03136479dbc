/*
 * Binds the radioGroup and myRadio fields of a MainActivity to their views by id and clears them
 * again on unbind.
 */
package com.dalvirex.dahaiqqz;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so a layout without these
    // views stops binding here.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.main_radiobtn_my, "field 'myRadio'");
    target.myRadio = finder.castView(view, R.id.main_radiobtn_my, "field 'myRadio'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields lets the views be released once the target unbinds.
    target.radioGroup = null;
    target.myRadio = null;
  }
}
