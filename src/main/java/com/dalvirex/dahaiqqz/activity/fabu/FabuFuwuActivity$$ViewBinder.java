/*
 * Wires the publish-service screen's views into its activity once the layout exists. bind looks up
 * eight required views by id, casts each into the matching target field, and gives the image view
 * and the publish text view a click listener that forwards to the target's single onClick. unbind
 * nulls the same eight fields, so the activity stops holding view references.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

public class FabuFuwuActivity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.fabu.FabuFuwuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; findRequiredView fails with the quoted description
        // if the id is absent, so each listed view must exist in the layout.
        View view;
        view = finder.findRequiredView(source, R.id.iv_ershou, "field 'ivErshou' and method 'onClick'");
        target.ivErshou = finder.castView(view, R.id.iv_ershou, "field 'ivErshou'");
        // DebouncingOnClickListener suppresses back-to-back clicks, so a quick double tap on the
        // image starts the album screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.et_ershoutitle, "field 'etErshoutitle'");
        target.etErshoutitle = finder.castView(view, R.id.et_ershoutitle, "field 'etErshoutitle'");
        view = finder.findRequiredView(source, R.id.et_ershoucontent, "field 'etErshoucontent'");
        target.etErshoucontent = finder.castView(view, R.id.et_ershoucontent, "field 'etErshoucontent'");
        view = finder.findRequiredView(source, R.id.et_ershouname, "field 'etErshouname'");
        target.etErshouname = finder.castView(view, R.id.et_ershouname, "field 'etErshouname'");
        view = finder.findRequiredView(source, R.id.et_ershouphone, "field 'etErshouphone'");
        target.etErshouphone = finder.castView(view, R.id.et_ershouphone, "field 'etErshouphone'");
        view = finder.findRequiredView(source, R.id.et_ershouweixin, "field 'etErshouweixin'");
        target.etErshouweixin = finder.castView(view, R.id.et_ershouweixin, "field 'etErshouweixin'");
        view = finder.findRequiredView(source, R.id.et_ershouyx, "field 'etErshouyx'");
        target.etErshouyx = finder.castView(view, R.id.et_ershouyx, "field 'etErshouyx'");
        view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
        target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
        // Same forwarding as the image view; the activity tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Must clear every field bind assigns; a field added to bind but not here keeps its view
     * reachable after unbind.
     */
    @Override public void unbind(T target) {
        target.ivErshou = null;
        target.etErshoutitle = null;
        target.etErshoucontent = null;
        target.etErshouname = null;
        target.etErshouphone = null;
        target.etErshouweixin = null;
        target.etErshouyx = null;
        target.tvFabu = null;
    }
}
