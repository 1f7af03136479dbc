/*
 * Looks up the RecyclerView, the pull-to-refresh scroll view and the two empty-state containers in
 * Home8Fragment's inflated view, casts each to the type of its field and assigns it to the
 * fragment. unbind sets the same four fields back to null, so the fragment keeps no view
 * references once it is unbound.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;

public class Home8Fragment$$ViewBinder<T extends Home8Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R.id.listView supplies the RecyclerView; if any of these ids is absent, findRequiredView
    // fails with a message naming the quoted field.
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.listView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pullto, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = (LinearLayout) finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = (View) finder.findRequiredView(source, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
    target.rl_kongbaiye = (RelativeLayout) finder.castView(view, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.scrollView = null;
    target.ll_kongbaiye = null;
    target.rl_kongbaiye = null;
  }
}
