/*
 * Connects the three annotated view fields of Home12Fragment to their views. bind finds each
 * required id in the source, casts the view to the field's type and assigns it. unbind sets the
 * same three fields back to null.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class Home12Fragment$$ViewBinder<T extends Home12Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Because the view is required, a missing id makes ButterKnife fail here, and the failure
    // names the field.
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = finder.findRequiredView(source, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
    target.rl_kongbaiye = finder.castView(view, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
  }

  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.ll_kongbaiye = null;
    target.rl_kongbaiye = null;
  }
}
