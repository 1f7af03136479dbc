/*
 * Copies views out of an inflated order row into a MyDingdanAdapter.ViewHolder, and later releases
 * them. bind looks up seventeen views by id and casts each to its field's type. These are the
 * twelve also bound for MyDingdan1Adapter, plus the house image, the unit label, the contact link,
 * the nickname and the avatar. unbind nulls all seventeen. The holder's constructor reaches bind
 * through ButterKnife.bind, so adapter_order, which MyDingdanAdapter inflates, must contain every
 * id listed here.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class MyDingdanAdapter$ViewHolder$$ViewBinder<T extends MyDingdanAdapter.ViewHolder>
implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first failure. findRequiredView raises an error
   * naming the quoted field when an id is absent. castView raises one when the view's class does
   * not fit the field, for example if housingImages were not an ImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.housingImages, "field 'housingImages'");
    target.housingImages = finder.castView(view, R.id.housingImages, "field 'housingImages'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tv_danwei'");
    target.tv_danwei = finder.castView(view, R.id.tv_danwei, "field 'tv_danwei'");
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
    view = finder.findRequiredView(source, R.id.tv_lxfd, "field 'tv_lxfd'");
    target.tv_lxfd = finder.castView(view, R.id.tv_lxfd, "field 'tv_lxfd'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    // iv_head and housingImages are cast to ImageView and ll_time to LinearLayout. Every other
    // field, quedingBtn included, is cast to TextView.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
  }

  /**
   * Clears the same seventeen fields so the holder stops referencing the row's views; fields read
   * afterwards are null.
   */
  @Override public void unbind(T target) {
    target.housingImages = null;
    target.tv_danwei = null;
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
    target.tv_lxfd = null;
    target.tv_nick_name = null;
    target.iv_head = null;
  }
}
