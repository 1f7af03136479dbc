/*
 * A confirmation screen with a fixed layout; its title is set in initData rather than initView,
 * and nothing else is loaded.
 */
package com.dalvirex.dahaiqqz.activity.home;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

/** Shown once a complaint is filed. */
public class ComplaintsSuccessfullyActivity extends YizufangActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_complaints_successfully;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setTitleText("投诉成功");
    }
}
