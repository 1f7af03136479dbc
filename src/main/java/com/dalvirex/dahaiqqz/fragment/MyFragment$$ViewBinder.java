/*
 * Connects a MyFragment to the views of its layout and routes their clicks to it. bind looks up
 * each id in source and stores ten of the views into the fragment's fields with castView. It
 * attaches a click listener to fifteen ids, and every listener forwards to the one method
 * target.onClick(View), which tells the views apart by id. Six ids are stored only, eleven only
 * get a listener, and touxiang, userName, renzhengLinear and fuwuLinear get both. unbind clears
 * the ten stored fields again.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.utils.CircleImageView1;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup; each listener captures the final target
   * rather than view, so reassigning view later does not change earlier listeners.
   * findRequiredView reports the given description when an id is absent from source and the bind
   * stops there, so fields assigned before that point stay set and the rest stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'");
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step queued by
    // the previous debounced click has run on the main thread, so a fast double tap opens one
    // screen rather than two; p0 is the clicked view that onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userName, "field 'userName' and method 'onClick'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Stored without a listener, like iv_cxrz, iv_txhuiyuan, iv_gg and the two count views below;
    // taps on these views reach nothing in the fragment.
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tv_real_name'");
    target.tv_real_name = finder.castView(view, R.id.tv_real_name, "field 'tv_real_name'");
    view = finder.findRequiredView(source, R.id.renzhengLinear, "field 'renzhengLinear' and method 'onClick'");
    target.renzhengLinear = finder.castView(view, R.id.renzhengLinear, "field 'renzhengLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cxrz, "field 'iv_cxrz'");
    target.iv_cxrz = finder.castView(view, R.id.iv_cxrz, "field 'iv_cxrz'");
    view = finder.findRequiredView(source, R.id.iv_txhuiyuan, "field 'iv_txhuiyuan'");
    target.iv_txhuiyuan = finder.castView(view, R.id.iv_txhuiyuan, "field 'iv_txhuiyuan'");
    // fuwuLinear is both stored and clickable; onClick opens its screen without the login check
    // that most other ids get.
    view = finder.findRequiredView(source, R.id.fuwuLinear, "field 'fuwuLinear' and method 'onClick'");
    target.fuwuLinear = finder.castView(view, R.id.fuwuLinear, "field 'fuwuLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gg, "field 'iv_gg'");
    target.iv_gg = finder.castView(view, R.id.iv_gg, "field 'iv_gg'");
    view = finder.findRequiredView(source, R.id.tv_sc_count, "field 'tv_sc_count'");
    target.tv_sc_count = finder.castView(view, R.id.tv_sc_count, "field 'tv_sc_count'");
    view = finder.findRequiredView(source, R.id.tv_fb_count, "field 'tv_fb_count'");
    target.tv_fb_count = finder.castView(view, R.id.tv_fb_count, "field 'tv_fb_count'");
    // From here to the end each id is looked up only to attach a listener; no field receives these
    // views, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.dingdanBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shoucangBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fabuLinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.djfLinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baojieLinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hezuoLinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tousuLinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fankuiLinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guanyuLinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // iv_msg is the last of the fifteen listener ids and matches the last-handled case set in the
    // fragment's @OnClick list.
    view = finder.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the ten fields assigned in bind. The listeners stay attached to their views and
   * still hold target through their captured reference, so a click on a live view can still reach
   * onClick after this runs.
   */
  @Override public void unbind(T target) {
    target.touxiang = null;
    target.userName = null;
    target.tv_real_name = null;
    target.renzhengLinear = null;
    target.iv_cxrz = null;
    target.iv_txhuiyuan = null;
    target.fuwuLinear = null;
    target.iv_gg = null;
    target.tv_sc_count = null;
    target.tv_fb_count = null;
  }
}
