/*
 * Looks up the list view and the empty-state layout of a Home2Fragment by id, casts them to their
 * field types and assigns them to the target; unbind sets both fields back to null. Neither view
 * gets a listener here.
 */
package com.dalvirex.dahaiqqz.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.listView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.ll_kongbaiye = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'"), R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    }

    public void unbind(T target) {
        target.listView = null;
        target.ll_kongbaiye = null;
    }
}
