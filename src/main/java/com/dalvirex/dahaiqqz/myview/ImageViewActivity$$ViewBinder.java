/*
 * Binds the views and click handler that ImageViewActivity declares. bind looks up each required
 * view by id, casts it into the activity's matching field, and hooks the title_back view to the
 * activity's back method. unbind clears the three view fields so the activity stops holding them.
 */
package com.dalvirex.dahaiqqz.myview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class ImageViewActivity$$ViewBinder<T extends ImageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image_view_pager, "field 'image_view_pager'");
    target.image_view_pager = finder.castView(view, R.id.image_view_pager, "field 'image_view_pager'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'll_dot'");
    target.ll_dot = finder.castView(view, R.id.ll_dot, "field 'll_dot'");
    // The back view is looked up only to attach a debouncing listener, so it gets no field and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.image_view_pager = null;
    target.ll_dot = null;
  }
}
