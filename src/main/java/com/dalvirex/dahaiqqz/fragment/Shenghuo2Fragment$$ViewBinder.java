/*
 * Binds the fragment's layout to Shenghuo2Fragment: bind looks up each required view by id, stores
 * the cast view in the fragment's matching field, and for clickable views attaches a debouncing
 * listener that forwards the click to the fragment's onClick or tabClick. unbind clears only the
 * stored fields, so it must come after bind and before the fragment's views are reused.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;
import com.stx.xhb.xbanner.XBanner;

public class Shenghuo2Fragment$$ViewBinder<T extends Shenghuo2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView call replaces it before it is
    // cast or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
    // The description string names the field and the method, so a missing view is reported for
    // both.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner' and method 'onClick'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dingweiText, "field 'dingweiText' and method 'onClick'");
    target.dingweiText = finder.castView(view, R.id.dingweiText, "field 'dingweiText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three tab views all route to tabClick, which switches tabs by the clicked view's id.
    view = finder.findRequiredView(source, R.id.kcBtn1, "field 'kcBtn1' and method 'tabClick'");
    target.kcBtn1 = finder.castView(view, R.id.kcBtn1, "field 'kcBtn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kcBtn2, "field 'kcBtn2' and method 'tabClick'");
    target.kcBtn2 = finder.castView(view, R.id.kcBtn2, "field 'kcBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kcBtn3, "field 'kcBtn3' and method 'tabClick'");
    target.kcBtn3 = finder.castView(view, R.id.kcBtn3, "field 'kcBtn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
    target.mXBanner = finder.castView(view, R.id.xbanner, "field 'mXBanner'");
    // The search text and map icon only get click listeners and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.sousuoText, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dituImg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight stored fields are nulled here; the click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.rl = null;
    target.topLinear = null;
    target.banner = null;
    target.dingweiText = null;
    target.kcBtn1 = null;
    target.kcBtn2 = null;
    target.kcBtn3 = null;
    target.mXBanner = null;
  }
}
