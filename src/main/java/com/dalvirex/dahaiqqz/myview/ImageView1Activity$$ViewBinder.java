/*
 * Binds the viewer's page counter text, image pager and dot container to its fields, and sends
 * clicks on title_back to the activity's back method through a debouncing listener. unbind nulls
 * the three fields but leaves the click listener on the title_back view.
 */
package com.dalvirex.dahaiqqz.myview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class ImageView1Activity$$ViewBinder<T extends com.dalvirex.dahaiqqz.myview.ImageView1Activity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image_view_pager, "field 'image_view_pager'");
    target.image_view_pager = (ViewPager) finder.castView(view, R.id.image_view_pager, "field 'image_view_pager'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'll_dot'");
    target.ll_dot = (LinearLayout) finder.castView(view, R.id.ll_dot, "field 'll_dot'");
    // The title_back view is not kept in a field; only its click is wired up.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so rapid taps call back once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back(p0);
        }
      });
  }

  /**
   * The listener set in bind stays on the view after unbind.
   */
  @Override public void unbind(T target) {
    target.text = null;
    target.image_view_pager = null;
    target.ll_dot = null;
  }
}
