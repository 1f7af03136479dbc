/*
 * Binds LocationFragment2's recyclerView field: bind finds the required view with id listView in
 * the source, casts it to RecyclerView and assigns it, and unbind sets the field back to null.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class LocationFragment2$$ViewBinder<T extends LocationFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.listView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
