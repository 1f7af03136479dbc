/*
 * Hosts two fragments in one container and switches between them with a two-button radio group.
 * initView takes the support fragment manager and opens tab 0, and after that rb1 and rb2 map to
 * tabs 0 and 1. Each switch hides every known fragment, then shows the chosen one, or adds it
 * under tag "tab0" or "tab1" the first time. Fragments therefore keep their state instead of being
 * recreated. The back button finishes the activity.
 */
package com.dalvirex.dahaiqqz.activity.guanshui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

public class MyPingJiaActivity extends YizufangActivity {

    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.home_container)
    RelativeLayout home_container;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.btnBack)
    ImageView btnBack;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_pingjia;
    }

    private FragmentManager fragmentManager;
    private GsMassActivity repliesToMeFragment;
    private GsMass1Activity myCommentsFragment;

    @Override
    public void initView() {
        // This must be set before setTabSelection runs, since that method begins its transaction
        // on this manager.
        fragmentManager = getSupportFragmentManager();
        setTabSelection(0);
    }

    @Override
    public void initData() {
        initListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the current tab as it is.
                switch (checkedId) {
                    case R.id.rb1:
                        setTabSelection(0);
                        break;
                    case R.id.rb2:
                        setTabSelection(1);
                        break;
                }
            }
        });
    }

    // 设置tab选项
    public void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //使用add()方法跟show或者hide方法去交替切换fragment的时候
        //add的Fragment只给添加一次，之后就只用show和hide方法来控制
        // Fragments that the manager kept when the screen was made again are found by their tags.
        if (repliesToMeFragment == null) repliesToMeFragment = (GsMassActivity) fragmentManager.findFragmentByTag("tab0");
        if (myCommentsFragment == null) myCommentsFragment = (GsMass1Activity) fragmentManager.findFragmentByTag("tab1");
        // Hiding first means at most the chosen fragment is visible after the commit; an index
        // other than 0 or 1 hides both fragments and shows nothing.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (repliesToMeFragment == null) {
                    repliesToMeFragment = new GsMassActivity();
                    transaction.add(R.id.home_container, repliesToMeFragment, "tab0");
                } else {
                    transaction.show(repliesToMeFragment);
                }
                break;
            case 1:
                if (myCommentsFragment == null) {
                    myCommentsFragment = new GsMass1Activity();
                    transaction.add(R.id.home_container, myCommentsFragment, "tab1");
                } else {
                    transaction.show(myCommentsFragment);
                }
                break;
        }
        // commit schedules the transaction, but the fields already point at the new fragments, so
        // a quick second switch still hides them.
        transaction.commit();
    }

    /**
     * Null fields are skipped, because a fragment that was never added or found by tag has nothing
     * to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (repliesToMeFragment != null) {
            transaction.hide(repliesToMeFragment);
        }
        if (myCommentsFragment != null) {
            transaction.hide(myCommentsFragment);
        }
    }

}
