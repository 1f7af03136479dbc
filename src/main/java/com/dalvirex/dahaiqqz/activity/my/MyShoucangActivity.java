/*
 * Shows a favourites screen with a tab strip over a pager of two fragment pages. initData gives
 * the status bar and title bar a light grey colour, sets the title, and then calls linear_v2.
 * linear_v2 attaches the adapter to the pager, links the tabs to the pager, and last hands the
 * adapter the fragment and title lists, which are built in matching order.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.graphics.Color;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.androidkun.xtablayout.XTabLayout;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.MyViewPagerAdapter;
import com.dalvirex.dahaiqqz.adapter.SinglePagerAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

import java.util.ArrayList;
import java.util.List;

public class MyShoucangActivity extends YizufangActivity {


    @Bind(R.id.viewpager)
    ViewPager viewPaper;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;

    SinglePagerAdapter zxAdapter;

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Override
    public int setLayoutId() {
        return R.layout.activity_shoucang;
    }
    List<String> topList = new ArrayList<>();
    /**
     * Window.setStatusBarColor needs API 21; clearing the translucent flag and adding the
     * bar-background flag are what let that colour show.
     */
    @RequiresApi(api = 21)
    @Override
    public void initData() {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));

        setTitleText("我的收藏");
        linear_v2();
    }
    private MyViewPagerAdapter adapter;
    List<String> titeList;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    @Override
    public void initView() {

    }
    /**
     * Both lists are filled in the same order, so the first title goes with the first fragment and
     * the second title with the second fragment.
     */
    private void linear_v2() {
        titeList = new ArrayList<>();
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPaper.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPaper);
        titeList.add("民宿");
        titeList.add("闲置好物");
        Home4Fragment houseF = new Home4Fragment();
        Home6Fragment huosF = new Home6Fragment();
        fragmentList.add(houseF);
        fragmentList.add(huosF);
        adapter.bind(fragmentList,titeList);
    }

}
