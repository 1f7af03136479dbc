/*
 * Connects RenzhengActivity's widget fields to the views that the finder locates in the given
 * source. bind looks up each view by id and casts it into the matching field. For four of those
 * views it also attaches a click listener that forwards to target.onClick. unbind later nulls the
 * same eighteen fields. bind must run before any code reads these fields, and the ids and types
 * here must stay in step with the @Bind and @OnClick annotations in the activity.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class RenzhengActivity$$ViewBinder<T extends RenzhengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the click listeners capture target, not this local, so
    // reassigning it does not affect them.
    View view;
    // findRequiredView fails with an error quoting the description when the id is absent from the
    // source, so every view listed here must exist. castView then casts to the field's declared
    // type and fails with the same description on a mismatch.
    view = finder.findRequiredView(source, R.id.chuzuText, "field 'chuzuText'");
    target.chuzuText = finder.castView(view, R.id.chuzuText, "field 'chuzuText'");
    view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.yzmEdit, "field 'yzmEdit'");
    target.yzmEdit = finder.castView(view, R.id.yzmEdit, "field 'yzmEdit'");
    // The description names both a field and a method because this view also gets a click
    // listener; the activity's single onClick tells the four clickable views apart by id.
    view = finder.findRequiredView(source, R.id.tv_hqyzm, "field 'tv_hqyzm' and method 'onClick'");
    target.tv_hqyzm = finder.castView(view, R.id.tv_hqyzm, "field 'tv_hqyzm'");
    // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap reaches
    // onClick once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhengjianEdit, "field 'zhengjianEdit'");
    target.zhengjianEdit = finder.castView(view, R.id.zhengjianEdit, "field 'zhengjianEdit'");
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'iv_image1' and method 'onClick'");
    target.iv_image1 = finder.castView(view, R.id.iv_image1, "field 'iv_image1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image2, "field 'iv_image2' and method 'onClick'");
    target.iv_image2 = finder.castView(view, R.id.iv_image2, "field 'iv_image2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_nannv, "field 'rb_nannv'");
    target.rb_nannv = finder.castView(view, R.id.rb_nannv, "field 'rb_nannv'");
    view = finder.findRequiredView(source, R.id.nanRadio, "field 'nanRadio'");
    target.nanRadio = finder.castView(view, R.id.nanRadio, "field 'nanRadio'");
    view = finder.findRequiredView(source, R.id.nvRadio, "field 'nvRadio'");
    target.nvRadio = finder.castView(view, R.id.nvRadio, "field 'nvRadio'");
    view = finder.findRequiredView(source, R.id.rb_shengjianleixing, "field 'rb_shengjianleixing'");
    target.rb_shengjianleixing = finder.castView(view, R.id.rb_shengjianleixing, "field 'rb_shengjianleixing'");
    view = finder.findRequiredView(source, R.id.sfzRadio, "field 'sfzRadio'");
    target.sfzRadio = finder.castView(view, R.id.sfzRadio, "field 'sfzRadio'");
    view = finder.findRequiredView(source, R.id.huzhaoRadio, "field 'huzhaoRadio'");
    target.huzhaoRadio = finder.castView(view, R.id.huzhaoRadio, "field 'huzhaoRadio'");
    // The confirm button is wired the same way; onClick runs the submit check only for this id.
    view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_zhengjian, "field 'tv_zhengjian'");
    target.tv_zhengjian = finder.castView(view, R.id.tv_zhengjian, "field 'tv_zhengjian'");
    view = finder.findRequiredView(source, R.id.tv_zhaopian, "field 'tv_zhaopian'");
    target.tv_zhaopian = finder.castView(view, R.id.tv_zhaopian, "field 'tv_zhaopian'");
    view = finder.findRequiredView(source, R.id.ll_fanmian, "field 'll_fanmian'");
    target.ll_fanmian = finder.castView(view, R.id.ll_fanmian, "field 'll_fanmian'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
  }

  /**
   * Only the target's references are cleared; the click listeners attached in bind are not removed
   * from the views.
   */
  @Override
  public void unbind(T target) {
    target.chuzuText = null;
    target.phoneEdit = null;
    target.yzmEdit = null;
    target.tv_hqyzm = null;
    target.zhengjianEdit = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.rb_nannv = null;
    target.nanRadio = null;
    target.nvRadio = null;
    target.rb_shengjianleixing = null;
    target.sfzRadio = null;
    target.huzhaoRadio = null;
    target.quedingBtn = null;
    target.tv_zhengjian = null;
    target.tv_zhaopian = null;
    target.ll_fanmian = null;
    target.rl_title = null;
  }
}
