/*
 * ButterKnife binder that fills ShenghuoFragment's recyclerView, scrollView and ll_kongbaiye
 * fields from the views with ids listView, pullto and ll_kongbaiye, and clears them in unbind. The
 * recyclerView field is bound from the id listView, not from an id of its own name.
 * findRequiredView fails when an id is missing from the layout, and castView fails when a view has
 * another type.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;

public class ShenghuoFragment$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.shenghuo.ShenghuoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.listView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
        target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pullto, "field 'scrollView'");
	    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
	    target.ll_kongbaiye = (LinearLayout) finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    }

    /**
     * Nulls the same three fields so the fragment no longer holds the views once the binding is
     * released.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.scrollView = null;
	    target.ll_kongbaiye = null;
    }
}
