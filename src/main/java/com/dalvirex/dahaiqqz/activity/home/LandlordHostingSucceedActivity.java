/*
 * A confirmation screen whose title comes from a string resource and whose submit button simply
 * closes it.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.view.View;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

/** Shown once a landlord's hosting form is stored: the message and a button back. */
public class LandlordHostingSucceedActivity extends YizufangActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_landlord_hosting_succeed;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.home_hosting_title));
        setBack();
    }

    @Override
    public void initData() {
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the screen that started this one, and no result is set.
                finish();
            }
        });
    }
}
