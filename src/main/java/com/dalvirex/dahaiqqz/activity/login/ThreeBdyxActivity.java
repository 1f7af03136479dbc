/*
 * Collects an email and a code for an account that arrives with access_id from the launching
 * intent, reusing the registration layout with ll_mima and ll_qrmm hidden. The user first requests
 * a code for the typed email, and the reply stores isuser, which later decides whether the button
 * calls getyanzhengma or threeynzlogin. Replies arrive in success keyed by request code: a login
 * reply saves the account fields and asks LoginPre for token updates, and a good token reply saves
 * and connects the token and opens Main1Activity. Every request shows a dialog first, and both
 * success and onFaild dismiss it.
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
 * 第三方登录绑定邮箱
 */

public class ThreeBdyxActivity extends YizufangActivity {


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
    /**
     * Kept bound even though initView hides it, because the binder requires every listed view to
     * exist.
     */
    @Bind(R.id.ll_mima)
    LinearLayout ll_mima;
    @Bind(R.id.ll_qrmm)
    LinearLayout ll_qrmm;
    @Bind(R.id.tv_hqyzm)
    TextView tvHqyzm;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_zhuce;
    }

    @Override
    public void initData() {
        setTitleText("绑定邮箱");
    }
     /**
      * Built in initView with this activity; every request on this screen goes through it.
      */
     LoginPre loginPre;
    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        ll_mima.setVisibility(View.GONE);
        ll_qrmm.setVisibility(View.GONE);
        loginBtn.setText("下一步");
        // Overrides the empty default set at construction. If the extra is missing, getStringExtra
        // returns null, and that null is what threeynzlogin receives.
        access_id=getIntent().getStringExtra("access_id");
    }


    @OnClick({R.id.tv_hqyzm, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hqyzm:
                // Only this check trims, so an email of just spaces is rejected here yet passes
                // the button's untrimmed check below; the untrimmed text is what gets sent.
                if ("".equals(phoneEdit.getText().toString().trim())){
                    UIUtils.showToastSafe("请输入邮箱");
                }else {
                    showDialog(null);
                    loginPre.getYzm(phoneEdit.getText().toString(),"third");
                }
                break;
            case R.id.login_btn:
                if ("".equals(phoneEdit.getText().toString())){
                    UIUtils.showToastSafe("请输入邮箱");
                }else {
                    if ("".equals(etYzm.getText().toString())){
                        UIUtils.showToastSafe("请输入验证码");
                    }else {

                        // isuser stays 0 until a code reply sets it, so pressing the button before
                        // requesting a code takes the getyanzhengma path. Any other value besides
                        // 0 or 1 does nothing, not even the dialog.
                        if (isuser==0){
                            showDialog(null);
                            loginPre.getyanzhengma(phoneEdit.getText().toString(),etYzm.getText().toString());
                        }else if (isuser==1){
                            showDialog(null);
                            loginPre.threeynzlogin(access_id,phoneEdit.getText().toString(),etYzm.getText().toString());
                        }
                    }
                }

                break;
        }
    }
    private String access_id="";
    int isuser;
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Each request code selects the bean type the reply is cast to: 101 YzmBean, 113 BaseBean,
        // 155 LoginBean, 167 RYTokenBean. Unlisted codes only dismiss the dialog.
        switch (requestCode){
            case 101:
                login_v3(obj);
                break;
            case 113:
                login_v5(obj);
                break;
            case 155:
                login_v4(obj);
                break;
            case 167:
                RYTokenBean tokenBean=(RYTokenBean)obj;
                if (tokenBean.isSuccess()) {
                    // The token is saved under ryToken before connect, and only this branch leaves
                    // for Main1Activity.
                    SharePreferenceUtil.setSharedStringData(ThreeBdyxActivity.this,"ryToken", tokenBean.getResult().getToken());
                    MyApp.getMyApp().connect(tokenBean.getResult().getToken());
                    finish();
                    Intent intent=new Intent(this, Main1Activity.class);
                    startActivity(intent);
                    finish();
                }else {
                    UIUtils.showToastSafe(tokenBean.getMsg());

                }
                break;
        }
    }

    private void login_v3(Object obj) {
        YzmBean bean=(YzmBean)obj;
        if (bean.isSuccess()){
            // Started only after a successful send, and kept in count so onDestroy can cancel it.
            count=new TimeCount(this,120000,1000,tvHqyzm);
            count.start();
            UIUtils.showToastSafe("发送成功！");
            // The reply's isUser value picks which request the button sends later.
            isuser=bean.getResult().getIsUser();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }
    LoginBean bean;
    private void login_v4(Object obj) {
         bean=(LoginBean) obj;
        if (bean.isSuccess()){
            // Stores the account fields before the two token requests. This handler leaves the
            // screen open; only the 167 branch closes it.
            SharePreferenceUtil.setSharedStringData(this,"access_id",bean.getResult().getAccess_id());
            SharePreferenceUtil.setSharedStringData(this,"email",bean.getResult().getEmail());
            SharePreferenceUtil.setSharedStringData(this,"nickName",bean.getResult().getNickName());
            SharePreferenceUtil.setSharedStringData(this,"touxiang",bean.getResult().getHeadImage());
            SharePreferenceUtil.setSharedStringData(this,"access_token",bean.getResult().getAccess_token());

            //更新融云token
            loginPre.updateRYToken(bean.getResult().getAccess_id());
            //更新友盟token
            loginPre.umengUpdateToken(bean.getResult().getAccess_id(), SharePreferenceUtil.getSharedStringData(this,"deviceToken"));
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v5(Object obj) {
        BaseBean bean=(BaseBean) obj;
        if (bean.isSuccess()){
            // A successful 113 reply hands the typed email and access_id to ZhuceThreeActivity and
            // closes this screen.
            Intent intent=new Intent(this,ZhuceThreeActivity.class);
            intent.putExtra("youxiang",phoneEdit.getText().toString());
            intent.putExtra("access_id",access_id);
            startActivity(intent);
            finish();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the dialog that every request opens, so a failed call does not leave it showing.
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
        } else if ("".equals(passEdit1.getText().toString())) {
            UIUtils.showToastSafe("请输入密码");
        } else if (!passEdit2.getText().toString().equals(passEdit1.getText().toString())) {
            UIUtils.showToastSafe("两次输入密码不一致");
        } else {
            flag = true;
        }
        return flag;
    }

    private TimeCount count;

    @Override
    protected void onDestroy() {
        // count is null when no code send has succeeded, hence the check.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }
}
