/*
 * Binds every view field of ZhizuXq1Activity from its layout and attaches its click handlers, then
 * clears those fields again on unbind. bind finds each id through the finder as a required view
 * and casts it to the field's declared type. Where an id is tied to a method, it also sets a
 * debouncing click listener that forwards to onClick, toSiXin or toClick on the target. unbind
 * nulls each field that bind assigned, in the same order, and leaves the listeners on the views.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.dahaiqqz.R;

/**
 * T is bounded to ZhizuXq1Activity so bind and unbind can read and write its package-private
 * fields and call its handler methods directly. For that reason this class must stay in the same
 * package as the activity.
 */
public class ZhizuXq1Activity$$ViewBinder<T extends com.dalvirex.dahaiqqz.activity.home.ZhizuXq1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView hands back the found view typed as the field, so a layout view whose class does not
    // fit the field's declared type fails at this point and not later in the activity.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.topLinear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.danwei, "field 'danwei'");
    target.danwei = finder.castView(view, R.id.danwei, "field 'danwei'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.gridView2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.gridView2, "field 'gridView2'");
    // scImg is both a field and a click target, so its description names both. The listener goes
    // onto the same view that was just cast into scImg.
    view = finder.findRequiredView(source, R.id.scImg, "field 'scImg' and method 'onClick'");
    target.scImg = finder.castView(view, R.id.scImg, "field 'scImg'");
    // The debouncing listener drops a second tap that arrives before its own re-enable post has
    // run on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the target's onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
    target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    view = finder.findRequiredView(source, R.id.tv_yx, "field 'tv_yx'");
    target.tv_yx = finder.castView(view, R.id.tv_yx, "field 'tv_yx'");
    view = finder.findRequiredView(source, R.id.iv_xqimage, "field 'iv_xqimage'");
    target.iv_xqimage = finder.castView(view, R.id.iv_xqimage, "field 'iv_xqimage'");
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'iv_touxiang'");
    target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    target.tv_miaoshu = finder.castView(view, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_txhuiyuan, "field 'iv_txhuiyuan'");
    target.iv_txhuiyuan = finder.castView(view, R.id.iv_txhuiyuan, "field 'iv_txhuiyuan'");
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tv_huxing'");
    target.tv_huxing = finder.castView(view, R.id.tv_huxing, "field 'tv_huxing'");
    view = finder.findRequiredView(source, R.id.tv_fwlx, "field 'tv_fwlx'");
    target.tv_fwlx = finder.castView(view, R.id.tv_fwlx, "field 'tv_fwlx'");
    view = finder.findRequiredView(source, R.id.tv_czfs, "field 'tv_czfs'");
    target.tv_czfs = finder.castView(view, R.id.tv_czfs, "field 'tv_czfs'");
    view = finder.findRequiredView(source, R.id.tv_fbrsf, "field 'tv_fbrsf'");
    target.tv_fbrsf = finder.castView(view, R.id.tv_fbrsf, "field 'tv_fbrsf'");
    view = finder.findRequiredView(source, R.id.tv_startdate, "field 'tv_startdate'");
    target.tv_startdate = finder.castView(view, R.id.tv_startdate, "field 'tv_startdate'");
    view = finder.findRequiredView(source, R.id.tv_qtfy, "field 'tv_qtfy'");
    target.tv_qtfy = finder.castView(view, R.id.tv_qtfy, "field 'tv_qtfy'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_fydz, "field 'tv_fydz'");
    target.tv_fydz = finder.castView(view, R.id.tv_fydz, "field 'tv_fydz'");
    view = finder.findRequiredView(source, R.id.ll_lianxi, "field 'll_lianxi'");
    target.ll_lianxi = finder.castView(view, R.id.ll_lianxi, "field 'll_lianxi'");
    view = finder.findRequiredView(source, R.id.tv_denglu, "field 'tv_denglu'");
    target.tv_denglu = finder.castView(view, R.id.tv_denglu, "field 'tv_denglu'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
    view = finder.findRequiredView(source, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    target.home_vp_yuandian_ll = finder.castView(view, R.id.home_vp_yuandian_ll, "field 'home_vp_yuandian_ll'");
    view = finder.findRequiredView(source, R.id.bottom1, "field 'bottom1'");
    target.bottom1 = finder.castView(view, R.id.bottom1, "field 'bottom1'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.quedingBtn2, "field 'quedingBtn2'");
    target.quedingBtn2 = finder.castView(view, R.id.quedingBtn2, "field 'quedingBtn2'");
    view = finder.findRequiredView(source, R.id.quedingBtn1, "field 'quedingBtn1'");
    target.quedingBtn1 = finder.castView(view, R.id.quedingBtn1, "field 'quedingBtn1'");
    view = finder.findRequiredView(source, R.id.rl_mapview, "field 'rl_mapview'");
    target.rl_mapview = finder.castView(view, R.id.rl_mapview, "field 'rl_mapview'");
    view = finder.findRequiredView(source, R.id.rl_mapviewgoogle, "field 'rl_mapviewgoogle'");
    target.rl_mapviewgoogle = finder.castView(view, R.id.rl_mapviewgoogle, "field 'rl_mapviewgoogle'");
    view = finder.findRequiredView(source, R.id.quedingBtn3, "field 'quedingBtn3'");
    target.quedingBtn3 = finder.castView(view, R.id.quedingBtn3, "field 'quedingBtn3'");
    view = finder.findRequiredView(source, R.id.tv_shuaxin, "field 'tv_shuaxin'");
    target.tv_shuaxin = finder.castView(view, R.id.tv_shuaxin, "field 'tv_shuaxin'");
    view = finder.findRequiredView(source, R.id.tv_quanbu, "field 'tv_quanbu'");
    target.tv_quanbu = finder.castView(view, R.id.tv_quanbu, "field 'tv_quanbu'");
    view = finder.findRequiredView(source, R.id.tv_ruzhuxuzhi, "field 'tv_ruzhuxuzhi'");
    target.tv_ruzhuxuzhi = finder.castView(view, R.id.tv_ruzhuxuzhi, "field 'tv_ruzhuxuzhi'");
    view = finder.findRequiredView(source, R.id.tv_fangwusheshi, "field 'tv_fangwusheshi'");
    target.tv_fangwusheshi = finder.castView(view, R.id.tv_fangwusheshi, "field 'tv_fangwusheshi'");
    // The layout id is xbanner but the field is mXBanner. The description uses the field name,
    // which is what a missing-view error reports.
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mXBanner'");
    target.mXBanner = finder.castView(view, R.id.xbanner, "field 'mXBanner'");
    // tv_sixin keeps a field reference and also routes taps to toSiXin, which takes no argument,
    // so the view is not passed on.
    view = finder.findRequiredView(source, R.id.tv_sixin, "field 'tv_sixin' and method 'toSiXin'");
    target.tv_sixin = finder.castView(view, R.id.tv_sixin, "field 'tv_sixin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSiXin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lilanliang, "field 'tv_lilanliang'");
    target.tv_lilanliang = finder.castView(view, R.id.tv_lilanliang, "field 'tv_lilanliang'");
    view = finder.findRequiredView(source, R.id.tv_guanggao_neirong, "field 'tv_guanggao_neirong'");
    target.tv_guanggao_neirong = finder.castView(view, R.id.tv_guanggao_neirong, "field 'tv_guanggao_neirong'");
    view = finder.findRequiredView(source, R.id.iv_guanggao, "field 'iv_guanggao'");
    target.iv_guanggao = finder.castView(view, R.id.iv_guanggao, "field 'iv_guanggao'");
    // From here on, the ids are bound only for clicks. No field receives them, so unbind has
    // nothing to clear for them. Each one forwards the tapped view to onClick.
    view = finder.findRequiredView(source, R.id.callPhone, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText1, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuzhiText2, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quedingBtn, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miaoshuImg, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareImg, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_guanggao goes to toClick, which takes no view and reads the ad link stored on the
    // activity.
    view = finder.findRequiredView(source, R.id.ll_guanggao, "method 'toClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rl = null;
    target.topLinear = null;
    target.viewpager = null;
    target.radioGroup = null;
    target.title = null;
    target.price = null;
    target.danwei = null;
    target.content = null;
    target.time = null;
    target.gridView = null;
    target.gridView2 = null;
    target.scImg = null;
    target.tv_phone = null;
    target.tv_wx = null;
    target.tv_yx = null;
    target.iv_xqimage = null;
    target.iv_touxiang = null;
    target.tv_miaoshu = null;
    target.tv_name = null;
    target.iv_txhuiyuan = null;
    target.tv_huxing = null;
    target.tv_fwlx = null;
    target.tv_czfs = null;
    target.tv_fbrsf = null;
    target.tv_startdate = null;
    target.tv_qtfy = null;
    target.tv_city = null;
    target.tv_fydz = null;
    target.ll_lianxi = null;
    target.tv_denglu = null;
    target.vp_banner = null;
    target.home_vp_yuandian_ll = null;
    target.bottom1 = null;
    target.bottom = null;
    target.quedingBtn2 = null;
    target.quedingBtn1 = null;
    target.rl_mapview = null;
    target.rl_mapviewgoogle = null;
    target.quedingBtn3 = null;
    target.tv_shuaxin = null;
    target.tv_quanbu = null;
    target.tv_ruzhuxuzhi = null;
    target.tv_fangwusheshi = null;
    target.mXBanner = null;
    target.tv_sixin = null;
    target.tv_lilanliang = null;
    target.tv_guanggao_neirong = null;
    target.iv_guanggao = null;
  }
}
