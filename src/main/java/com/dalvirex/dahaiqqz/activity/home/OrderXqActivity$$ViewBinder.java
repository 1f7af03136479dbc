/*
 * Connects an OrderXqActivity's view fields to the views in its source by resource id, and later
 * releases them. bind looks up each id, casts the view to the field's declared type and stores it
 * on the target. One view, fuzhiText1, also gets a click listener that calls target.onClick().
 * unbind clears the same fields, so bind must run before the activity reads any of them.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

/**
 * T can be OrderXqActivity or any subclass of it, so the same field assignments serve both.
 */
public class OrderXqActivity$$ViewBinder<T extends OrderXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup and holds each found view only until its field
    // is set.
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids makes bind fail rather than leave a null field. The quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'shanchuImg'");
    // castView converts the found view to the field's type, here ImageView, and reports the same
    // field name if the view has another type.
    target.shanchuImg = finder.castView(view, R.id.common_right_img, "field 'shanchuImg'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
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
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tv_days, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_ddze, "field 'tvDdze'");
    target.tvDdze = finder.castView(view, R.id.tv_ddze, "field 'tvDdze'");
    view = finder.findRequiredView(source, R.id.tv_dingjin, "field 'tvDingjin'");
    target.tvDingjin = finder.castView(view, R.id.tv_dingjin, "field 'tvDingjin'");
    view = finder.findRequiredView(source, R.id.tv_yitui, "field 'tvYitui'");
    target.tvYitui = finder.castView(view, R.id.tv_yitui, "field 'tvYitui'");
    view = finder.findRequiredView(source, R.id.tv_ddh, "field 'tvDdh'");
    target.tvDdh = finder.castView(view, R.id.tv_ddh, "field 'tvDdh'");
    // The description names both the field and the method because this single lookup feeds the
    // fuzhiText1 field and the click handler below.
    view = finder.findRequiredView(source, R.id.fuzhiText1, "field 'fuzhiText1' and method 'onClick'");
    target.fuzhiText1 = finder.castView(view, R.id.fuzhiText1, "field 'fuzhiText1'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of clicks leads to a
    // single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; every accepted click runs the
        // activity's copy-to-clipboard handler.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xdtime, "field 'tvXdtime'");
    target.tvXdtime = finder.castView(view, R.id.tv_xdtime, "field 'tvXdtime'");
    view = finder.findRequiredView(source, R.id.tv_zftime, "field 'tvZftime'");
    target.tvZftime = finder.castView(view, R.id.tv_zftime, "field 'tvZftime'");
    view = finder.findRequiredView(source, R.id.tv_rztime, "field 'tvRztime'");
    target.tvRztime = finder.castView(view, R.id.tv_rztime, "field 'tvRztime'");
    view = finder.findRequiredView(source, R.id.tv_tdjtime, "field 'tvTdjtime'");
    target.tvTdjtime = finder.castView(view, R.id.tv_tdjtime, "field 'tvTdjtime'");
    // The LinearLayout rows are bound the same way; getminsuxq later shows or hides them depending
    // on the loaded order.
    view = finder.findRequiredView(source, R.id.ll_tuiding, "field 'll_tuiding'");
    target.ll_tuiding = finder.castView(view, R.id.ll_tuiding, "field 'll_tuiding'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.ll_zftime, "field 'll_zftime'");
    target.ll_zftime = finder.castView(view, R.id.ll_zftime, "field 'll_zftime'");
  }

  /**
   * After this runs, every field that bind set reads as null, so code that runs after unbind must
   * not touch these views.
   */
  @Override
  public void unbind(T target) {
    target.shanchuImg = null;
    target.btnBack = null;
    target.titleTv = null;
    target.commonRightTitle = null;
    target.tvStates = null;
    target.tvText = null;
    target.ivImage = null;
    target.number = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvStarttime = null;
    target.tvDays = null;
    target.tvEndtime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDdze = null;
    target.tvDingjin = null;
    target.tvYitui = null;
    target.tvDdh = null;
    // Only the field is cleared. The listener set in bind stays on the view and still refers to
    // target.
    target.fuzhiText1 = null;
    target.tvXdtime = null;
    target.tvZftime = null;
    target.tvRztime = null;
    target.tvTdjtime = null;
    target.ll_tuiding = null;
    target.ll_order = null;
    target.tv_username = null;
    target.ll_zftime = null;
  }
}
