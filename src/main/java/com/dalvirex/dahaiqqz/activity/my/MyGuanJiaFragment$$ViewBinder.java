/*
 * Wires MyGuanJiaFragment's three annotated view fields to views in its layout and clears them
 * again. bind looks each view up by id, fails through the finder if it is missing, and casts it to
 * the field's type. unbind nulls the same three fields so the fragment no longer holds those
 * views.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;

public class MyGuanJiaFragment$$ViewBinder<T extends MyGuanJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the given field description when the id is absent, so a layout
    // without R.id.pullto stops binding here instead of leaving scrollView null.
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pullto, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = (LinearLayout) finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = finder.findRequiredView(source, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
    target.rl_kongbaiye = (RelativeLayout) finder.castView(view, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
    target.ll_kongbaiye = null;
    target.rl_kongbaiye = null;
  }
}
