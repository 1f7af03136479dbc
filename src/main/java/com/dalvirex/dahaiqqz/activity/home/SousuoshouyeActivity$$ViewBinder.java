/*
 * Connects the search screen's layout to its activity. It looks up the search text field and
 * stores it on the target. It gives three views debounced click handlers: the search and cancel
 * buttons both call quxiao, and the delete icon calls shanchu_v. Unbinding clears only the field
 * reference.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class SousuoshouyeActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.SousuoshouyeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so each bound
    // view must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = (EditText) finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'quxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quxiao(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.quxiaoBtn, "method 'quxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quxiao(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shanchuImg, "method 'shanchu_v'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shanchu_v();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.search_edit = null;
  }
}
