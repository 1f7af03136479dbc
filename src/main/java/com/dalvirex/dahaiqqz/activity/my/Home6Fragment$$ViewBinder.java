/*
 * Looks up the pull-to-refresh scroll view and the two empty-state containers in Home6Fragment's
 * inflated view, casts each to its field's type and stores it on the fragment; unbind clears the
 * same three fields. The swipe list view is not bound here, because the fragment finds it itself
 * in initData.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;

public class Home6Fragment$$ViewBinder<T extends Home6Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field if the id is absent, so each
    // id must exist in the fragment's layout.
    view = (View) finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pullto, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = (LinearLayout) finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = (View) finder.findRequiredView(source, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
    target.rl_kongbaiye = (RelativeLayout) finder.castView(view, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
  }

  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.ll_kongbaiye = null;
    target.rl_kongbaiye = null;
  }
}
