/*
 * Attaches the list screen's views to a QianshuiFragment. bind finds each required view by id,
 * casts it where the field has a narrower type, stores it on the target and routes clicks on
 * massageBtn to massage_v. unbind nulls the same eight fields, so the target's view fields are
 * only usable between bind and unbind.
 */
package com.dalvirex.dahaiqqz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class QianshuiFragment$$ViewBinder<T extends com.dalvirex.dahaiqqz.fragment.QianshuiFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field named recyclerView is filled from R.id.listView and the field named scrollView
        // from R.id.pullto; the quoted descriptions use the field names, so an error message names
        // the field, not the id.
        view = finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.listView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.zhuangtaiView, "field 'zhuangtaiView'");
        // zhuangtaiView is declared as a plain View, so it is stored without a cast.
        target.zhuangtaiView = view;
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.massageBtn, "field 'massageBtn' and method 'massage_v'");
        target.massageBtn = finder.castView(view, R.id.massageBtn, "field 'massageBtn'");
        // The debouncing listener drops repeated taps that arrive before the first one has been
        // handled, so massage_v runs once per burst of taps.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                  View p0
                ) {
                    target.massage_v();
                }
            });
        view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
        target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
        view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.pullto, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
        target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
        view = finder.findRequiredView(source, R.id.rl_kongbai, "field 'rl_kongbai'");
        target.rl_kongbai = finder.castView(view, R.id.rl_kongbai, "field 'rl_kongbai'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field releases the views; any code that runs after unbind sees
        // these fields as null.
        target.recyclerView = null;
        target.zhuangtaiView = null;
        target.titleTv = null;
        target.massageBtn = null;
        target.topLinear = null;
        target.scrollView = null;
        target.ll_kongbaiye = null;
        target.rl_kongbai = null;
    }
}
