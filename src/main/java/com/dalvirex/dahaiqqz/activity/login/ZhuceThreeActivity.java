/*
 * Runs a registration screen that takes an email handed in by intent and a password, and sends
 * them with a passed-in access_id to LoginPre.threewulogin. initView hides the confirm-password
 * and code rows, locks the email field and reads access_id. onClick checks input, shows a progress
 * dialog and calls the presenter. Results come back through success or onFaild, and both close the
 * dialog. A successful login result stores the profile in shared preferences and asks for a chat
 * token, and only the token result opens Main1Activity and finishes this screen.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.Main1Activity;
import com.dalvirex.dahaiqqz.MyApp;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.LoginBean;
import com.dalvirex.dahaiqqz.bean.RYTokenBean;
import com.dalvirex.dahaiqqz.bean.YzmBean;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.TimeCount;

/**
 * 第三方注册界面
 */

public class ZhuceThreeActivity extends YizufangActivity {
    @Bind(R.id.pass_edit1)
    EditText passEdit1;
    @Bind(R.id.pass_edit2)
    EditText passEdit2;
    @Bind(R.id.login_btn)
    TextView loginBtn;
    @Bind(R.id.phone_edit)
    EditText phoneEdit;
    @Bind(R.id.et_yzm)
    EditText etYzm;
    @Bind(R.id.tv_hqyzm)
    TextView tvHqyzm;
    @Bind(R.id.ll_qrmm)
    LinearLayout ll_qrmm;
    @Bind(R.id.ll_yzm)
    LinearLayout ll_yzm;
    /**
     * Defaults to empty, but initView overwrites it with the intent extra, which is null if the
     * launching intent has no "access_id".
     */
    private String access_id = "";
    /**
     * Holds the countdown started after a successful code request, and each such success replaces
     * it with a new one.
     */
    private TimeCount count;
    LoginPre loginPre;
    /**
     * Holds the last login result, set by login_v4 whether or not the login succeeded.
     */
    LoginBean bean;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_zhuce;
    }

    @Override
    public void initData() {
        setTitleText("邮箱注册");
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        // Both rows start hidden, so the screen asks only for the email and the first password.
        // passEdit2 and etYzm stay in the layout but out of view.
        ll_qrmm.setVisibility(View.GONE);
        ll_yzm.setVisibility(View.GONE);
        phoneEdit.setText(getIntent().getStringExtra("youxiang"));
        // Clearing both focus flags makes the email read-only to the user, while setText above
        // still fills it from code.
        phoneEdit.setFocusable(false);
        phoneEdit.setFocusableInTouchMode(false);
        access_id = getIntent().getStringExtra("access_id");
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The base handler runs first. Then the progress dialog opened by onClick is closed before
        // any result is read.
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 101:
                login_v3(obj);
                break;
            case 156:
                login_v4(obj);
                break;
            case 113:
                login_v5(obj);
                break;
            case 167:
                // The cast assumes code 167 always carries an RYTokenBean, and any other type here
                // throws ClassCastException.
                RYTokenBean tokenBean = (RYTokenBean) obj;
                if (tokenBean.isSuccess()) {
                    //保存聊天token
                    SharePreferenceUtil.setSharedStringData(ZhuceThreeActivity.this, "ryToken", tokenBean.getResult().getToken());
                    // The token is saved before connecting, so it persists even though this
                    // activity finishes right after.
                    MyApp.getMyApp().connect(tokenBean.getResult().getToken());
                    Intent intent = new Intent(this, Main1Activity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Shows the message from the token response itself.
                    UIUtils.showToastSafe(tokenBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    private void login_v3(Object obj) {
        YzmBean bean = (YzmBean) obj;
        if (bean.isSuccess()) {
            // TimeCount receives tvHqyzm so the countdown can drive the code button, and it is
            // started right after it is built.
            count = new TimeCount(this, 120000L, 1000L, tvHqyzm);
            count.start();
            UIUtils.showToastSafe("发送成功！");
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v4(Object obj) {
        // Kept in a field; the 167 branch reports its own message.
        bean = (LoginBean) obj;
        if (bean.isSuccess()) {
            SharePreferenceUtil.setSharedStringData(this, "access_id", bean.getResult().getAccess_id());
            SharePreferenceUtil.setSharedStringData(this, "email", bean.getResult().getEmail());
            SharePreferenceUtil.setSharedStringData(this, "nickName", bean.getResult().getNickName());
            SharePreferenceUtil.setSharedStringData(this, "access_token", bean.getResult().getAccess_token());
            SharePreferenceUtil.setSharedStringData(this, "touxiang", bean.getResult().getHeadImage());
            // The token request uses the access id from this login result, not the one from the
            // intent. The screen moves on to Main1Activity only when a token result later arrives
            // in success.
            loginPre.updateRYToken(bean.getResult().getAccess_id());
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v5(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // Only failure is reported, and a successful result leaves the screen unchanged.
        if (!bean.isSuccess()) {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closing the progress dialog on failure or cancellation keeps the screen from staying
        // blocked behind it.
        dismissDialog();
    }

    @OnClick({R.id.tv_hqyzm, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hqyzm:
                // An empty email stops the request before any dialog is shown. The check compares
                // exact text, so input made only of spaces passes.
                if ("".equals(phoneEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入邮箱");
                    return;
                } else {
                    // showDialog comes before the request, so the dialog is already up when
                    // success or onFaild dismisses it.
                    showDialog(null);
                    loginPre.getYzm(phoneEdit.getText().toString(), "register");
                    break;
                }
            // Only the email and the first password are checked, and neither passEdit2 nor the
            // code field is read on this path.
            case R.id.login_btn:
                if ("".equals(phoneEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入邮箱");
                    return;
                }
                if ("".equals(passEdit1.getText().toString())) {
                    UIUtils.showToastSafe("请输入密码");
                    return;
                }
                showDialog(null);
                loginPre.threewulogin(access_id, phoneEdit.getText().toString(), passEdit1.getText().toString());
                break;
            default:
                break;
        }
    }

    private boolean validateRegisterInput() {
            Log.e("aaaa", phoneEdit.getText().toString());
            if ("".equals(phoneEdit.getText().toString())) {
                UIUtils.showToastSafe("请输入验证码");
                return false;
            }
            if ("".equals(passEdit1.getText().toString())) {
                UIUtils.showToastSafe("请输入密码");
                return false;
            }
            if (!passEdit2.getText().toString().equals(passEdit1.getText().toString())) {
                UIUtils.showToastSafe("两次输入密码不一致");
                return false;
            }
            return true;

    }

}
