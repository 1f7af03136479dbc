/*
 * Connects FankuiActivity's eight view fields to their views in the layout and sends clicks on the
 * submit button to tijiao. bind looks up each id in source through the finder, casts the view to
 * the field's widget type and assigns it. unbind clears the same eight fields, so the activity no
 * longer holds those views. The layout must already be in place when bind runs, because
 * findRequiredView throws when an id is absent.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class FankuiActivity$$ViewBinder<T extends FankuiActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_ziwomiaoshu, "field 'etZiwomiaoshu'");
        target.etZiwomiaoshu = (EditText) finder.castView(view, R.id.et_ziwomiaoshu, "field 'etZiwomiaoshu'");
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = (EditText) finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
        target.phoneEdit = (EditText) finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
        view = finder.findRequiredView(source, R.id.weixinEdit, "field 'weixinEdit'");
        target.weixinEdit = (EditText) finder.castView(view, R.id.weixinEdit, "field 'weixinEdit'");
        view = finder.findRequiredView(source, R.id.youxiangEdit, "field 'youxiangEdit'");
        target.youxiangEdit = (EditText) finder.castView(view, R.id.youxiangEdit, "field 'youxiangEdit'");
        // The description names both the field and the click method, so a missing quedingBtn view
        // is reported against both uses.
        view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'tijiao'");
        target.quedingBtn = (Button) finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted reset, so a quick double tap calls tijiao only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.tijiao();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = (TextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
    }

    /**
     * This clears the same fields bind assigned. The click listener is not removed here because it
     * lives on the button view, not in a field.
     */
    @Override public void unbind(T target) {
        target.etZiwomiaoshu = null;
        target.userName = null;
        target.phoneEdit = null;
        target.weixinEdit = null;
        target.youxiangEdit = null;
        target.quedingBtn = null;
        target.rl_title = null;
        target.tv_count = null;
    }
}
