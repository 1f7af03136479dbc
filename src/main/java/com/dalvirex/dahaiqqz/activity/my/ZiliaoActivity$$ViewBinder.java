/*
 * Connects the profile screen's views and clicks to its activity. bind looks up each required view
 * by id in source and stores four of them in the target's fields. It also attaches debouncing
 * click listeners that forward to the target's onClick or toUpdate. unbind nulls the four stored
 * fields.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.CircleImageView;

public class ZiliaoActivity$$ViewBinder<T extends ZiliaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar id supplies both a field and a click handler, so one lookup serves both. The
    // description string is what findRequiredView reports if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the avatar
    // does not open two photo sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.iv_txhuiyuan, "field 'iv_txhuiyuan'");
    target.iv_txhuiyuan = finder.castView(view, R.id.iv_txhuiyuan, "field 'iv_txhuiyuan'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.xiugaiLinear, "method 'toUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.nameLinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quedingBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.touxiang = null;
    target.userName = null;
    target.iv_txhuiyuan = null;
    target.rl_title = null;
  }
}
