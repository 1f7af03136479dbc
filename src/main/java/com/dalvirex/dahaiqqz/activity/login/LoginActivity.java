/*
 * Runs the sign-in screen: phone and password login, third-party login through the Umeng share
 * API, and the follow-up steps after the server answers. Clicks arrive in onClick, and the login
 * paths show a progress dialog and hand the request to loginPre. Replies come back through success
 * or onFaild, keyed by request code. A successful login reply is kept in the bean field and
 * written to shared preferences, and loginPre is then asked for an RY token and an Umeng token
 * update. The token branch of success reads that stored bean again before closing the screen with
 * result 2.
 */
package com.dalvirex.dahaiqqz.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseActivity;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.Main1Activity;
import com.dalvirex.dahaiqqz.MyApp;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.LoginBean;
import com.dalvirex.dahaiqqz.bean.RYTokenBean;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.utils.UmengUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends YizufangActivity {

    /**
     * Kept so initView can apply the auth-on-user-info setting to the shared UMShareAPI before any
     * third-party button is pressed.
     */
    UMShareConfig config;
    LoginPre loginPre;

    @Bind(R.id.phone_edit)
    EditText phone_edit;
    @Bind(R.id.pass_edit)
    EditText pass_edit;
    @Bind(R.id.forget_btn)
    TextView forget_btn;

    private String SCOPE = "all";
    String loginType = "qq";
    /**
     * Filled from the platform's user data in onComplete and sent with the third-party login. They
     * start empty.
     */
    private String threeuserName = "", headImg = "", nickName = "";
    @Bind(R.id.login_btn)
    TextView loginBtn;
    @Bind(R.id.btnBack)
    TextView btnBack;
    @Bind(R.id.tvweixin)
    ImageView tvweixin;
    @Bind(R.id.tvlogqq)
    ImageView tvlogqq;
    @Bind(R.id.sign_btn)
    TextView signBtn;
    @Bind(R.id.iv_pwd)
    ImageView ivPwd;
    /**
     * Device model taken from Build.MODEL in initView and sent with both kinds of login request.
     */
    private String androidmodel;
    /**
     * Last login reply, set in login_v3. The token branch of success reads it again for access_id,
     * so that branch needs login_v3 to have run first.
     */
    LoginBean bean;

    private String androidszImei;

    // 密码开关

    protected boolean isHidden = true;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initData() {

    }

    /**
     * Creates the presenter and share config before any click can use them. It then requests
     * permissions under request code 1, whose answer reaches onRequestPermissionsResult. Any
     * exception from the permission step is caught and ignored, so the screen still opens.
     */
    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        androidmodel = android.os.Build.MODEL;

        config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        try {
            // Only READ_PHONE_STATE is checked, but when it is missing both permissions are asked
            // for together. If it is already granted, nothing is requested.
            if (ContextCompat.checkSelfPermission(LoginActivity.this,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 先判断有没有权限
                ActivityCompat.requestPermissions(LoginActivity.this,
                        new String[] {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                        }, 1);
            }
        } catch (Exception e) {
        }

    }

    @OnClick(R.id.forget_btn)
    public void forget_v() {
        gotoActivity(ForgetActivity.class, null);
    }

    @OnClick({
            R.id.login_btn, R.id.btnBack, R.id.sign_btn, R.id.iv_close, R.id.tvweixin, R.id.tvlogqq,
            R.id.iv_pwd,
    })
    public void onClick(View view) {
        // Dispatches on the clicked view's id. An id that is not listed does nothing.
        switch (view.getId()) {
            case R.id.btnBack:// 后退按钮
                gotoActivity(Main1Activity.class, null);
                break;
            case R.id.iv_pwd: {
                // 如果选中，显示密码
                if (isHidden) {
                    // HideReturnsTransformationMethod shows the text plainly, so when isHidden is
                    // true the password becomes visible and the icon changes. The else branch
                    // masks it again.
                    pass_edit.setTransformationMethod(
                            HideReturnsTransformationMethod
                                    .getInstance());
                    ivPwd.setImageResource(R.drawable.yanjingkai);
                } else {
                    pass_edit.setTransformationMethod(
                            PasswordTransformationMethod
                                    .getInstance());
                    ivPwd.setImageResource(R.drawable.yanjingguan);

                }
                isHidden = !isHidden;
                pass_edit.postInvalidate();// 刷新

                // 把光标设置到最后
                CharSequence charSequence = pass_edit.getText();

                // Only a Spannable text can carry a selection. Setting it to length puts the
                // cursor after the last character, so typing continues at the end after the
                // toggle.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }

            }
            break;
            case R.id.login_btn:// 登录
                // The dialog stays open until success or onFaild dismisses it.
                showDialog(null);
                // Sends the entered phone and password along with the device id, platform
                // "android" and the device model.
                loginPre.getlogin(phone_edit.getText().toString(), pass_edit.getText().toString(), getDeviceId(this), "android", androidmodel);

                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.sign_btn:// 注册

                // The screen finishes after starting registration, so going back from there does
                // not return to this login screen.
                Intent intent = new Intent(LoginActivity.this, ZhuceActivity.class);
                intent.putExtra("zhuce", "chengxinzhuce");
                startActivity(intent);
                finish();
                break;
            case R.id.tvweixin:// 微信登录
                UIUtils.showToastSafe("微信登录中");
                // getPlatformInfo authorizes with the platform and reports to authListener. This
                // relies on onActivityResult forwarding results to UMShareAPI.
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN,
                        authListener);
                break;
            case R.id.tvlogqq:// QQ登录
                UIUtils.showToastSafe("QQ登录中");
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ,
                        authListener);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share API drop its reference to this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Shared by both third-party buttons. Only onComplete continues the login, while error and
     * cancel just show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String>
                data) {
            Log.e("TAG",
                    "提示：" + data.get("uid") + " ---- " + data.get("iconurl") + " --- " + " " +
                            data.get("name") + "------------" + data);

            // The platform's uid is used as the third-party user name, with iconurl and name as
            // avatar and nickname. A key missing from data gives null.
            threeuserName = data.get("uid");
            headImg = data.get("iconurl");
            nickName = data.get("name");
            showDialog(null);
            // Opens the progress dialog and sends the third-party login. Its reply reaches success
            // just as a password login does.
            loginPre.threelogin(BaseActivity.getDeviceId(LoginActivity.this), "android", androidmodel, threeuserName, "qq", headImg, nickName);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            System.out.println("失败《" + t.getMessage() + action);
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share API can finish the authorization started by getPlatformInfo and
        // call authListener.
        UMShareAPI.get(this).onActivityResult(
                requestCode, resultCode, data);
    }

    /**
     * Closes the progress dialog first, then branches on request code. Codes 104 and 154 both go
     * through login_v3, 167 carries the token reply, and 178 opens Main1Activity and closes this
     * screen. Any other code does nothing after the dialog closes.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 104:
                login_v3(obj);

                break;
            case 154:
                login_v3(obj);

                break;

            case 167: {

                // This local bean shadows the field, which is why the Umeng call below uses
                // this.bean to reach the stored login reply.
                RYTokenBean bean = (RYTokenBean) obj;
                if (bean.isSuccess()) {
                    // Saves the token under "ryToken" and connects MyApp with it. It then
                    // broadcasts action "shuaxin1", records the login with Umeng, and returns
                    // result code 2 before finishing.
                    SharePreferenceUtil.setSharedStringData(this, "ryToken",
                            bean.getResult().getToken());
                    MyApp.getMyApp().connect(bean.getResult().getToken());
                    Intent broadcastintent = new Intent();
                    broadcastintent.setAction("shuaxin1");
                    sendBroadcast(broadcastintent);

                    UmengUtils.onLogin(this.bean.getResult().getAccess_id());
                    Intent intent = new Intent();
                    setResult(2, intent);
                    finish();

                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }

            }

            break;

            case 178: {

                startActivity(new Intent(LoginActivity.this, Main1Activity.class));
                finish();
            }
            break;
        }

    }

    // 根据email字段区分是否绑定邮箱
    private void login_v3(Object obj) {
        // Casts without checking, so obj must be a LoginBean.
        bean = (LoginBean) obj;
        if (bean.isSuccess()) {
            // An email of "0" sends the user to ThreeBdyxActivity with access_id and stores
            // nothing. Any other value, including null, takes the success path.
            if ("0".equals(bean.getResult().getEmail())) {
                Intent intent = new Intent(this, ThreeBdyxActivity.class);
                intent.putExtra("access_id", bean.getResult().getAccess_id());
                startActivity(intent);
                finish();
            } else {

                UIUtils.showToastSafe("登录成功！");

                // Stores access_id, email, nickName, touxiang and access_token before the two
                // follow-up requests, which both reuse access_id from this reply.
                SharePreferenceUtil.setSharedStringData(this, "access_id",
                        bean.getResult().getAccess_id());

                SharePreferenceUtil.setSharedStringData(this, "email",
                        bean.getResult().getEmail());
                SharePreferenceUtil.setSharedStringData(this, "nickName",
                        bean.getResult().getNickName());
                SharePreferenceUtil.setSharedStringData(this, "touxiang",
                        bean.getResult().getHeadImage());
                SharePreferenceUtil.setSharedStringData(this, "access_token",
                        bean
                                .getResult().getAccess_token());

                // 更新融云token
                loginPre.updateRYToken(bean.getResult().getAccess_id());

                // 更新友盟token
                loginPre.umengUpdateToken(bean.getResult().getAccess_id(), SharePreferenceUtil.getSharedStringData(this, "deviceToken"));

            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    public static String getUrl(String url) {
        String path;
        if (url == null) {
            path = "http://203.0.113.10:80/tenement/";
        } else {
            // The regex "\\\\" matches one literal backslash.
            path = url.replaceAll("\\\\", "/");
            if (path.indexOf("http://") == -1) {
                path = "http://203.0.113.10:80/tenement/" + path;
            }
        }

        return path;

    }

    /**
     * Closes the dialog opened by a login or third-party request so the screen can be used again
     * after a failed call.
     */
    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable
            ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        dismissDialog();
    }

    /**
     * Asks for storage write permission under request code 1 when it is missing. Otherwise it
     * reads the device id at once.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 先判断有没有权限
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[] {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            1);
        } else {
            getDeviceId(this);
        }
    }

    /**
     * Request code 1 covers both permission requests. Only the first result decides the outcome,
     * and in initView's request that is WRITE_EXTERNAL_STORAGE. When it is granted the device id
     * is read; when it is denied or the array is empty, a toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    getDeviceId(this);
                } else {
                    // 权限被拒绝
                    Toast.makeText(LoginActivity.this, "权限被拒绝了",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
