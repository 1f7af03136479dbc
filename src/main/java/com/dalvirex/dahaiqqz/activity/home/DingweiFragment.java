/*
 * A fragment that shows the fragment_dingwei layout and leaves both setup hooks empty, so it does
 * no work of its own.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangFragment;

public class DingweiFragment extends YizufangFragment {

    @Override
    public int setLayoutId() {
        return R.layout.fragment_dingwei;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(View view) {

    }
}
