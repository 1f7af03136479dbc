/*
 * Binds FaBuMiaoshuActivity's four @Bind fields, the EditText and three TextViews, to views in its
 * layout, and unbind sets all four back to null.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class FaBuMiaoshuActivity$$ViewBinder<T extends FaBuMiaoshuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails, naming the field in the quoted text, when the layout lacks
        // that id; the cast must also match the field's declared type.
        view = finder.findRequiredView(source, R.id.et_context, "field 'et_context'");
        target.et_context = finder.castView(view, R.id.et_context, "field 'et_context'");
        view = finder.findRequiredView(source, R.id.tv_cankao, "field 'tv_cankao'");
        target.tv_cankao = finder.castView(view, R.id.tv_cankao, "field 'tv_cankao'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'");
        target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views once it is unbound.
        target.et_context = null;
        target.tv_cankao = null;
        target.tv_count = null;
        target.tv_ok = null;
    }
}
