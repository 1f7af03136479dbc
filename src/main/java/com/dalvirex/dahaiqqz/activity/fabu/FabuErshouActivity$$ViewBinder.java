/*
 * Copies each view the activity uses from the source into the activity's fields, and hooks five of
 * those views to the activity's onClick. bind looks up each id as required and casts the view to
 * the field's type. unbind sets the same nine fields back to null, so the fields hold views only
 * between bind and unbind.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

/**
 * Works for the activity or any subclass of it, since all writes go through the package-visible
 * fields of the target.
 */
public class FabuErshouActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.fabu.FabuErshouActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every listed id
    // must exist in the view tree passed as source.
    view = finder.findRequiredView(source, R.id.iv_ershou, "field 'ivErshou'");
    target.ivErshou = finder.castView(view, R.id.iv_ershou, "field 'ivErshou'");
    view = finder.findRequiredView(source, R.id.fangyuanEdit, "field 'fangyuanEdit' and method 'onClick'");
    target.fangyuanEdit = finder.castView(view, R.id.fangyuanEdit, "field 'fangyuanEdit'");
    // Each click is handed to the single target.onClick, which tells the views apart by id. The
    // debouncing base class drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu' and method 'onClick'");
    target.tv_miaoshu = finder.castView(view, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ershouname, "field 'etErshouname'");
    target.etErshouname = finder.castView(view, R.id.et_ershouname, "field 'etErshouname'");
    view = finder.findRequiredView(source, R.id.et_ershouphone, "field 'etErshouphone'");
    target.etErshouphone = finder.castView(view, R.id.et_ershouphone, "field 'etErshouphone'");
    view = finder.findRequiredView(source, R.id.iv_zhizu, "field 'iv_zhizu' and method 'onClick'");
    target.iv_zhizu = finder.castView(view, R.id.iv_zhizu, "field 'iv_zhizu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id jiedaoText goes into the field jiedaoText2, not into the activity's String
    // field named jiedaoText.
    view = finder.findRequiredView(source, R.id.jiedaoText, "field 'jiedaoText2' and method 'onClick'");
    target.jiedaoText2 = finder.castView(view, R.id.jiedaoText, "field 'jiedaoText2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set. The click listeners stay attached to the views
    // themselves.
    target.ivErshou = null;
    target.fangyuanEdit = null;
    target.tv_miaoshu = null;
    target.etErshouname = null;
    target.etErshouphone = null;
    target.iv_zhizu = null;
    target.tvFabu = null;
    target.jiedaoText2 = null;
    target.rl_title = null;
  }
}
