/*
 * Connects ShfwXqActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind() finds each view by id and stores it in the matching field on the target. For
 * click targets it also installs a listener that forwards to the target's onClick(View) or
 * toClick(). unbind() clears those same fields once the target no longer needs its views. bind
 * must run after the layout is inflated, because every lookup searches the source view tree.
 */
package com.dalvirex.dahaiqqz.activity.shenghuo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dalvirex.dahaiqqz.R;

/**
 * ButterKnife calls bind when the target binds itself, and unbind when it unbinds. T is bounded to
 * ShfwXqActivity so the fields and handler methods can be reached directly without casts.
 */
public class ShfwXqActivity$$ViewBinder<T extends ShfwXqActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an error if the id is not in the source layout, so every id
        // listed here must exist in the activity's layout. The quoted text names the field or
        // method in that error. castView then casts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
        target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
        target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_yx, "field 'tv_yx'");
        target.tv_yx = finder.castView(view, R.id.tv_yx, "field 'tv_yx'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu'");
        target.tv_miaoshu = finder.castView(view, R.id.tv_miaoshu, "field 'tv_miaoshu'");
        // scImg is both stored in a field and registered as a click target. Its handler receives
        // the view, so onClick can tell it apart by id.
        view = finder.findRequiredView(source, R.id.scImg, "field 'scImg' and method 'onClick'");
        target.scImg = finder.castView(view, R.id.scImg, "field 'scImg'");
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled and clicks are re-enabled. This keeps a double tap from running
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_denglu, "field 'tv_denglu'");
        target.tv_denglu = finder.castView(view, R.id.tv_denglu, "field 'tv_denglu'");
        view = finder.findRequiredView(source, R.id.ll_lianxi, "field 'll_lianxi'");
        target.ll_lianxi = finder.castView(view, R.id.ll_lianxi, "field 'll_lianxi'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
        target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
        view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
        target.mXBanner = finder.castView(view, R.id.xbanner, "field 'mXBanner'");
        // tv_sixin, like scImg, is both a field and a click target routed to onClick.
        view = finder.findRequiredView(source, R.id.tv_sixin, "field 'tv_sixin' and method 'onClick'");
        target.tv_sixin = finder.castView(view, R.id.tv_sixin, "field 'tv_sixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_guanggao_neirong, "field 'tv_guanggao_neirong'");
        target.tv_guanggao_neirong = finder.castView(view, R.id.tv_guanggao_neirong, "field 'tv_guanggao_neirong'");
        view = finder.findRequiredView(source, R.id.iv_guanggao, "field 'iv_guanggao'");
        target.iv_guanggao = finder.castView(view, R.id.iv_guanggao, "field 'iv_guanggao'");
        view = finder.findRequiredView(source, R.id.tv_lilanliang, "field 'tv_lilanliang'");
        target.tv_lilanliang = finder.castView(view, R.id.tv_lilanliang, "field 'tv_lilanliang'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // From here on, the views bound only for clicks have no field. The view is looked up just
        // to attach a listener that forwards to onClick with the clicked view.
        view = finder.findRequiredView(source, R.id.callPhone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fuzhiText1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fuzhiText2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shareImg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yiwan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bc, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_map, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_guanggao goes to toClick, which takes no argument. The clicked view is therefore not
        // passed on.
        view = finder.findRequiredView(source, R.id.ll_guanggao, "method 'toClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toClick();
            }
        });
    }

    /**
     * Nulls exactly the eighteen fields assigned in bind. The click-only views never had a field,
     * so there is nothing to clear for them.
     */
    @Override
    public void unbind(T target) {
        target.topLinear = null;
        target.title = null;
        target.tv_wx = null;
        target.tv_phone = null;
        target.tv_yx = null;
        target.tv_name = null;
        target.tv_miaoshu = null;
        target.scImg = null;
        target.tv_denglu = null;
        target.ll_lianxi = null;
        target.tv_address = null;
        target.tv_delete = null;
        target.mXBanner = null;
        target.tv_sixin = null;
        target.tv_guanggao_neirong = null;
        target.iv_guanggao = null;
        target.tv_lilanliang = null;
        target.time = null;
    }
}
