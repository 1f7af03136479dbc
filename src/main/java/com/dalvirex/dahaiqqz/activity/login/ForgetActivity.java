/*
 * Lets a user reset a password: enter an account email, request a verification code, then submit
 * the code with a new password typed twice. Clicks pass through onClick, which validates the
 * fields, shows a progress dialog and calls LoginPre. Replies arrive in success with a request
 * code that picks a handler, and both success and onFaild dismiss the dialog first. The 103
 * handler signs in with the new password, and the 104 handler saves the returned session values
 * and finishes with result 2. The code-resend countdown is cancelled in onDestroy.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.LoginBean;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.TimeCount;

public class ForgetActivity extends YizufangActivity {



    @Override
    public int setLayoutId() {
        return R.layout.fragment_forget;
    }

    @Override
    public void initData() {
        setTitleText("忘记密码");
        // Kept for the login call after a reset, which sends it as the device model.
        androidmodel= Build.MODEL;
    }
    @Bind(R.id.et_yzm)
    EditText etYzm;
    private String androidmodel;
    LoginPre loginPre;

    @Override
    public void initView() {
        // Every request from this screen goes through this presenter, built with this activity.
        loginPre = new LoginPre(this);

    }

    @Bind(R.id.phone_edit)
    EditText phoneEdit;
    @Bind(R.id.tv_hqyzm)
    TextView tvHqyzm;
    @Bind(R.id.pass_edit1)
    EditText passEdit1;
    @Bind(R.id.pass_edit2)
    EditText passEdit2;
    @Bind(R.id.login_btn)
    TextView loginBtn;
    /**
     * Stays null until a code request succeeds, which is why onDestroy checks it.
     */
    private TimeCount count;

    @Override
    protected void onDestroy() {
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Request codes other than these four only dismiss the dialog.
        switch (requestCode){
            case 101:
                login_v3(obj);
                break;
            case 103:
                login_v4(obj);
                break;
            case 104:
                login_v6(obj);
                break;
            case 113:
                login_v5(obj);
                break;
        }

    }

    private void login_v6(Object obj) {
        LoginBean logint= (LoginBean) obj;
        if(logint.isSuccess()){
            Intent intent = new Intent();
            UIUtils.showToastSafe("登录成功！");
            SharePreferenceUtil.setSharedStringData(this, "access_id", logint.getResult().getAccess_id());
            SharePreferenceUtil.setSharedStringData(this, "email", logint.getResult().getEmail());
            SharePreferenceUtil.setSharedStringData(this, "nickName", logint.getResult().getNickName());
            SharePreferenceUtil.setSharedStringData(this, "access_token", logint.getResult().getAccess_token());
            // The result carries no extras; the caller gets only result code 2.
            ForgetActivity.this.setResult(2, intent);
            ForgetActivity.this.finish();
        }else{
            UIUtils.showToastSafe(logint.getMsg());
        }
    }

    private void login_v3(Object obj) {
        BaseBean base= (BaseBean) obj;
        if(base.isSuccess()){
            // Runs 120000 ms in 1000 ms steps, so 120 ticks, and is handed tvHqyzm for that time.
            count=new TimeCount(this,120000,1000,tvHqyzm);
            count.start();
            UIUtils.showToastSafe("发送成功！");
        }else{
            UIUtils.showToastSafe(base.getMsg());
        }
    }
    private void login_v4(Object obj) {
        BaseBean userinfobean= (BaseBean) obj;
        if(userinfobean.isSuccess()){
            // The dialog is shown again because success dismissed it before dispatching here.
            showDialog(null);
            loginPre.getlogin(phoneEdit.getText().toString(),passEdit1.getText().toString(),getDeviceId(this),"android",androidmodel);
            // This toast appears as soon as the reset reply succeeds, before the login reply
            // arrives.
            UIUtils.showToastSafe("修改成功！");
        }else{
            UIUtils.showToastSafe(userinfobean.getMsg());
        }
    }

    private void login_v5(Object o) {
        BaseBean base= (BaseBean) o;
        if(base.isSuccess()){
            showDialog(null);
            // Resends the reset request with whatever the three fields hold now, untrimmed.
            loginPre.getzhaohuimima(phoneEdit.getText().toString(),passEdit1.getText().toString(),etYzm.getText().toString());
        }else{
            UIUtils.showToastSafe(base.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }



    @OnClick({R.id.tv_hqyzm, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hqyzm:
                showDialog(null);
                // This empty check trims the text first, so input with only spaces does not
                // request a code.
                if("".equals(phoneEdit.getText().toString().trim())){
                    dismissDialog();
                    UIUtils.showToastSafe("请输入邮箱");
                }else{
                    showDialog(null);
                    loginPre.getYzm(phoneEdit.getText().toString(),"forget");
                }
                break;
            case R.id.login_btn:
                // Checks run in order, and each failure toasts and returns before any dialog is
                // shown; with every field empty only the email prompt appears.
                String phoneOrEmail = phoneEdit.getText().toString().trim();
                String code = etYzm.getText().toString().trim();
                if (phoneOrEmail.equals("")) {
                    UIUtils.showToastSafe("请输入已注册邮箱号");
                  return;
                }
                if (code.equals("")) {
                    UIUtils.showToastSafe("请输入验证码");
                    return;
                }
                String pwd = passEdit1.getText().toString().trim();
                String repwd = passEdit2.getText().toString().trim();
                if (pwd.equals("")) {
                    UIUtils.showToastSafe("请输入您的新密码");
                   return;
                }
                if (repwd.equals("")) {
                    UIUtils.showToastSafe("请确认您的新密码");
                    return;
                }
                // Unlike the emptiness checks, this compares untrimmed text, so "abc " and "abc"
                // pass those checks but are rejected here as a mismatch.
                if (!passEdit2.getText().toString().equals(passEdit1.getText().toString())) {
                    UIUtils.showToastSafe("两次密码不一致");
                    return;
                }

                showDialog(null);
                // The request gets the raw field text, not the trimmed copies checked above.
                loginPre.getzhaohuimima(phoneEdit.getText().toString(),passEdit1.getText().toString(),etYzm.getText().toString());

                break;
        }
    }
}
