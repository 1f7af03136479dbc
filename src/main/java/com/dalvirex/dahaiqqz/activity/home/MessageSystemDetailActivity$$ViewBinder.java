/*
 * Binds MessageSystemDetailActivity's rl_title field: bind finds the required view with id
 * rl_title in the source, casts it to RelativeLayout and assigns it, and unbind sets the field
 * back to null.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class MessageSystemDetailActivity$$ViewBinder<T extends MessageSystemDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
    }

    @Override
    public void unbind(T target) {
        target.rl_title = null;
    }
}
