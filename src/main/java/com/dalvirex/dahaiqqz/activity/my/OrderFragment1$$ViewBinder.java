/*
 * Connects an OrderFragment1 to its layout: bind finds the list view and the pull-to-refresh
 * scroll view by id and assigns them to the fragment's fields, cast to the field types, and unbind
 * clears both fields again.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class OrderFragment1$$ViewBinder<T extends OrderFragment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing, so the
        // layout must contain both views.
        view = (View) finder.findRequiredView(source, R.id.order_pullTo, "field \'listView\'");
        target.listView = (MyListView) finder.castView(view, R.id.order_pullTo, "field \'listView\'");
        view = (View) finder.findRequiredView(source, R.id.pullto, "field \'scrollView\'");
        target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pullto, "field \'scrollView\'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.scrollView = null;
    }
}
