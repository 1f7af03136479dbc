/*
 * Binds the home fragment's layout to the target's fields, hooks up its click handling, and clears
 * those fields again on unbind. bind looks up each view by id and casts it to the field's type.
 * Where a click method applies, it attaches a debounced listener that forwards the click to
 * onClick or onClick1. unbind nulls only the eleven fields. The seven views bound just for clicks
 * have no field to clear.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and puts the quoted description in
   * the message. A layout missing any of these ids therefore fails here, not later through a null
   * field. The single view variable is reused for each lookup, so each listener is attached before
   * the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dingweiText, "field 'dingweiText1' and method 'onClick'");
    target.dingweiText1 = finder.castView(view, R.id.dingweiText, "field 'dingweiText1'");
    // A DebouncingOnClickListener drops any click that arrives before the re-enable posted by the
    // previous click has run. A quick double tap therefore starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    view = finder.findRequiredView(source, R.id.ll_tuoguan, "field 'll_tuoguan'");
    target.ll_tuoguan = finder.castView(view, R.id.ll_tuoguan, "field 'll_tuoguan'");
    // iv_homeimage and tv_submit both route to onClick1, which tells them apart by view id; the
    // other clickable ids route to onClick.
    view = finder.findRequiredView(source, R.id.iv_homeimage, "field 'iv_homeimage' and method 'onClick1'");
    target.iv_homeimage = finder.castView(view, R.id.iv_homeimage, "field 'iv_homeimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_miaoshu, "field 'etMiaoshu'");
    target.etMiaoshu = finder.castView(view, R.id.et_miaoshu, "field 'etMiaoshu'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick1'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.convenientbanner, "field 'convenientbanner'");
    target.convenientbanner = finder.castView(view, R.id.convenientbanner, "field 'convenientbanner'");
    // This id and the six after it carry only a click method, so they are found and given a
    // listener but no field is assigned.
    view = finder.findRequiredView(source, R.id.sousuoText, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dituImg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tuoguan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_xianzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhengzu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hezu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_duanzu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners stay attached to their views; only the target's field references are dropped.
   */
  @Override public void unbind(T target) {
    target.dingweiText1 = null;
    target.listView = null;
    target.ll_kongbaiye = null;
    target.ll_tuoguan = null;
    target.iv_homeimage = null;
    target.etMiaoshu = null;
    target.etName = null;
    target.etPhone = null;
    target.etWeixin = null;
    target.tvSubmit = null;
    target.convenientbanner = null;
  }
}
