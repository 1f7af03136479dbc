/*
 * Binds GuanyuActivity's content field to the R.id.content TextView in bind, throwing if it is
 * absent, and clears the field again in unbind.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class GuanyuActivity$$ViewBinder<T extends GuanyuActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    }

    @Override public void unbind(T target) {
        target.content = null;
    }
}
