/*
 * Connects a HomeFragment's layout views to its fields and its clicks to its handlers, and undoes
 * the field part on unbind. bind looks up each id in the source with findRequiredView, which fails
 * with the given description when the view is absent. It casts the view into the matching field
 * and, for clickable views, installs a debouncing listener that forwards the View to tabClick or
 * onClick. unbind sets the same ten fields back to null, so the fragment stops holding the views.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is set on the View just found, before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.kcBtn1, "field 'kcBtn1' and method 'tabClick'");
    target.kcBtn1 = finder.castView(view, R.id.kcBtn1, "field 'kcBtn1'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches tabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tab buttons share tabClick; the fragment tells them apart by the clicked
        // View's id.
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kcBtn2, "field 'kcBtn2' and method 'tabClick'");
    target.kcBtn2 = finder.castView(view, R.id.kcBtn2, "field 'kcBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kcBtn3, "field 'kcBtn3' and method 'tabClick'");
    target.kcBtn3 = finder.castView(view, R.id.kcBtn3, "field 'kcBtn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner' and method 'onClick'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is dingweiText but the field is dingweiText1; the description string names the
    // field, so a missing view can be traced to it.
    view = finder.findRequiredView(source, R.id.dingweiText, "field 'dingweiText1' and method 'onClick'");
    target.dingweiText1 = finder.castView(view, R.id.dingweiText, "field 'dingweiText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
    view = finder.findRequiredView(source, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    target.home_vp_yuandian_ll = finder.castView(view, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
    target.mXBanner = finder.castView(view, R.id.xbanner, "field 'mXBanner'");
    // sousuoText and dituImg get only a listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.sousuoText, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dituImg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners stay attached to the views.
    target.rl = null;
    target.topLinear = null;
    target.kcBtn1 = null;
    target.kcBtn2 = null;
    target.kcBtn3 = null;
    target.banner = null;
    target.dingweiText1 = null;
    target.vp_banner = null;
    target.home_vp_yuandian_ll = null;
    target.mXBanner = null;
  }
}
