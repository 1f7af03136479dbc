/*
 * Connects SousuoActivity's annotated members to its inflated views. bind finds the required
 * search field and two clickable views, and sends their clicks to quxiao and shanchu_v. unbind
 * clears the field reference.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class SousuoActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.SousuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view = finder.findRequiredView(source, R.id.quxiaoBtn, "method 'quxiao'");
    // A DebouncingOnClickListener filters rapid repeat taps before doClick forwards to the target
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public void doClick(
        android.view.View p0
      ) {

        target.quxiao();
      }
    });
    view = finder.findRequiredView(source, R.id.shanchuImg, "method 'shanchu_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public void doClick(
        android.view.View p0
      ) {

        target.shanchu_v();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound field is cleared; the click listeners set in bind stay on their views.
    target.search_edit = null;
  }
}
