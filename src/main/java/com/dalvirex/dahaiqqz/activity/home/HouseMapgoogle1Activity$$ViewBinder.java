/*
 * Binds three views of the map screen into the activity's fields and sends clicks on the back and
 * search buttons to its onClick. Each lookup is required, so a layout that lacks one of these ids
 * fails during bind, not later with a null field. Both listeners debounce, so rapid repeat taps
 * are dropped.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class HouseMapgoogle1Activity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.HouseMapgoogle1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field gets no listener; onClick reads its text when the search button is pressed.
    view = finder.findRequiredView(source, R.id.search_edit1, "field 'searchEdit1'");
    target.searchEdit1 = finder.castView(view, R.id.search_edit1, "field 'searchEdit1'");
    view = finder.findRequiredView(source, R.id.quxiaoBtn, "field 'quxiaoBtn' and method 'onClick'");
    target.quxiaoBtn = finder.castView(view, R.id.quxiaoBtn, "field 'quxiaoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay set on the views.
    target.iv_back = null;
    target.searchEdit1 = null;
    target.quxiaoBtn = null;
  }
}
