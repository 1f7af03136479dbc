/*
 * A result screen with a fixed layout that only sets its title on creation and loads no data.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

/**
 * Shown after a second-hand post has been published.
 */
public class FabuSucceedActivity extends YizufangActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_fabu_succeed;
    }

    @Override
    public void initView() {
        setTitleText("发布成功");
    }

    @Override
    public void initData() {

    }
}
