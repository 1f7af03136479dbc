/*
 * Connects the activity's layout to its fields and click handlers. Each view is looked up with
 * findRequiredView, so a missing id stops binding with an error that names the field or method in
 * the description string. Each listener is a DebouncingOnClickListener. unbind releases the field
 * references that bind set.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class FabuGuanJiaActivity$$ViewBinder<T extends FabuGuanJiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The picture view is stored in a field and also sent to onClick, which tells this view apart
    // from tv_fabu by its id.
    view = finder.findRequiredView(source, R.id.iv_ershou, "field 'ivErshou' and method 'onClick'");
    target.ivErshou = finder.castView(view, R.id.iv_ershou, "field 'ivErshou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ershoutitle, "field 'etErshoutitle'");
    target.etErshoutitle = finder.castView(view, R.id.et_ershoutitle, "field 'etErshoutitle'");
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
    // The publish button shares the same onClick as the picture view.
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottom1 gets no listener; the activity only switches its visibility between it and tvFabu.
    view = finder.findRequiredView(source, R.id.bottom1, "field 'bottom1'");
    target.bottom1 = finder.castView(view, R.id.bottom1, "field 'bottom1'");
    // The modify, delete and refresh views are looked up only to attach listeners and are not kept
    // in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_xiugai, "method 'toXiuGai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toXiuGai();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shanchu, "method 'toShanChu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toShanChu();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuaxin, "method 'toShuaXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toShuaXin();
      }
    });
  }

  /**
   * Clears each field that bind set, so the activity no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivErshou = null;
    target.etErshoutitle = null;
    target.etErshoucontent = null;
    target.etErshouname = null;
    target.etErshouphone = null;
    target.etErshouweixin = null;
    target.etErshouyx = null;
    target.tvFabu = null;
    target.bottom1 = null;
  }
}
