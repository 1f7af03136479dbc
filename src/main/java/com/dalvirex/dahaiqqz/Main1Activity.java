/*
 * Runs the bottom tab bar. A check on the radio group becomes the checked button's position.
 * setTabSelection then hides every known tab fragment and either adds the chosen one under the tag
 * "tab" plus its position or shows it if it already exists, all in one transaction.
 */
package com.dalvirex.dahaiqqz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.fragment.GuanJiaFragment;
import com.dalvirex.dahaiqqz.fragment.LiaoTianFragment;
import com.dalvirex.dahaiqqz.fragment.MainFragment;
import com.dalvirex.dahaiqqz.fragment.MyFragment;
import com.dalvirex.dahaiqqz.fragment.Shenghuo2Fragment;

/**
 * The main screen: a bottom tab bar over container_linear. Each tab's fragment is added on its
 * first selection and then only hidden or shown, as in MainActivity.
 */
public class Main1Activity extends YizufangActivity {
    /** Home, butler, life, messages, my; a tab whose fragment is not built yet stays empty. */
    Fragment[] fragments = new Fragment[5];

    @Override
    public int setLayoutId() {
        return R.layout.activity_main1;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab index is the button's position among the group's children, so the order
                // of the buttons must match the cases in newTab.
                setTabSelection(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    private void setTabSelection(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // Fragments the manager already holds, for example after the activity is rebuilt,
                // are found by tag so they are reused rather than added a second time.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Worked case: choosing tab 2 for the first time hides all existing tabs, builds
        // Shenghuo2Fragment and adds it as "tab2"; choosing it again only shows it.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.container_linear, fragments[index], "tab" + index);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new MainFragment();
            case 1:
                return new GuanJiaFragment();
            case 2:
                return new Shenghuo2Fragment();
            case 3:
                return new LiaoTianFragment();
            case 4:
                return new MyFragment();
            default:
                // An index outside 0 to 4 builds nothing, so no fragment is added for it.
                return null;
        }
    }
}
