/*
 * Hosts a bottom radio-button bar that switches among four tab fragments sharing one container.
 * Each fragment is created on its first selection and tagged tab0 to tab3; every switch hides all
 * known fragments and shows the chosen one in a single transaction. The fields keep the fragments
 * so later switches only hide and show them. A back press exits only when it comes within two
 * seconds of the previous one.
 */
package com.dalvirex.dahaiqqz;

import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.fragment.HomeFragment;
import com.dalvirex.dahaiqqz.fragment.MyFragment;
import com.dalvirex.dahaiqqz.fragment.QianshuiFragment;
import com.dalvirex.dahaiqqz.fragment.Shenghuo1Fragment;
import com.dalvirex.dahaiqqz.utils.ActivityStack;

public class MainActivity extends YizufangActivity {
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.main_radiobtn_my)
    RadioButton myRadio;

    HomeFragment homeFragment;
    MyFragment myFragment;
    QianshuiFragment qianshuiFragment;
    Shenghuo1Fragment shenghuoFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mExitTime;

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // The translucent status flag lets the layout extend under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initListener();
    }

    @Override
    public void initView() {

    }

    private void initListener() {
        // Maps each of the four radio button ids to tab index 0 to 3; any other id leaves the
        // shown fragment unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_radiobtn_home:
                        setTabSelection(0);
                        break;
                    case R.id.main_radiobtn_shenghuo:
                        setTabSelection(1);
                        break;

                    case R.id.main_radiobtn_qianshui:
                        setTabSelection(2);
                        break;
                    case R.id.main_radiobtn_my:
                        setTabSelection(3);
                        break;
                }
            }
        });
        // Checking the first child fires the listener just set, so the tab for that button is
        // shown at start without a tap.
        RadioButton childAt = (RadioButton) radioGroup.getChildAt(0);
        childAt.setChecked(true);
    }


    /**
     * Fragment fields that are null are first looked up by tag, then every known fragment is
     * hidden, and the selected one is shown or, if it still does not exist, created and added
     * under its tag. The tag passed to add must match the tag used in the lookup, or a recreated
     * screen would add a second copy.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        // Fragments that the manager kept when the screen was made again are found by their tags.
        if (homeFragment == null) homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("tab0");
        if (shenghuoFragment == null) shenghuoFragment = (Shenghuo1Fragment) getSupportFragmentManager().findFragmentByTag("tab1");
        if (qianshuiFragment == null) qianshuiFragment = (QianshuiFragment) getSupportFragmentManager().findFragmentByTag("tab2");
        if (myFragment == null) myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("tab3");
        hideFragments(transaction);
        // An index outside 0 to 3 adds nothing, so the transaction only hides the fragments.
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.container_linear, homeFragment, "tab0");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (shenghuoFragment == null) {
                    shenghuoFragment = new Shenghuo1Fragment();
                    transaction.add(R.id.container_linear, shenghuoFragment, "tab1");
                } else {
                    transaction.show(shenghuoFragment);
                }
                break;
            case 2:
                if (qianshuiFragment == null) {
                    qianshuiFragment = new QianshuiFragment();
                    transaction.add(R.id.container_linear, qianshuiFragment, "tab2");
                } else {
                    transaction.show(qianshuiFragment);
                }
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.container_linear, myFragment, "tab3");
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        // 提交事务
        transaction.commit();
    }

    /**
     * Hides every fragment that exists, including the one about to be selected; showing it later
     * in the same transaction makes it visible again.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (shenghuoFragment != null) {
            transaction.hide(shenghuoFragment);
        }
        if (qianshuiFragment != null) {
            transaction.hide(qianshuiFragment);
        }

        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10000 ms with mExitTime at 0 gives a gap of 10000, above
            // 2000, so the hint shows and mExitTime becomes 10000. A second press at 11500 gives a
            // gap of 1500, so the app exits.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Finishes the activities tracked by ActivityStack before killing the process.
                ActivityStack.getScreenManager().clearAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // The back key is always consumed, so it never closes this screen the default way.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
