/*
 * Connects FabuZsyActivity's annotated fields to the views of its inflated layout and sends taps
 * to its onClick. bind looks up each of eight ids in source, fails if any is absent, casts each
 * view to its field's type and stores it on target; unbind clears the same eight fields. The
 * photo, submit and city views share one onClick, so the activity tells them apart by view id.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class FabuZsyActivity$$ViewBinder<T extends FabuZsyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each findRequiredView it holds the view whose
    // field, and sometimes listener, are set next.
    View view;
    // findRequiredView throws if the id is not in source, so a layout that lacks any of these
    // views fails here instead of leaving a null field; the description string only feeds that
    // error message.
    view = finder.findRequiredView(source, R.id.iv_ershou, "field 'ivErshou' and method 'onClick'");
    target.ivErshou = finder.castView(view, R.id.iv_ershou, "field 'ivErshou'");
    // DebouncingOnClickListener turns a burst of quick taps into a single call, so a double tap on
    // the photo view opens the album picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ershoucontent, "field 'etErshoucontent'");
    target.etErshoucontent = finder.castView(view, R.id.et_ershoucontent, "field 'etErshoucontent'");
    view = finder.findRequiredView(source, R.id.et_ershouname, "field 'etErshouname'");
    target.etErshouname = finder.castView(view, R.id.et_ershouname, "field 'etErshouname'");
    view = finder.findRequiredView(source, R.id.et_ershouphone, "field 'etErshouphone'");
    target.etErshouphone = finder.castView(view, R.id.et_ershouphone, "field 'etErshouphone'");
    view = finder.findRequiredView(source, R.id.et_ershouweixin, "field 'etErshouweixin'");
    target.etErshouweixin = finder.castView(view, R.id.et_ershouweixin, "field 'etErshouweixin'");
    view = finder.findRequiredView(source, R.id.et_ershouyx, "field 'etErshouyx'");
    target.etErshouyx = finder.castView(view, R.id.et_ershouyx, "field 'etErshouyx'");
    // Same wiring for the submit button; the debounce keeps one double tap from sending the post
    // twice.
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_city, "field 'et_city' and method 'onClick'");
    target.et_city = finder.castView(view, R.id.et_city, "field 'et_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still reach target
    // through them.
    target.ivErshou = null;
    target.etErshoucontent = null;
    target.etErshouname = null;
    target.etErshouphone = null;
    target.etErshouweixin = null;
    target.etErshouyx = null;
    target.tvFabu = null;
    target.et_city = null;
  }
}
