package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;

/**
 * Butter Knife binder. A missing pullto, ll_kongbaiye or rl_kongbaiye id fails at bind time.
 * listView is looked up in initView instead.
 */
public class MyCollectionGuanJiaFragment$$ViewBinder<T extends MyCollectionGuanJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = finder.findRequiredView(source, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
    target.rl_kongbaiye = finder.castView(view, R.id.rl_kongbaiye, "field 'rl_kongbaiye'");
  }

  /**
   * Nulls the bound views; they must not be touched after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.ll_kongbaiye = null;
    target.rl_kongbaiye = null;
  }
}
