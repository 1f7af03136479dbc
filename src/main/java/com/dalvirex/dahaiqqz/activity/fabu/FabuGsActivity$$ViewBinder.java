/*
 * Binds three views from the activity's layout onto its fields and clears them again at unbind.
 * The publish text and the image view also get click listeners that both call the same
 * target.onClick, which tells them apart by view id.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class FabuGsActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.fabu.FabuGsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is missing from the layout, so
        // every field is set once bind returns.
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
        target.tvFabu = (TextView) finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
        // Debouncing drops a second tap that arrives before the first is handled, so one tap
        // cannot send two publish requests.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fabuguanshui, "field 'ivFabuguanshui' and method 'onClick'");
        target.ivFabuguanshui = (ImageView) finder.castView(view, R.id.iv_fabuguanshui, "field 'ivFabuguanshui'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Unbind nulls every bound field, so the target must not touch these views after it runs.
        target.etContent = null;
        target.tvFabu = null;
        target.ivFabuguanshui = null;
    }
}
