/*
 * Finds each required view of a Home1Fragment layout by id through the ButterKnife finder, casts
 * it to its field's widget type and stores it on the target. The image view and the submit text
 * view also get a click listener that forwards to the target's onClick. unbind sets the same six
 * fields back to null.
 */
package com.dalvirex.dahaiqqz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class Home1Fragment$$ViewBinder<T extends Home1Fragment> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description names both the field and the click method, and the finder uses it in its
        // error when the view is absent from the layout.
        View view = (View) finder.findRequiredView(source, R.id.iv_homeimage, "field 'iv_homeimage' and method 'onClick'");
        target.iv_homeimage = (ImageView) finder.castView(view, R.id.iv_homeimage, "field 'iv_homeimage'");
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being handled, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etMiaoshu = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_miaoshu, "field 'etMiaoshu'"), R.id.et_miaoshu, "field 'etMiaoshu'");
        target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etWeixin = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'"), R.id.et_weixin, "field 'etWeixin'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view2, R.id.tv_submit, "field 'tvSubmit'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here, and the click listeners stay attached to the views
     * themselves.
     */
    public void unbind(T target) {
        target.iv_homeimage = null;
        target.etMiaoshu = null;
        target.etName = null;
        target.etPhone = null;
        target.etWeixin = null;
        target.tvSubmit = null;
    }
}
