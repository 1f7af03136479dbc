/*
 * Binds the list, the pull-to-refresh scroll view, the empty-state text and the title bar of the
 * deposit-record screen onto MyfbDjjlActivity's fields, and nulls them again on unbind.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class MyfbDjjlActivity$$ViewBinder<T extends MyfbDjjlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // IDs order_pullTo and pullto go to listView and scrollView respectively; each lookup
        // fails if the view is absent, and the cast fails if the view's type does not match the
        // field.
        view = finder.findRequiredView(source, R.id.order_pullTo, "field 'listView'");
        target.listView = finder.castView(view, R.id.order_pullTo, "field 'listView'");
        view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_wu, "field 'tv_wu'");
        target.tv_wu = finder.castView(view, R.id.tv_wu, "field 'tv_wu'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are null, any later use of them throws.
        target.listView = null;
        target.scrollView = null;
        target.tv_wu = null;
        target.rl_title = null;
    }
}
