/*
 * Connects a SettingActivity to its layout: bind stores the title bar in rl_title and puts click
 * listeners on the nine setting entries. Every listener forwards to the activity's single onClick,
 * which chooses its action by the clicked view's id. The listeners are ButterKnife debouncing
 * listeners, which suppress rapid repeated clicks, so a double tap does not, for example, open the
 * same dialog twice. unbind only clears rl_title, because the listeners are kept on the views and
 * not in fields.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent. Each of the ten
        // ids below must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.rl_title, "field \'rl_title\'");
        target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field \'rl_title\'");
        // For the click-only entries the description names the method, because no field is
        // assigned and the view is only needed to attach the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_outlogin, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each entry gets its own listener instance, but they all pass the clicked view to the
        // same onClick, so the switch there must have a case for every id bound here.
        view = (View) finder.findRequiredView(source, R.id.tv_user, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_pwd, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_hc, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_yjfk, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_fwxy, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_gywm, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_ysxy, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_zhuxiao is bound the same way, so its confirmation dialog is also protected from
        // repeated taps.
        view = (View) finder.findRequiredView(source, R.id.tv_zhuxiao, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The click listeners stay on the views and hold target; only the one bound field needs
     * clearing.
     */
    @Override
    public void unbind(T target) {
        target.rl_title = null;
    }
}
