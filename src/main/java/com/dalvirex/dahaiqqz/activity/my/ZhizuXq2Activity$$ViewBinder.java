/*
 * Connects the ZhizuXq2Activity layout to the activity. bind fills eleven view fields from their
 * ids and gives six more views, callPhone, fuzhiText1, fuzhiText2, btnBack, shareImg and scImg,
 * debounced click listeners that forward to target.onClick with the clicked view. Those six
 * click-only views are never stored in fields. unbind nulls the eleven fields and leaves every
 * listener in place.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class ZhizuXq2Activity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.my.ZhizuXq2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when its id is missing from source, and each castView throws
    // when the view does not match the field type. A bind against the wrong layout therefore stops
    // at the first mismatch.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.danwei, "field 'danwei'");
    target.danwei = finder.castView(view, R.id.danwei, "field 'danwei'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.gridView2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.gridView2, "field 'gridView2'");
    // The field shanchuImg is bound to the id common_right_img. The lookup uses that id, while the
    // error text passed along names the field.
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'shanchuImg'");
    target.shanchuImg = finder.castView(view, R.id.common_right_img, "field 'shanchuImg'");
    // From here on only listeners are attached. findRequiredView still throws if any of these ids
    // is missing, even though no field keeps the view.
    view = finder.findRequiredView(source, R.id.callPhone, "method 'onClick'");
    // All six listeners call the same onClick, which has to branch on getId. ButterKnife's
    // DebouncingOnClickListener shares one enabled flag across instances, so a tap on one view
    // also blocks taps on the others until the main thread resets it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fuzhiText1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fuzhiText2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shareImg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scImg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eleven fields are cleared, because the click-only views were never stored. The
   * listeners set in bind keep a reference to target.
   */
  @Override public void unbind(T target) {
    target.rl = null;
    target.viewpager = null;
    target.radioGroup = null;
    target.title = null;
    target.price = null;
    target.danwei = null;
    target.content = null;
    target.time = null;
    target.gridView = null;
    target.gridView2 = null;
    target.shanchuImg = null;
  }
}
