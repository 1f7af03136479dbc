/*
 * Finds the list view of a Home3Fragment by id, casts it to MyListView and stores it on the
 * target; unbind clears that single field.
 */
package com.dalvirex.dahaiqqz.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class Home3Fragment$$ViewBinder<T extends Home3Fragment> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.listView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    public void unbind(T target) {
        target.listView = null;
    }
}
