/*
 * ButterKnife binder that finds the views with ids listView and ll_kongbaiye in
 * GuanjiaListFragment's layout and assigns them to the fields of the same names. findRequiredView
 * fails when either id is missing from the layout, and castView fails when a view has another
 * type.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class GuanjiaListFragment$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.shenghuo.GuanjiaListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
        target.ll_kongbaiye = (LinearLayout) finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    }

    /**
     * Sets both fields back to null so the fragment no longer holds the views once the binding is
     * released.
     */
    @Override
    public void unbind(T target) {
        target.listView = null;
        target.ll_kongbaiye = null;
    }
}
