/*
 * Puts the detail screen's views into a MinzuXqActivity instance and releases them again. bind
 * walks a fixed list of resource ids. For each one it looks the view up in the given source, casts
 * it to the matching field's type and stores it on the target. Six of those views also get a click
 * listener that forwards accepted clicks to the target's single onClick method. unbind clears the
 * same twenty-five fields, and bind must run before the activity reads any of them.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.myview.ObservableScrollView;

/**
 * The type parameter lets one binder serve MinzuXqActivity and its subclasses, whose
 * package-visible fields it writes directly from the same package.
 */
public class MinzuXqActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.MinzuXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until its field is
    // stored and, for clickable views, its listener is attached.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is missing
    // from the source, so binding stops at the first absent view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // castView checks the found view against the field's declared type, here ViewPager, and
    // reports a mismatch using the same description.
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
    // The description names both the field and onClick because this view serves both, so an error
    // message points at both uses.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    // The debouncing listener ignores clicks that arrive after an accepted click and before the
    // main thread re-enables clicking, so a quick double tap on the dial text reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares target.onClick, which tells the views apart by id, so this
        // forwards the clicked view unchanged.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.fuzhiText1, "field 'fuzhiText1' and method 'onClick'");
    target.fuzhiText1 = finder.castView(view, R.id.fuzhiText1, "field 'fuzhiText1'");
    // Same forwarding as for callPhone, and here the resulting onClick copies tvWx's text to the
    // clipboard.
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
    view = finder.findRequiredView(source, R.id.zhuangtaiView, "field 'zhuangtaiView'");
    // zhuangtaiView is declared as a plain View, so the found view is stored without a cast.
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
    // scImg is a CheckBox that has already toggled when this listener fires, and the favourite
    // handling in the activity reads that new checked state.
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
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls fields and leaves the listeners attached in bind on their views.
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
  }
}
