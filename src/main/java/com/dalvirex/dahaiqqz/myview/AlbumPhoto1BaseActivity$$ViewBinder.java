/*
 * Looks up the activity's right-hand title text, back button and drag-sort photo grid by resource
 * id, casts each to its field's type and stores it on the activity. unbind clears the same three
 * fields so the activity no longer holds those views.
 */
package com.dalvirex.dahaiqqz.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.myview.image.DragSortGridView;

public class AlbumPhoto1BaseActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.myview.AlbumPhoto1BaseActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the quoted field name
    // in the message tells which binding failed.
    view = finder.findRequiredView(source, R.id.common_right_title, "field 'tv_right'");
    target.tv_right = (TextView) finder.castView(view, R.id.common_right_title, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.btnBack, "field 'back'");
    view = finder.findRequiredView(source, R.id.drag_girdview, "field 'photoGridview'");
    target.photoGridview = (DragSortGridView) finder.castView(view, R.id.drag_girdview, "field 'photoGridview'");
  }

  /**
   * Only the fields are nulled here; listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tv_right = null;
    target.back = null;
    target.photoGridview = null;
  }
}
