/*
 * Connects FabuZhizuActivity to its layout views in the way ButterKnife expects. bind looks up
 * each required view by id in the source, casts it into the target's matching field, and gives
 * each clickable id a DebouncingOnClickListener that forwards to the target's single
 * onClick(View). A repeated tap therefore reaches onClick only once. unbind sets the same fields
 * back to null. The activity's switch on view ids depends on this wiring: every id that it handles
 * is attached here.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvirex.dahaiqqz.R;

/**
 * Generic over T so a subclass of FabuZhizuActivity can reuse the same bindings. The field
 * assignments need package access, which is why it sits in the activity's package.
 */
public class FabuZhizuActivity$$ViewBinder<T extends FabuZhizuActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding. Each lookup goes through findRequiredView, so a layout without one of
     * these ids fails here with an exception that carries the description string. It does not fail
     * later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. The listener on each step is attached to
        // the view just found, before the next lookup replaces it.
        View view;
        // The description names both the field and the method. If the view is missing, the error
        // message shows which binding needed it.
        view = finder.findRequiredView(source, R.id.iv_zhizu, "field 'iv_zhizu' and method 'onClick'");
        target.iv_zhizu = finder.castView(view, R.id.iv_zhizu, "field 'iv_zhizu'");
        // DebouncingOnClickListener ignores further clicks until its reset has been posted to the
        // main thread. A quick double tap on the image therefore opens the album only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.chuzuText, "field 'chuzuText' and method 'onClick'");
        target.chuzuText = finder.castView(view, R.id.chuzuText, "field 'chuzuText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Only a field binding, with no click listener, because this box is typed into directly.
        // The activity's switch has no case for this id.
        view = finder.findRequiredView(source, R.id.fangyuanEdit, "field 'fangyuanEdit'");
        target.fangyuanEdit = finder.castView(view, R.id.fangyuanEdit, "field 'fangyuanEdit'");
        view = finder.findRequiredView(source, R.id.guojiaText, "field 'guojiaText' and method 'onClick'");
        target.guojiaText = finder.castView(view, R.id.guojiaText, "field 'guojiaText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.zhoushengText, "field 'zhoushengText' and method 'onClick'");
        target.zhoushengText = finder.castView(view, R.id.zhoushengText, "field 'zhoushengText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.cityText, "field 'cityText' and method 'onClick'");
        target.cityText = finder.castView(view, R.id.cityText, "field 'cityText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The street field is only bound here. Clicks that pick an address come from the separate
        // jiedaoBtn view, which gets its listener near the end of bind.
        view = finder.findRequiredView(source, R.id.jiedaoText, "field 'jiedaoText'");
        target.jiedaoText = finder.castView(view, R.id.jiedaoText, "field 'jiedaoText'");
        view = finder.findRequiredView(source, R.id.gongyuEdit, "field 'gongyuEdit'");
        target.gongyuEdit = finder.castView(view, R.id.gongyuEdit, "field 'gongyuEdit'");
        view = finder.findRequiredView(source, R.id.fwleixingText, "field 'fwleixingText' and method 'onClick'");
        target.fwleixingText = finder.castView(view, R.id.fwleixingText, "field 'fwleixingText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
        target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
        target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The rent and other-fee boxes are only bound. istijiao and the publish and save paths
        // read their text.
        view = finder.findRequiredView(source, R.id.zujinText, "field 'zujinText'");
        target.zujinText = finder.castView(view, R.id.zujinText, "field 'zujinText'");
        view = finder.findRequiredView(source, R.id.qitaPrice, "field 'qitaPrice'");
        target.qitaPrice = finder.castView(view, R.id.qitaPrice, "field 'qitaPrice'");
        view = finder.findRequiredView(source, R.id.faburenText, "field 'faburenText' and method 'onClick'");
        target.faburenText = finder.castView(view, R.id.faburenText, "field 'faburenText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
        target.phoneEdit = finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
        view = finder.findRequiredView(source, R.id.weixinEdit, "field 'weixinEdit'");
        target.weixinEdit = finder.castView(view, R.id.weixinEdit, "field 'weixinEdit'");
        view = finder.findRequiredView(source, R.id.youxiangEdit, "field 'youxiangEdit'");
        target.youxiangEdit = finder.castView(view, R.id.youxiangEdit, "field 'youxiangEdit'");
        view = finder.findRequiredView(source, R.id.woshiText, "field 'woshiText'");
        target.woshiText = finder.castView(view, R.id.woshiText, "field 'woshiText'");
        view = finder.findRequiredView(source, R.id.wsjNumber, "field 'wsjNumber'");
        target.wsjNumber = finder.castView(view, R.id.wsjNumber, "field 'wsjNumber'");
        view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tv_rmb'");
        target.tv_rmb = finder.castView(view, R.id.tv_rmb, "field 'tv_rmb'");
        view = finder.findRequiredView(source, R.id.tv_zhou, "field 'tv_zhou'");
        target.tv_zhou = finder.castView(view, R.id.tv_zhou, "field 'tv_zhou'");
        // The four counter buttons all forward to onClick. onClick tells them apart by id and
        // changes the bedroom or bathroom count text.
        view = finder.findRequiredView(source, R.id.woMinBtn, "field 'woMinBtn' and method 'onClick'");
        target.woMinBtn = finder.castView(view, R.id.woMinBtn, "field 'woMinBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.woMaxBtn, "field 'woMaxBtn' and method 'onClick'");
        target.woMaxBtn = finder.castView(view, R.id.woMaxBtn, "field 'woMaxBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.weiMinBtn, "field 'weiMinBtn' and method 'onClick'");
        target.weiMinBtn = finder.castView(view, R.id.weiMinBtn, "field 'weiMinBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.weiMaxBtn, "field 'weiMaxBtn' and method 'onClick'");
        target.weiMaxBtn = finder.castView(view, R.id.weiMaxBtn, "field 'weiMaxBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The layout id ll_rmb fills the field llRmb. Field names do not always follow the ids, so
        // match them by the id argument.
        view = finder.findRequiredView(source, R.id.ll_rmb, "field 'llRmb' and method 'onClick'");
        target.llRmb = finder.castView(view, R.id.ll_rmb, "field 'llRmb'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.quedingBtn, "field 'quedingBtn' and method 'onClick'");
        target.quedingBtn = finder.castView(view, R.id.quedingBtn, "field 'quedingBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // These two ids get a click listener but no field. The activity has no member for them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.jiedaoBtn, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The title-bar action shares the same onClick. There its case opens the save confirmation
        // dialog.
        view = finder.findRequiredView(source, R.id.common_right_title, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears every field that bind set, so the activity no longer holds its views. The click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        // The order matches bind, which makes it easy to check that a new field is cleared here
        // too.
        target.iv_zhizu = null;
        target.chuzuText = null;
        target.fangyuanEdit = null;
        target.guojiaText = null;
        target.zhoushengText = null;
        target.cityText = null;
        target.jiedaoText = null;
        target.gongyuEdit = null;
        target.fwleixingText = null;
        target.startTime = null;
        target.endTime = null;
        target.zujinText = null;
        target.qitaPrice = null;
        target.faburenText = null;
        target.userName = null;
        target.phoneEdit = null;
        target.weixinEdit = null;
        target.youxiangEdit = null;
        target.woshiText = null;
        target.wsjNumber = null;
        target.tv_rmb = null;
        target.tv_zhou = null;
        target.woMinBtn = null;
        target.woMaxBtn = null;
        target.weiMinBtn = null;
        target.weiMaxBtn = null;
        target.llRmb = null;
        target.quedingBtn = null;
    }
}
