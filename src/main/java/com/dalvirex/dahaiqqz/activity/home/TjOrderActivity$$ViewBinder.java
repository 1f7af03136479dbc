/*
 * Connects TjOrderActivity's view fields to the views in a layout and sends clicks on six of those
 * views to the activity's single onClick. bind finds each view by id through the supplied Finder,
 * casts it to the field's declared type and stores it on the target. unbind clears the same
 * fields. bind must run before the activity touches any of these fields, and after unbind they are
 * all null again.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

/**
 * The type parameter accepts TjOrderActivity or a subclass, so every assignment below writes
 * fields declared on TjOrderActivity.
 */
public class TjOrderActivity$$ViewBinder<T extends TjOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each click listener below is attached to whatever
    // view it holds at that moment, so a listener must come straight after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    // castView converts the view to the field's type, here ImageView; a view of an incompatible
    // type fails at this call and is reported with the same field description.
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.tv_woshi, "field 'tvWoshi'");
    target.tvWoshi = finder.castView(view, R.id.tv_woshi, "field 'tvWoshi'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_taday, "field 'tvTaday'");
    target.tvTaday = finder.castView(view, R.id.tv_taday, "field 'tvTaday'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.tv_endday, "field 'tvEndday'");
    target.tvEndday = finder.castView(view, R.id.tv_endday, "field 'tvEndday'");
    // The description names both the field and 'onClick', so a missing view is also reported
    // against the click handler that depends on it.
    view = finder.findRequiredView(source, R.id.tv_lianxiren, "field 'tvLianxiren' and method 'onClick'");
    target.tvLianxiren = finder.castView(view, R.id.tv_lianxiren, "field 'tvLianxiren'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not open two screens. Every listener in this method forwards
    // to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The activity declares tvPhone as an EditText, so the cast yields an editable field that the
    // user can type into.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_fwsz, "field 'tvFwsz' and method 'onClick'");
    target.tvFwsz = finder.castView(view, R.id.tv_fwsz, "field 'tvFwsz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tdzc, "field 'tvTdzc' and method 'onClick'");
    target.tvTdzc = finder.castView(view, R.id.tv_tdzc, "field 'tvTdzc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_ptfwxy, "field 'tvPtfwxy' and method 'onClick'");
    target.tvPtfwxy = finder.castView(view, R.id.tv_ptfwxy, "field 'tvPtfwxy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fkfwxy, "field 'tvFkfwxy' and method 'onClick'");
    target.tvFkfwxy = finder.castView(view, R.id.tv_fkfwxy, "field 'tvFkfwxy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ddze, "field 'tvDdze'");
    target.tvDdze = finder.castView(view, R.id.tv_ddze, "field 'tvDdze'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tvYajin'");
    target.tvYajin = finder.castView(view, R.id.tv_yajin, "field 'tvYajin'");
    // Debouncing matters most on this view, because its click can send an order-creation request.
    view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'");
    target.tv_days = finder.castView(view, R.id.tv_days, "field 'tv_days'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.number = null;
    target.tvWoshi = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvStarttime = null;
    target.tvTaday = null;
    target.tvEndtime = null;
    target.tvEndday = null;
    target.tvLianxiren = null;
    target.tvPhone = null;
    target.tvFwsz = null;
    target.tvTdzc = null;
    target.checkbox = null;
    target.tvPtfwxy = null;
    target.tvFkfwxy = null;
    target.tvDdze = null;
    target.tvYajin = null;
    target.quedingBtn = null;
    target.bottom = null;
    target.tv_days = null;
  }
}
