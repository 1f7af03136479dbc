/*
 * Connects the fragment's annotated fields and click handler to its inflated layout. bind looks up
 * each view by id and stores five of them in the fragment's fields. It routes clicks from four
 * views to the single onClick, which switches on the view id, and unbind later clears the stored
 * fields.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class Shenghuo1Fragment$$ViewBinder<T extends com.dalvirex.dahaiqqz.fragment.Shenghuo1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source view tree, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.viewpager1, "field 'viewPaper1'");
    target.viewPaper1 = finder.castView(view, R.id.viewpager1, "field 'viewPaper1'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner' and method 'onClick'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dingweiText, "field 'dingweiText' and method 'onClick'");
    target.dingweiText = finder.castView(view, R.id.dingweiText, "field 'dingweiText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search and map views only need the click handler, so no field is assigned and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.sousuoText, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dituImg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the old view tree be collected while the fragment instance
    // lives on.
    target.viewPaper1 = null;
    target.rl = null;
    target.topLinear = null;
    target.banner = null;
    target.dingweiText = null;
  }
}
