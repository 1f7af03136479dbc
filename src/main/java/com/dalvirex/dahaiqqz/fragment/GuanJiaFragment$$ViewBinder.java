/*
 * Binds the fragment's four view fields to views found by id in the source. It also routes
 * debounced clicks on the search view to target.onClick, and unbind clears the four fields again.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;
import com.stx.xhb.xbanner.XBanner;

public class GuanJiaFragment$$ViewBinder<T extends GuanJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description is used in that
    // error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.dingweiText, "field 'dingweiText'");
    target.dingweiText = finder.castView(view, R.id.dingweiText, "field 'dingweiText'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
    target.mXBanner = finder.castView(view, R.id.xbanner, "field 'mXBanner'");
    // sousuoText is never stored on the target, so unbind has nothing of it to clear.
    // DebouncingOnClickListener drops a click that arrives right after another one.
    view = finder.findRequiredView(source, R.id.sousuoText, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding destroyed views after its view is torn
    // down.
    target.rl = null;
    target.topLinear = null;
    target.dingweiText = null;
    target.mXBanner = null;
  }
}
