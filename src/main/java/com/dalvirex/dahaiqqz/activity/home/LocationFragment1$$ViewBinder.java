/*
 * Binds the view with id listView to the activity's recyclerView field through ButterKnife, which
 * fails if that view is missing, and sets the field back to null on unbind.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class LocationFragment1$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.LocationFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.listView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only recyclerView is cleared here, because indexBar and tvSideBarHint are looked up by hand
    // in the activity.
    target.recyclerView = null;
  }
}
