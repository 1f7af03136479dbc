/*
 * Settings screen that opens the profile, password, feedback, agreement and about pages and offers
 * cache clearing, logout and account deregistration behind confirmation dialogs. Logout sends a
 * request through LoginPre; the reply reaches success as request 111, and exitlogin clears the
 * stored session values and finishes with result code 2. Confirming deregistration clears the same
 * values directly and also finishes with 2. Coming back from the password screen with result 3
 * also ends with 2, so the caller treats each of these three paths the same way.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.home.HomeXieYiActivity;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.utils.CleanDataUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.ToastUtil;

/*
 * 我的 --- 设置页面
 * */
public class SettingActivity extends YizufangActivity {

    /**
     * Title bar; initView paints it the same grey as the status bar.
     */
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Read once in initView and sent with the logout request.
     */
    private String access_id = "";
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * setStatusBarColor exists only from Lollipop on. The annotation marks that requirement for
     * lint but adds no runtime check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        //状态栏颜色
        Window window = getWindow();
        // The status bar colour only takes effect when the translucent flag is cleared and the
        // window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        //导航栏颜色
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));
        setTitleText("设置");
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // LoginPre is given this activity as its target, which is how the logout reply reaches
        // success.
        loginPre = new LoginPre(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_user, R.id.tv_outlogin, R.id.edit_pwd, R.id.tv_hc, R.id.tv_yjfk, R.id.tv_fwxy, R.id.tv_ysxy, R.id.tv_gywm, R.id.tv_zhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user:
                Intent intent = new Intent(this, ZiliaoActivity.class);
                startActivity(intent);
                break;
            // The password screen is opened with request code 3, which onActivityResult checks
            // together with result code 3.
            case R.id.edit_pwd:
                // 修改密码
                gotoActivityForResult(UpdatePasswordActivity.class, new Bundle(), 3);
                break;
            case R.id.tv_hc:
                huancun();
                break;
            case R.id.tv_yjfk:
                // 意见反馈
                gotoActivity(FankuiActivity.class, null);
                break;
            case R.id.tv_fwxy:
                // 服务协议
                Bundle b = new Bundle();
                // HomeXieYiActivity shows both agreements; only the int "type" extra differs, 1
                // here and 2 for the privacy entry.
                b.putInt("type", 1);
                gotoActivity(HomeXieYiActivity.class, b);
                break;
            case R.id.tv_ysxy:
                // 隐私协议
                Bundle b2 = new Bundle();
                b2.putInt("type", 2);
                gotoActivity(HomeXieYiActivity.class, b2);
                break;
            case R.id.tv_gywm:
                // 关于我们
                gotoActivity(GuanyuActivity.class, null);
                break;
            case R.id.tv_zhuxiao:
                // 注销
                View view3 = View.inflate(this, R.layout.dialog_huancun2, null);
                TextView tv_cancal = (TextView) view3.findViewById(R.id.tv_cancal);
                TextView tv_ok = (TextView) view3.findViewById(R.id.tv_ok);
                TextView tv_zx = (TextView) view3.findViewById(R.id.tv_zx);
                TextView tv_phone = (TextView) view3.findViewById(R.id.tv_phone);
                tv_zx.setText("注销账号");
                tv_ok.setText("注销");
                tv_phone.setText("如果您不在使用此账号，可以将其注销。账号成功注销后，其下" +
                        "所有服务、数据、及隐私信息将会被删除并将无法恢复。");
                AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this, R.style.dialogNoBg).setView(view3).create();
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The same five keys get the same values as in exitlogin, so both ways of
                        // signing out leave the same stored state.
                        SharePreferenceUtil.setSharedStringData(SettingActivity.this.getApplication(), "access_id", "");
                        SharePreferenceUtil.setSharedStringData(getApplication(), "access_token", "");
                        SharePreferenceUtil.setSharedStringData(getApplication(), "email", "");
                        SharePreferenceUtil.setSharedStringData(getApplication(), "nickName", "");
                        SharePreferenceUtil.setSharedStringData(getApplication(), "ryToken", "1111");
                        // Result code 2 is the same code that exitlogin and the password-change
                        // path return to the caller.
                        SettingActivity.this.setResult(2, intent);
                        SettingActivity.this.finish();
                        UIUtils.showToastSafe("注销成功");
                        dialog.dismiss();
                    }
                });
                tv_cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_outlogin:
                // 退出
                tuichu();
                break;
            default:
                break;
        }
    }

    /**
     * Confirming sends the logout request and closes the dialog at once; the outcome is handled
     * later in success and exitlogin, and the screen stays open if the request fails.
     */
    private void tuichu() {
        View view = View.inflate(this, R.layout.dialog_huancun2, null);
        TextView tv_cancal = (TextView) view.findViewById(R.id.tv_cancal);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this, R.style.dialogNoBg).setView(view).create();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPre.getexitlogin(access_id);
                dialog.dismiss();
            }
        });
        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void huancun() {
        // Cache-clearing confirmation that states the current cache size before anything is
        // deleted.
        View view = View.inflate(this, R.layout.dialog_huancun, null);
        TextView tv_cancal = (TextView) view.findViewById(R.id.tv_cancal);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this, R.style.dialogNoBg).setView(view).create();
        try {
            // If reading the size throws, the exception is only printed and the message keeps the
            // layout's default text; the dialog still opens.
            String size = CleanDataUtils.getTotalCacheSize(SettingActivity.this);
            tv_phone.setText("当前缓存" + size + "，确定清除？");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before clearAllCache runs, so it appears even if clearing
                // does not finish.
                ToastUtil.show(SettingActivity.this, "清除成功");
                CleanDataUtils.clearAllCache(SettingActivity.this);
                dialog.dismiss();
            }
        });
        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A changed password ends the session: the profile tab gets result 2 as after a logout.
        if (requestCode == 3 && resultCode == 3) {
            setResult(2, new Intent());
            finish();
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Only request 111 (logout) is handled; other codes just close the progress dialog.
        switch (requestCode) {
            case 111:
                exitlogin(obj);
                break;
            default:
                break;
        }
    }

    private void exitlogin(Object obj) {
        // On failure the server message is shown and the session is kept, so the user stays signed
        // in on this screen.
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            Intent intent = new Intent();
            SharePreferenceUtil.setSharedStringData(getApplication(), "access_id", "");
            SharePreferenceUtil.setSharedStringData(getApplication(), "access_token", "");
            SharePreferenceUtil.setSharedStringData(getApplication(), "email", "");
            SharePreferenceUtil.setSharedStringData(getApplication(), "nickName", "");
            SharePreferenceUtil.setSharedStringData(getApplication(), "ryToken", "1111");
            this.setResult(2, intent);
            finish();
            UIUtils.showToastSafe("退出成功");
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }
}
