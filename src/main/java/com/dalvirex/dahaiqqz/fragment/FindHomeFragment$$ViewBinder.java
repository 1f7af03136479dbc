/*
 * ButterKnife binder for FindHomeFragment: bind looks up listView and ll_kongbaiye in the source
 * view and casts them into the target's fields. unbind nulls both fields so the fragment stops
 * holding the views.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class FindHomeFragment$$ViewBinder<T extends FindHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so the layout must contain both listView and
    // ll_kongbaiye.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references set in bind; the fragment must not use these fields after unbind.
    target.listView = null;
    target.ll_kongbaiye = null;
  }
}
