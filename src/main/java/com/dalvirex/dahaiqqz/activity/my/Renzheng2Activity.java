package com.dalvirex.dahaiqqz.activity.my;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

/** Shown once the certification is sent: it now waits for review. */
public class Renzheng2Activity extends YizufangActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_renzheng2;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setTitleText("诚信认证");
    }
}
