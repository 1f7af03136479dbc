package com.dalvirex.dahaiqqz.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

/** Shows the user agreement (type 1, also when no type is given) or the privacy policy (type 2). */
public class HomeXieYiActivity extends YizufangActivity {
    @Override
    public int setLayoutId() {
        return R.layout.activity_home_xieyi;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("data");
        boolean privacy = bundle != null && bundle.getInt("type") == 2;
        setTitleText(getString(privacy ? R.string.xieyi_title_2 : R.string.xieyi_title_1));
        ((TextView) findViewById(R.id.tv_xieyi)).setText(privacy ? R.string.xieyi_text_2 : R.string.xieyi_text_1);
    }
}
