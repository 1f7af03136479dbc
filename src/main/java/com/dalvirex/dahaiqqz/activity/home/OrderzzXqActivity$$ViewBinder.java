/*
 * Connects the order detail screen's fields to the views of its layout and wires one click
 * handler. bind walks a fixed list of view ids, and for each one finds the view in source, casts
 * it to the field's type and stores it on target. The copy icon also gets a click listener that
 * calls target.onClick(). unbind sets every field that bind filled back to null, so the screen
 * stops holding its views.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;

import com.dalvirex.dahaiqqz.R;

/**
 * T is bounded to the order detail activity so the binder can write that activity's
 * package-private fields directly, which works because both classes share a package.
 */
public class OrderzzXqActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.OrderzzXqActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'shanchuImg'");
    target.shanchuImg = finder.castView(view, R.id.common_right_img, "field 'shanchuImg'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.common_right_title, "field 'commonRightTitle'");
    target.commonRightTitle = finder.castView(view, R.id.common_right_title, "field 'commonRightTitle'");
    view = finder.findRequiredView(source, R.id.tv_states, "field 'tvStates'");
    target.tvStates = finder.castView(view, R.id.tv_states, "field 'tvStates'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_lxr, "field 'tvLxr'");
    target.tvLxr = finder.castView(view, R.id.tv_lxr, "field 'tvLxr'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_dingjin, "field 'tvDingjin'");
    target.tvDingjin = finder.castView(view, R.id.tv_dingjin, "field 'tvDingjin'");
    view = finder.findRequiredView(source, R.id.tv_yitui, "field 'tvYitui'");
    target.tvYitui = finder.castView(view, R.id.tv_yitui, "field 'tvYitui'");
    view = finder.findRequiredView(source, R.id.tv_ddh, "field 'tvDdh'");
    target.tvDdh = finder.castView(view, R.id.tv_ddh, "field 'tvDdh'");
    // The description names both the field and the method because this one view backs both, so a
    // missing view is reported against each use.
    view = finder.findRequiredView(source, R.id.fuzhiText1, "field 'fuzhiText1' and method 'onClick'");
    target.fuzhiText1 = finder.castView(view, R.id.fuzhiText1, "field 'fuzhiText1'");
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap triggers the copy only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The activity's onClick takes no arguments, so the clicked view p0 is dropped here.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xdtime, "field 'tvXdtime'");
    target.tvXdtime = finder.castView(view, R.id.tv_xdtime, "field 'tvXdtime'");
    view = finder.findRequiredView(source, R.id.tv_zftime, "field 'tvZftime'");
    target.tvZftime = finder.castView(view, R.id.tv_zftime, "field 'tvZftime'");
    view = finder.findRequiredView(source, R.id.tv_tdjtime, "field 'tvTdjtime'");
    target.tvTdjtime = finder.castView(view, R.id.tv_tdjtime, "field 'tvTdjtime'");
    // The layout containers are bound like the text views; the activity later hides or shows some
    // of them depending on the order data.
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.ll_tuiding, "field 'll_tuiding'");
    target.ll_tuiding = finder.castView(view, R.id.ll_tuiding, "field 'll_tuiding'");
    view = finder.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
    target.ll_beizhu = finder.castView(view, R.id.ll_beizhu, "field 'll_beizhu'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.tv_fanyjiage, "field 'tv_fanyjiage'");
    target.tv_fanyjiage = finder.castView(view, R.id.tv_fanyjiage, "field 'tv_fanyjiage'");
    view = finder.findRequiredView(source, R.id.content1, "field 'content1'");
    target.content1 = finder.castView(view, R.id.content1, "field 'content1'");
    view = finder.findRequiredView(source, R.id.content2, "field 'content2'");
    target.content2 = finder.castView(view, R.id.content2, "field 'content2'");
  }

  @Override
  public void unbind(T target) {
    target.shanchuImg = null;
    target.titleTv = null;
    target.commonRightTitle = null;
    target.tvStates = null;
    target.tvText = null;
    target.ivImage = null;
    target.number = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvLxr = null;
    target.tvPhone = null;
    target.tvDingjin = null;
    target.tvYitui = null;
    target.tvDdh = null;
    target.fuzhiText1 = null;
    target.tvXdtime = null;
    target.tvZftime = null;
    target.tvTdjtime = null;
    target.ll_order = null;
    target.ll_tuiding = null;
    target.ll_beizhu = null;
    target.tv_beizhu = null;
    target.rl_title = null;
    target.tv_fanyjiage = null;
    target.content1 = null;
    target.content2 = null;
  }
}
