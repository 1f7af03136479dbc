/*
 * Binds the detail screen's views into GuanshuiXqActivity fields and wires its two click handlers.
 * bind works through the views in turn: findRequiredView looks each one up by id in source and
 * throws when it is absent, castView checks it against the field's type, and the result is stored
 * on target. unbind sets those same fields back to null, so it should run only once the views are
 * no longer used.
 */
package com.dalvirex.dahaiqqz.activity.guanshui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.CircleImageView;
import com.dalvirex.dahaiqqz.myview.ClearEditText;
import com.dalvirex.dahaiqqz.myview.MyGridView;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class GuanshuiXqActivity$$ViewBinder<T extends GuanshuiXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.listView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.listViewP, "field 'listViewP'");
    target.listViewP = (MyListView) finder.castView(view, R.id.listViewP, "field 'listViewP'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = (ClearEditText) finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view = finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pullto, "field 'scrollView'");
    // pinglunBtn is both a field and a click target. The debounced listener set here calls
    // pinglun_v, and the activity later replaces it with its own plain listeners when it switches
    // between comment and reply modes.
    view = finder.findRequiredView(source, R.id.pinglunBtn, "field 'pinglunBtn' and method 'pinglun_v'");
    target.pinglunBtn = (TextView) finder.castView(view, R.id.pinglunBtn, "field 'pinglunBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinglun_v();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang'");
    target.touxiang = (CircleImageView) finder.castView(view, R.id.touxiang, "field 'touxiang'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    // common_right_title is looked up only for its click handler and is stored in no field, which
    // is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.common_right_title, "method 'fenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fenxiang();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.recyclerView = null;
    target.listViewP = null;
    target.search_edit = null;
    target.scrollView = null;
    target.pinglunBtn = null;
    target.tvNumber = null;
    target.touxiang = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.gridView = null;
  }
}
