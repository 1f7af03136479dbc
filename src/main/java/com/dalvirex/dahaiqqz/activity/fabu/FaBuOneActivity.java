/*
 * Shows an agreement screen that lets the user continue only while the checkbox is ticked.
 * initData recolours the status bar and wires the back icon, the confirm text and the tv_xieyi
 * link, which passes HomeXieYiActivity to gotoActivity; initView does nothing.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.HomeXieYiActivity;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.utils.ToastUtil;

public class FaBuOneActivity extends YizufangActivity {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_ok)
    TextView tv_ok;
    @Bind(R.id.cb_1)
    CheckBox cb_1;
    @Bind(R.id.tv_xieyi)
    TextView tv_xieyi;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fa_bu_one;
    }

    /**
     * Window.setStatusBarColor exists from API 21, which this annotation declares for the method.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initData() {

        Window window = getWindow();
        // The translucent flag has to be cleared and the bar-background flag added, or the colour
        // set next does not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cb_1.isChecked()){
                    gotoActivity(FabuZhizuEnglishActivity.class,null);
                    // Finishing right after gotoActivity means backing out of the next screen does
                    // not land on this one again.
                    finish();
                }else{
                    ToastUtil.show(FaBuOneActivity.this,"请同意大海租房商家服务协议");
                }
            }
        });
        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so coming back from the agreement keeps the
                // checkbox state.
                gotoActivity(HomeXieYiActivity.class,null);
            }
        });
    }

    @Override
    public void initView() {

    }
}
