/*
 * Connects the four view fields of an AlbumPhotoBaseActivity to views found by resource id, and
 * clears them again. For each field, bind looks the view up in source and casts it to the field's
 * type. If a view is missing, findRequiredView fails with the quoted field name in its message.
 */
package com.dalvirex.dahaiqqz.myview.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

public class AlbumPhotoBaseActivity$$ViewBinder<T extends AlbumPhotoBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_right_title, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.common_right_title, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'back'");
    target.back = finder.castView(view, R.id.btnBack, "field 'back'");
    view = finder.findRequiredView(source, R.id.drag_girdview, "field 'photoGridview'");
    target.photoGridview = finder.castView(view, R.id.drag_girdview, "field 'photoGridview'");
    view = finder.findRequiredView(source, R.id.iv_fenmian, "field 'iv_fenmian'");
    target.iv_fenmian = finder.castView(view, R.id.iv_fenmian, "field 'iv_fenmian'");
  }

  /**
   * Nulls the same four fields bind set, so the activity stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.tv_right = null;
    target.back = null;
    target.photoGridview = null;
    target.iv_fenmian = null;
  }
}
