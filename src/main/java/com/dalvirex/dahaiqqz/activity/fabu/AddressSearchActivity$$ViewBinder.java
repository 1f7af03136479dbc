/*
 * Connects AddressSearchActivity's two @Bind fields to views in its layout: bind looks up each id
 * in source and stores the cast view on the target, and unbind clears both fields again.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class AddressSearchActivity$$ViewBinder<T extends AddressSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout lacking either id makes binding fail, with the quoted text naming the missing
        // field.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
        target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.search_edit = null;
    }
}
