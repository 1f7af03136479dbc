/*
 * Copies views out of an inflated order row into the fields of a MyDingdan1Adapter.ViewHolder, and
 * clears them again later. bind looks up each of the twelve views by resource id and casts each
 * one to its field's declared type. unbind sets the same twelve fields back to null. The holder's
 * constructor reaches bind through ButterKnife.bind, so every id here must exist in the layout the
 * holder wraps.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class MyDingdan1Adapter$ViewHolder$$ViewBinder<T extends MyDingdan1Adapter.ViewHolder>
implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with an error naming the quoted field if
   * the id is absent from source. castView then converts the found View to the field's type, so a
   * widget whose class no longer fits its field fails here rather than at first use. The single
   * local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_id, "field 'itemOrderId'");
    target.itemOrderId = finder.castView(view, R.id.item_order_id, "field 'itemOrderId'");
    view = finder.findRequiredView(source, R.id.item_order_status, "field 'itemOrderStatus'");
    target.itemOrderStatus = finder.castView(view, R.id.item_order_status, "field 'itemOrderStatus'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_czfs, "field 'tvCzfs'");
    target.tvCzfs = finder.castView(view, R.id.tv_czfs, "field 'tvCzfs'");
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing'");
    target.tvHuxing = finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    view = finder.findRequiredView(source, R.id.tv_zujin, "field 'tvZujin'");
    target.tvZujin = finder.castView(view, R.id.tv_zujin, "field 'tvZujin'");
    view = finder.findRequiredView(source, R.id.tv_dingjin, "field 'tvDingjin'");
    target.tvDingjin = finder.castView(view, R.id.tv_dingjin, "field 'tvDingjin'");
    view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tvShijian'");
    target.tvShijian = finder.castView(view, R.id.tv_shijian, "field 'tvShijian'");
    view = finder.findRequiredView(source, R.id.tv_ye, "field 'tvYe'");
    target.tvYe = finder.castView(view, R.id.tv_ye, "field 'tvYe'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
  }

  /**
   * Drops every reference taken in bind, so the holder no longer keeps the row's views. Any access
   * through these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.itemOrderId = null;
    target.itemOrderStatus = null;
    target.title = null;
    target.tvCzfs = null;
    target.tvHuxing = null;
    target.tvZujin = null;
    target.tvDingjin = null;
    target.tvShijian = null;
    target.tvYe = null;
    target.tvOrdertime = null;
    target.quedingBtn = null;
    target.ll_time = null;
  }
}
