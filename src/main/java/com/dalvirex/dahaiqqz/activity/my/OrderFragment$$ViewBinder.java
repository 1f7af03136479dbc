/*
 * Binds the order list, its pull-to-refresh scroll view and the empty-page layout onto
 * OrderFragment's fields, then nulls them on unbind.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails when the ID is missing from the fragment's layout, and the quoted name
        // appears in that error.
        view = finder.findRequiredView(source, R.id.order_pullTo, "field 'listView'");
        target.listView = finder.castView(view, R.id.order_pullTo, "field 'listView'");
        view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
        target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    }

    @Override
    public void unbind(T target) {
        // After this the fields are null, so any later use of them throws.
        target.listView = null;
        target.scrollView = null;
        target.ll_kongbaiye = null;
    }
}
