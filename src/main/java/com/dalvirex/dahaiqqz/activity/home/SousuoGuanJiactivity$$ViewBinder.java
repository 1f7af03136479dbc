/*
 * Connects the search screen's views to the activity. bind looks up each required view by id,
 * casts it and stores it in the matching field of the target. It then hooks a debounced click on
 * the cancel button to target.quxiao(). unbind clears those four fields so the activity no longer
 * holds the views.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class SousuoGuanJiactivity$$ViewBinder<T extends SousuoGuanJiactivity> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View searchEditView = (View) finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = ((EditText) finder.castView(searchEditView, R.id.search_edit, "field 'search_edit'"));
    View listView = (View) finder.findRequiredView(source, R.id.listView, "field 'recyclerView'");
    target.recyclerView = ((MyListView) finder.castView(listView, R.id.listView, "field 'recyclerView'"));
    View pullView = (View) finder.findRequiredView(source, R.id.pullto, "field 'scrollView'");
    target.scrollView = ((PullToRefreshScrollView) finder.castView(pullView, R.id.pullto, "field 'scrollView'"));
    View quxiaoView = (View) finder.findRequiredView(source, R.id.quxiaoBtn, "field 'quxiaoBtn' and method 'quxiao'");
    target.quxiaoBtn = ((TextView) finder.castView(quxiaoView, R.id.quxiaoBtn, "field 'quxiaoBtn'"));
    // A view keeps only one click listener, so any later setOnClickListener call on quxiaoBtn
    // replaces this one and quxiao() is no longer reached.
    quxiaoView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.quxiao();
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    // Nulling each bound field drops the activity's references to the old layout's views once
    // unbind runs.
    target.search_edit = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.quxiaoBtn = null;
  }
}
