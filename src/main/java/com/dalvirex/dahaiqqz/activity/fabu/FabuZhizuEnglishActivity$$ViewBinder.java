/*
 * Connects the widgets of a rental-listing form screen to an activity instance: each view is
 * looked up by resource id inside a root object, cast to the field's declared type and stored on
 * the activity. Most clickable views forward their clicks to one shared handler on the activity,
 * and two address views call separate address-selection methods. The bind method must run before
 * the activity reads any of these fields. The unbind method clears the stored references
 * afterwards.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

/**
 * The type parameter lets one binder serve FabuZhizuEnglishActivity or any subclass, so the fields
 * and handlers named below must be reachable from this package on T.
 */
public class FabuZhizuEnglishActivity$$ViewBinder<T extends FabuZhizuEnglishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are resolved against source, which may be an activity or a view, so
   * the same lookups work for either kind of root. Every lookup here is required, so any id
   * missing from the inflated layout stops binding partway with an exception, and fields later in
   * the list stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup, so each listener must be attached
    // right after its own lookup, before the next lookup overwrites view.
    View view;
    // The quoted description is used only to build the error message when the id is absent or the
    // view has an unexpected type; it does not affect a successful lookup.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    // castView infers the target type from the field being assigned, so changing a field's
    // declared type in the activity changes what is checked here without edits to this line.
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    // This description names both the field and the method because the same view receives a field
    // and a click binding; the same pairing recurs for each view below that gets a listener.
    view = finder.findRequiredView(source, R.id.iv_zhizu, "field 'iv_zhizu' and method 'onClick'");
    target.iv_zhizu = finder.castView(view, R.id.iv_zhizu, "field 'iv_zhizu'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has been posted back to the main thread, so rapid double taps on these views run
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through, so the activity's single onClick receives it and can
        // tell which of the many views sharing this handler was tapped.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chuzuText, "field 'chuzuText' and method 'onClick'");
    target.chuzuText = finder.castView(view, R.id.chuzuText, "field 'chuzuText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fangyuanEdit, "field 'fangyuanEdit' and method 'onClick'");
    target.fangyuanEdit = finder.castView(view, R.id.fangyuanEdit, "field 'fangyuanEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guojiaText, "field 'guojiaText' and method 'onClick'");
    target.guojiaText = finder.castView(view, R.id.guojiaText, "field 'guojiaText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu' and method 'onClick'");
    target.tv_miaoshu = finder.castView(view, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhoushengText, "field 'zhoushengText' and method 'onClick'");
    target.zhoushengText = finder.castView(view, R.id.zhoushengText, "field 'zhoushengText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cityText, "field 'cityText' and method 'onClick'");
    target.cityText = finder.castView(view, R.id.cityText, "field 'cityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view does not use the shared handler and calls toSelectAddress instead, which takes no
    // view argument.
    view = finder.findRequiredView(source, R.id.jiedaoText, "field 'jiedaoText' and method 'toSelectAddress'");
    target.jiedaoText = finder.castView(view, R.id.jiedaoText, "field 'jiedaoText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSelectAddress();
      }
    });
    // This field is bound without a listener, so taps on it never reach onClick.
    view = finder.findRequiredView(source, R.id.gongyuEdit, "field 'gongyuEdit'");
    target.gongyuEdit = finder.castView(view, R.id.gongyuEdit, "field 'gongyuEdit'");
    view = finder.findRequiredView(source, R.id.fwleixingText, "field 'fwleixingText' and method 'onClick'");
    target.fwleixingText = finder.castView(view, R.id.fwleixingText, "field 'fwleixingText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This value view and the contact and count fields that follow are stored only and get no
    // click handling.
    view = finder.findRequiredView(source, R.id.zujinText, "field 'zujinText'");
    target.zujinText = finder.castView(view, R.id.zujinText, "field 'zujinText'");
    view = finder.findRequiredView(source, R.id.qitaPrice, "field 'qitaPrice' and method 'onClick'");
    target.qitaPrice = finder.castView(view, R.id.qitaPrice, "field 'qitaPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.faburenText, "field 'faburenText' and method 'onClick'");
    target.faburenText = finder.castView(view, R.id.faburenText, "field 'faburenText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.youxiangEdit, "field 'youxiangEdit'");
    target.youxiangEdit = finder.castView(view, R.id.youxiangEdit, "field 'youxiangEdit'");
    view = finder.findRequiredView(source, R.id.woshiText, "field 'woshiText'");
    target.woshiText = finder.castView(view, R.id.woshiText, "field 'woshiText'");
    view = finder.findRequiredView(source, R.id.wsjNumber, "field 'wsjNumber'");
    target.wsjNumber = finder.castView(view, R.id.wsjNumber, "field 'wsjNumber'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tv_rmb'");
    target.tv_rmb = finder.castView(view, R.id.tv_rmb, "field 'tv_rmb'");
    view = finder.findRequiredView(source, R.id.tv_zhou, "field 'tv_zhou'");
    target.tv_zhou = finder.castView(view, R.id.tv_zhou, "field 'tv_zhou'");
    // This row calls toSelectaddress, which differs in case from the toSelectAddress used for
    // jiedaoText above; the two names refer to separate methods on the target, so renaming either
    // one means editing its own binding.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'toSelectaddress'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSelectaddress();
      }
    });
    // The list is stored only; any item clicks must be set up by the activity itself.
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
    target.lv_address = finder.castView(view, R.id.lv_address, "field 'lv_address'");
    view = finder.findRequiredView(source, R.id.woMinBtn, "field 'woMinBtn' and method 'onClick'");
    target.woMinBtn = finder.castView(view, R.id.woMinBtn, "field 'woMinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.woMaxBtn, "field 'woMaxBtn' and method 'onClick'");
    target.woMaxBtn = finder.castView(view, R.id.woMaxBtn, "field 'woMaxBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weiMinBtn, "field 'weiMinBtn' and method 'onClick'");
    target.weiMinBtn = finder.castView(view, R.id.weiMinBtn, "field 'weiMinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weiMaxBtn, "field 'weiMaxBtn' and method 'onClick'");
    target.weiMaxBtn = finder.castView(view, R.id.weiMaxBtn, "field 'weiMaxBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Java field is llRmb while the resource id is ll_rmb; the description string uses the
    // field name, so error messages show llRmb.
    view = finder.findRequiredView(source, R.id.ll_rmb, "field 'llRmb' and method 'onClick'");
    target.llRmb = finder.castView(view, R.id.ll_rmb, "field 'llRmb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhouText, "field 'zhouText'");
    target.zhouText = finder.castView(view, R.id.zhouText, "field 'zhouText'");
    // The confirm button shares the same onClick as the form fields, so that handler runs for
    // submission as well as for field taps.
    view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tv_huxing' and method 'onClick'");
    target.tv_huxing = finder.castView(view, R.id.tv_huxing, "field 'tv_huxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a click binding but no field, so the activity has no reference to it and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.common_right_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are set to null here; the listeners attached in bind stay on the views
   * and still hold the target until those views are released.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order they were bound, and clearing them lets the
    // activity drop its references to the view tree; reading any of them after this call yields
    // null.
    target.rl_title = null;
    target.iv_zhizu = null;
    target.chuzuText = null;
    target.fangyuanEdit = null;
    target.guojiaText = null;
    target.tv_miaoshu = null;
    target.zhoushengText = null;
    target.cityText = null;
    target.jiedaoText = null;
    target.gongyuEdit = null;
    target.fwleixingText = null;
    target.startTime = null;
    target.endTime = null;
    target.zujinText = null;
    target.qitaPrice = null;
    target.faburenText = null;
    target.userName = null;
    target.phoneEdit = null;
    target.youxiangEdit = null;
    target.woshiText = null;
    target.wsjNumber = null;
    target.tv_rmb = null;
    target.tv_zhou = null;
    target.rl_address = null;
    target.lv_address = null;
    target.woMinBtn = null;
    target.woMaxBtn = null;
    target.weiMinBtn = null;
    target.weiMaxBtn = null;
    target.llRmb = null;
    target.zhouText = null;
    target.quedingBtn = null;
    target.tv_huxing = null;
  }
}
