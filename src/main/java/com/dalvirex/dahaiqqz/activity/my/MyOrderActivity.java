/*
 * Shows two order tabs, each backed by its own fragment, in a ViewPager driven by a SmartTabLayout
 * strip. initView finds the strip and sets its custom tab layout; initData then builds the pager
 * through linear_v2, so initView has to run first.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.SinglePagerAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends YizufangActivity {
    @Bind(R.id.viewpager)
    ViewPager viewPaper;
    SmartTabLayout smartTabLayout;
    SinglePagerAdapter zxAdapter;
    /**
     * Tab titles; entry i labels fragmentList's entry i, so the two lists must be filled in step.
     */
    List<String> topList = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    @Override
    public int setLayoutId() {
        return R.layout.activity_shoucang1;
    }

    @Override
    public void initData() {
        setTitleText("我的订单");
        linear_v2();
    }

    @Override
    public void initView() {
        smartTabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        // Set before setViewPager, which creates the tab views from this layout and text id.
        smartTabLayout.setCustomTabView(R.layout.item_custom_tabview,
                R.id.item_text);
    }

    /**
     * Each call appends two more titles and fragments, so it relies on being run only once per
     * activity.
     */
    private void linear_v2() {
        topList.add("房源");
        OrderFragment fragment = new OrderFragment();
        fragmentList.add(fragment);
        topList.add("民宿");
        fragmentList.add(new OrderFragment1());
        zxAdapter = new SinglePagerAdapter(getSupportFragmentManager(),
                fragmentList, topList);
        viewPaper.setAdapter(zxAdapter);
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPaper.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Connected only after setAdapter, since the strip builds its tabs from the pager's
        // adapter.
        smartTabLayout.setViewPager(viewPaper);
        viewPaper.setCurrentItem(0);
    }
}
