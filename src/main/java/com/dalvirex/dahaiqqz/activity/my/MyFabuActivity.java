/*
 * Hosts two tabs in a pager, "民宿" showing FabuFragment and "闲置好物" showing Home9Fragment, under a
 * status bar colored to match the title bar. initData sets the window colors and title, builds the
 * tabs, and registers a receiver for the "fabushuaxin" broadcast, which Home9Fragment sends after
 * a delete. When that broadcast arrives, the activity finishes with result code 2; onDestroy
 * unregisters the receiver.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.androidkun.xtablayout.XTabLayout;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.adapter.MyViewPagerAdapter;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.myview.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyFabuActivity extends YizufangActivity {


    private MyViewPagerAdapter adapter;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewPaper;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    List<String> titeList;

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;

    List<String> topList=new ArrayList<>();

    ArrayList<Fragment> fragmentList=new ArrayList<>();


    @Override
    public int setLayoutId() {
        return R.layout.activity_shoucang;
    }

    /**
     * setStatusBarColor exists only from API 21, which this annotation marks.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        Window window = getWindow();
        // Clear the translucent status bar and draw the status bar background
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // A status bar color set by the window only shows when this flag is on and the translucent
        // flag is off.
        window.addFlags(WindowManager.LayoutParams.
                FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        window.setStatusBarColor(Color.parseColor("#f2f2f2"));


        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));


        setTitleText("我的发布");

        linear_v2();

        IntentFilter filter = new IntentFilter();
        filter.addAction("fabushuaxin");
        registerReceiver(receiver, filter);
    }

    /**
     * Finishes with result code 10, which differs from the 2 that the receiver returns.
     */
    public void toHuiDiao(){
        Intent intent = new Intent();
        setResult(10, intent);
        finish();
    }

    /**
     * Any broadcast with the registered action closes this screen, whichever tab sent it.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent();
            MyFabuActivity.this.setResult(2, intent1);
            MyFabuActivity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initData; without it the destroyed activity would
        // stay registered.
        unregisterReceiver(receiver);
    }

    @Override
    public void initView() {

    }

    private void linear_v2(){
        titeList=new ArrayList<>();
        adapter=new MyViewPagerAdapter(getSupportFragmentManager());
        viewPaper.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPaper);
        titeList.add("民宿");
        titeList.add("闲置好物");
        // fragmentList and titeList are filled in the same order, so index 0 pairs FabuFragment
        // with the first title and index 1 pairs Home9Fragment with the second.
        FabuFragment fabuFragment=new FabuFragment();
        fragmentList.add(fabuFragment);
        Home9Fragment home9Fragment=new Home9Fragment();
        fragmentList.add(home9Fragment);

        adapter.bind(fragmentList,titeList);
    }
}
