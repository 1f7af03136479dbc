/*
 * Binds the views of GuanJiaXqActivity's layout to its fields and attaches its click handler,
 * through ButterKnife's generated-binder contract. In bind, each id is looked up with
 * findRequiredView, and castView checks the type before the view is stored in the target field.
 * Three views, scImg, btnBack and shareImg, get a DebouncingOnClickListener that forwards to
 * target.onClick, so rapid repeated taps collapse into one call. The unbind method clears the
 * fields only; the listeners stay on their views.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.stx.xhb.xbanner.XBanner;

/**
 * The type bound lets this binder fill any subclass of GuanJiaXqActivity, because it touches only
 * fields and the onClick method declared there.
 */
public class GuanJiaXqActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.shenghuo.GuanJiaXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the error raised when the id is absent from the layout, so
    // it must name the member being bound.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = (LinearLayout) finder.castView(view, R.id.topLinear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_xqimage, "field 'iv_xqimage'");
    target.iv_xqimage = (ImageView) finder.castView(view, R.id.iv_xqimage, "field 'iv_xqimage'");
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'iv_touxiang'");
    target.iv_touxiang = (CircleImageView) finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    target.tv_miaoshu = (TextView) finder.castView(view, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    // scImg is both a field and a click target, so one lookup serves the cast and the listener,
    // and the description names both.
    view = finder.findRequiredView(source, R.id.scImg, "field 'scImg' and method 'onClick'");
    target.scImg = (CheckBox) finder.castView(view, R.id.scImg, "field 'scImg'");
    // The listener is set on the looked-up view, which is the same object just stored in
    // target.scImg.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = (ViewPager) finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
    view = finder.findRequiredView(source, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    target.home_vp_yuandian_ll = (LinearLayout) finder.castView(view, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
    target.mXBanner = (XBanner) finder.castView(view, R.id.xbanner, "field 'mXBanner'");
    // btnBack and shareImg have no field, so only a listener is attached and unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shareImg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; the anonymous listeners remain on the views and still refer to
    // target.
    target.rl = null;
    target.topLinear = null;
    target.viewpager = null;
    target.radioGroup = null;
    target.title = null;
    target.tv_name = null;
    target.iv_xqimage = null;
    target.iv_touxiang = null;
    target.tv_miaoshu = null;
    target.scImg = null;
    target.vp_banner = null;
    target.home_vp_yuandian_ll = null;
    target.tv_delete = null;
    target.mXBanner = null;
  }
}
