/*
 * Connects DjMsActivity's seven views to its fields and routes clicks. Each id is looked up as
 * required and cast to its field type, and the three copy buttons get click listeners that forward
 * to the activity's onClick. unbind clears all seven fields, but the listeners stay attached to
 * the views.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class DjMsActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.DjMsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_zhifubaomiaoshu, "field 'tvZhifubaomiaoshu'");
        target.tvZhifubaomiaoshu = finder.castView(view, R.id.tv_zhifubaomiaoshu, "field 'tvZhifubaomiaoshu'");
        view = finder.findRequiredView(source, R.id.fuzhiText1, "field 'fuzhiText1' and method 'onClick'");
        target.fuzhiText1 = finder.castView(view, R.id.fuzhiText1, "field 'fuzhiText1'");
        // DebouncingOnClickListener filters out rapid repeat clicks and then calls doClick, which
        // passes on the tapped view so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second and third copy buttons follow the same pattern; the description names both
        // the field and the method, so a missing id reports both.
        view = finder.findRequiredView(source, R.id.fuzhiText2, "field 'fuzhiText2' and method 'onClick'");
        target.fuzhiText2 = finder.castView(view, R.id.fuzhiText2, "field 'fuzhiText2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fuzhiText3, "field 'fuzhiText3' and method 'onClick'");
        target.fuzhiText3 = finder.castView(view, R.id.fuzhiText3, "field 'fuzhiText3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three tvWx views get no listener; they only hold the text that the buttons copy.
        view = finder.findRequiredView(source, R.id.tv_wx1, "field 'tvWx1'");
        target.tvWx1 = finder.castView(view, R.id.tv_wx1, "field 'tvWx1'");
        view = finder.findRequiredView(source, R.id.tv_wx2, "field 'tvWx2'");
        target.tvWx2 = finder.castView(view, R.id.tv_wx2, "field 'tvWx2'");
        view = finder.findRequiredView(source, R.id.tv_wx3, "field 'tvWx3'");
        target.tvWx3 = finder.castView(view, R.id.tv_wx3, "field 'tvWx3'");
    }

    @Override
    public void unbind(T target) {
        target.tvZhifubaomiaoshu = null;
        target.fuzhiText1 = null;
        target.fuzhiText2 = null;
        target.fuzhiText3 = null;
        target.tvWx1 = null;
        target.tvWx2 = null;
        target.tvWx3 = null;
    }
}
