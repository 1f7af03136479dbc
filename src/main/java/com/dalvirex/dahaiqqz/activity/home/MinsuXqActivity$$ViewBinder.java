/*
 * Connects a MinsuXqActivity instance to the views in its layout and later detaches it. bind looks
 * up each view by resource id in source through the Finder, casts it to the type of the matching
 * field on target where that field is narrower than View, and stores it. It also gives six of
 * those views click listeners that all forward to the single target.onClick(View). unbind sets the
 * same fields back to null, so the activity may only touch these fields between a bind and the
 * next unbind.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

/**
 * The type bound T lets one binder fill the package-private fields of MinsuXqActivity or of any
 * subclass of it, since the binder sits in the same package.
 */
public class MinsuXqActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.MinsuXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each description string names the field, and for clickable
    // views also the onClick method, so a missing id produces an error that says what could not be
    // bound.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.iv_xqimage, "field 'ivXqimage'");
    target.ivXqimage = finder.castView(view, R.id.iv_xqimage, "field 'ivXqimage'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.gridView3, "field 'gridView3'");
    target.gridView3 = finder.castView(view, R.id.gridView3, "field 'gridView3'");
    view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tvMiaoshu'");
    target.tvMiaoshu = finder.castView(view, R.id.tv_miaoshu, "field 'tvMiaoshu'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.gridView2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.gridView2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // For a view that also takes clicks, the same View object is first cast into its field and
    // then gets the listener, so the field and the listener refer to one view.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so a fast double tap reaches onClick once. Every listener passes the
    // clicked view on, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.fuzhiText1, "field 'fuzhiText1' and method 'onClick'");
    target.fuzhiText1 = finder.castView(view, R.id.fuzhiText1, "field 'fuzhiText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    // zhuangtaiView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.zhuangtaiView, "field 'zhuangtaiView'");
    target.zhuangtaiView = view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onClick'");
    target.shareImg = finder.castView(view, R.id.shareImg, "field 'shareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scImg, "field 'scImg' and method 'onClick'");
    target.scImg = finder.castView(view, R.id.scImg, "field 'scImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.tv_kefuname, "field 'tv_kefuname'");
    target.tv_kefuname = finder.castView(view, R.id.tv_kefuname, "field 'tv_kefuname'");
    view = finder.findRequiredView(source, R.id.tv_czfs, "field 'tv_czfs'");
    target.tv_czfs = finder.castView(view, R.id.tv_czfs, "field 'tv_czfs'");
    view = finder.findRequiredView(source, R.id.ll_listview, "field 'll_listview'");
    target.ll_listview = finder.castView(view, R.id.ll_listview, "field 'll_listview'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
    view = finder.findRequiredView(source, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    target.home_vp_yuandian_ll = finder.castView(view, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
  }

  /**
   * Clearing every bound field drops the activity's references to its views. Any use of these
   * fields after this and before another bind sees null.
   */
  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.radioGroup = null;
    target.ivXqimage = null;
    target.rl = null;
    target.title = null;
    target.gridView3 = null;
    target.tvMiaoshu = null;
    target.gridView = null;
    target.gridView2 = null;
    target.tvPhone = null;
    target.callPhone = null;
    target.tvWx = null;
    target.fuzhiText1 = null;
    target.scrollview = null;
    target.tvMoney = null;
    target.quedingBtn = null;
    target.bottom = null;
    target.zhuangtaiView = null;
    target.btnBack = null;
    target.shareImg = null;
    target.scImg = null;
    target.topLinear = null;
    target.tv_kefuname = null;
    target.tv_czfs = null;
    target.ll_listview = null;
    target.vp_banner = null;
    target.home_vp_yuandian_ll = null;
  }
}
