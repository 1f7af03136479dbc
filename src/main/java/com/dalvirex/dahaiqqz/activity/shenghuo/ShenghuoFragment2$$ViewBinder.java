/*
 * Copies the two required views of the fragment layout into a ShenghuoFragment2's listView and
 * ll_kongbaiye fields, and sets both back to null on unbind.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.MyListView;

public class ShenghuoFragment2$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.shenghuo.ShenghuoFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails and names the quoted field if the layout lacks the id, so both ids
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
    target.ll_kongbaiye = finder.castView(view, R.id.ll_kongbaiye, "field 'll_kongbaiye'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.ll_kongbaiye = null;
  }
}
