/*
 * Registers an account by email: the user requests a code, enters it with two matching passwords
 * and submits through getzhuce. Two icons toggle whether each password field shows its text, each
 * with its own flag. Replies come back to success by request code. A successful registration
 * stores the account fields, calls umengUpdateToken and closes the screen, also opening
 * RenzhengActivity when the launching intent's zhuce extra is "chengxinzhuce". Every request shows
 * a dialog that success and onFaild dismiss, and onDestroy cancels any running countdown.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.my.RenzhengActivity;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.YzmBean;
import com.dalvirex.dahaiqqz.bean.ZhuceBean;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.TimeCount;

/**
 * 注册
 */

public class ZhuceActivity extends YizufangActivity {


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
    @Bind(R.id.iv_pwd)
    ImageView iv_pwd;
    @Bind(R.id.iv_pwd2)
    ImageView iv_pwd2;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_zhuce;
    }

    @Override
    public void initData() {
        setTitleText("");
    }

    LoginPre loginPre;
    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }


    @OnClick({R.id.tv_hqyzm, R.id.login_btn,R.id.iv_pwd,R.id.iv_pwd2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hqyzm:
                if ("".equals(phoneEdit.getText().toString().trim())){
                    UIUtils.showToastSafe("请输入邮箱");
                }else {
                    showDialog(null);
                    // Passes "register" as the second argument, where the email-binding screen
                    // passes "third" for the same request.
                    loginPre.getYzm(phoneEdit.getText().toString(),"register");
                }
                break;
            case R.id.iv_pwd:
                // isHidden starts true, so the first tap reveals the text with
                // HideReturnsTransformationMethod and sets the open image. The flag flips after
                // every tap, so taps alternate between shown and masked.
                if (isHidden) {
                    //设置EditText文本为可见的
                    passEdit1.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    iv_pwd.setImageResource(R.drawable.yanjingkai);
                } else {
                    //设置EditText文本为隐藏的
                    passEdit1.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    iv_pwd.setImageResource(R.drawable.yanjingguan);
                }
                isHidden = !isHidden;
                passEdit1.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = passEdit1.getText();
                // The instanceof guard skips the cursor move if getText returns text that is not
                // Spannable.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            // Same toggle for passEdit2 using isHidden2, so each icon flips only its own field.
            case R.id.iv_pwd2:
                if (isHidden2) {
                    //设置EditText文本为可见的
                    passEdit2.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    iv_pwd2.setImageResource(R.drawable.yanjingkai);
                } else {
                    //设置EditText文本为隐藏的
                    passEdit2.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    iv_pwd2.setImageResource(R.drawable.yanjingguan);
                }
                isHidden2 = !isHidden2;
                passEdit2.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence2 = passEdit2.getText();
                if (charSequence2 instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence2;
                    Selection.setSelection(spanText, charSequence2.length());
                }
                break;
            case R.id.login_btn:
                // The email and code checks here do not trim, so a value of only spaces passes
                // them, unlike the trimmed check on the code button.
                if ("".equals(phoneEdit.getText().toString())){
                    UIUtils.showToastSafe("请输入邮箱");
                }else {
                    if ("".equals(etYzm.getText().toString())){
                        UIUtils.showToastSafe("请输入验证码");
                    }else {
                        // The empty checks below use trimmed copies, so a password of only spaces
                        // counts as empty. The request itself still sends passEdit1's untrimmed text.
                        String pwd = passEdit1.getText().toString().trim();
                       String repwd = passEdit2.getText().toString().trim();

                        if (pwd.equals("")) {
                            UIUtils.showToastSafe("请输入您的新密码");
                            // break leaves the switch at once, so no dialog is shown and no
                            // request is sent.
                            break;
                        }
                        if (repwd.equals("")) {
                            UIUtils.showToastSafe("请确认您的新密码");
                            break;
                        }
                        // The match test uses the untrimmed texts: "abc" and "abc " both pass the
                        // trimmed empty checks but are reported as different here.
                        if (!passEdit2.getText().toString().equals(passEdit1.getText().toString())) {
                            UIUtils.showToastSafe("两次密码不一致");
                            break;
                        }
                        showDialog(null);
                        loginPre.getzhuce(phoneEdit.getText().toString(),etYzm.getText().toString(),passEdit1.getText().toString());
                    }
                }

                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            // 101 is cast to YzmBean, 102 to ZhuceBean and 113 to BaseBean; any other code only
            // dismisses the dialog.
            case 101:
                login_v3(obj);
                break;
            case 102:
                login_v4(obj);
                break;
            case 113:login_v5(obj);break;
        }
    }

    private void login_v3(Object obj) {
        YzmBean bean=(YzmBean)obj;
        if (bean.isSuccess()){
            // The timer is stored in count so onDestroy can cancel it; it starts only on a
            // successful send.
            count=new TimeCount(this,120000,1000,tvHqyzm);
            count.start();
            UIUtils.showToastSafe("发送成功！");
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v4(Object obj) {
        ZhuceBean bean=(ZhuceBean) obj;
        if (bean.isSuccess()){
            // Saves the account fields from the reply before umengUpdateToken reads deviceToken
            // from the same preferences.
            SharePreferenceUtil.setSharedStringData(this,"access_id",bean.getResult().getAccess_id());
            SharePreferenceUtil.setSharedStringData(this,"email",bean.getResult().getEmail());
            SharePreferenceUtil.setSharedStringData(this,"nickName",bean.getResult().getNickName());
            SharePreferenceUtil.setSharedStringData(this,"access_token",bean.getResult().getAccess_token());

            //更新友盟token
            loginPre.umengUpdateToken(bean.getResult().getAccess_id(), SharePreferenceUtil.getSharedStringData(this,"deviceToken"));
            UIUtils.showToastSafe("注册成功");
            // finish runs before the zhuce check, so the screen closes on every success.
            // "chengxinzhuce" also opens RenzhengActivity with renzheng set, while "putongzhuce"
            // or a missing extra starts nothing else.
            finish();
            if ("chengxinzhuce".equals(getIntent().getStringExtra("zhuce"))){
                Intent intent=new Intent(this, RenzhengActivity.class);
                intent.putExtra("renzheng","renzheng");
                startActivity(intent);
            }else if ("putongzhuce".equals(getIntent().getStringExtra("zhuce"))){
                finish();
            }
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }
    private void login_v5(Object obj) {
        BaseBean bean=(BaseBean) obj;
        // Only a failed 113 reply has an effect, a toast with its message; success changes nothing
        // here.
        if (!bean.isSuccess()){
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Dismisses the dialog each request opened, so a failure does not leave it showing.
        dismissDialog();
    }
    /**
     * 注册判断
     */
    private boolean iszhuce() {
        boolean flag = false;
        Log.e("aaaa", phoneEdit.getText().toString() + "");
        if ("".equals(phoneEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入验证码");
        } else {
            String pwd = passEdit1.getText().toString().trim();
            String repwd = passEdit2.getText().toString().trim();

            if (pwd.equals("")) {
                UIUtils.showToastSafe("请输入您的新密码");
                return flag;
            }
            if (repwd.equals("")) {
                UIUtils.showToastSafe("请确认您的新密码");
                return flag;
            }
            if (!repwd.equals(pwd)) {
                UIUtils.showToastSafe("两次密码不一致");
                return flag;
            }
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        // count stays null until a code send succeeds, hence the check.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    private TimeCount count;
    /**
     * 是否隐藏密码
     */
    protected boolean isHidden = true;
    /**
     * Starts true like isHidden, so the first tap on iv_pwd2 reveals passEdit2.
     */
    protected boolean isHidden2 = true;
}
