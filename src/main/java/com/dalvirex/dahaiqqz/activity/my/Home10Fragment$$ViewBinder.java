/*
 * Binds the pull-to-refresh scroll view and two blank-page containers into a Home10Fragment,
 * failing at bind time if any id is missing, and nulls the same three fields in unbind.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalvirex.dahaiqqz.R;

public class Home10Fragment$$ViewBinder<T extends Home10Fragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The id pullto is stored in the field scrollView; the names differ, so trace it by id.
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
