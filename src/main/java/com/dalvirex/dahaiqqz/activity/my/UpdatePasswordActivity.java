/*
 * Changes the account password. toSubmit validates three text fields and passes access_id, the old
 * password and the new password to MainPre.updatePassword, and success and onFaild handle the
 * outcome. Three TextWatchers keep tv_submit enabled only while all three fields hold text. Two
 * icons switch et_xinmima and et_queren_mima between masked and plain display, with isHidden and
 * isHidden2 holding that state. After a successful change the stored login values are cleared,
 * result code 3 is set and the screen closes.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends YizufangActivity {
    @Bind(R.id.et_yuanmima)
    EditText et_yuanmima;
    @Bind(R.id.et_xinmima)
    EditText et_xinmima;
    @Bind(R.id.et_queren_mima)
    EditText et_queren_mima;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.iv_pwd)
    ImageView iv_pwd;
    @Bind(R.id.iv_pwd2)
    ImageView iv_pwd2;
    @Bind(R.id.tv_submit)
    Button tv_submit;

    /**
     * Created in initData with this activity. toSubmit calls it, so initData must have run before
     * any submit click.
     */
    MainPre pre;
    /**
     * Starts empty and is replaced in initData by the value stored under "access_id". It is read
     * only once, so a later change to the stored value is not seen by this screen.
     */
    String access_id = "";
    @Override
    public int setLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initData() {
        pre = new MainPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
    }

    /**
     * setStatusBarColor exists only from API 21, hence the annotation. Clearing
     * FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS let the window paint
     * that color.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        Window window = getWindow();
        //添加Flag把状态栏设为可绘制模式
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        // "#F2F2F2" parses to the same color as the status bar's "#f2f2f2", so the title bar and
        // the status bar blend into one strip.
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));

        setTitleText("修改密码");
        // All three watchers run the same check on the untrimmed text of all three fields, so an
        // edit to any field re-evaluates the button. A field holding only spaces counts as filled
        // here: "  " enables tv_submit, but toSubmit trims it to "" and rejects it with a toast.
        et_yuanmima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(et_yuanmima.getText().toString()) && !TextUtils.isEmpty(et_xinmima.getText().toString()) && !TextUtils.isEmpty(et_queren_mima.getText().toString())){
                    tv_submit.setEnabled(true);
                }else{
                    tv_submit.setEnabled(false);
                }

            }
        });
        et_xinmima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(et_yuanmima.getText().toString()) && !TextUtils.isEmpty(et_xinmima.getText().toString()) && !TextUtils.isEmpty(et_queren_mima.getText().toString())){
                    tv_submit.setEnabled(true);
                }else{
                    tv_submit.setEnabled(false);
                }

            }
        });
        et_queren_mima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(et_yuanmima.getText().toString()) && !TextUtils.isEmpty(et_xinmima.getText().toString()) && !TextUtils.isEmpty(et_queren_mima.getText().toString())){
                    tv_submit.setEnabled(true);
                }else{
                    tv_submit.setEnabled(false);
                }

            }
        });
    }

    /**
     * For tv_submit the checks run in order: old, new and confirmation must each be non-empty
     * after trimming, then new must equal confirmation exactly, case included. The first failure
     * shows a toast and returns without sending anything.
     */
    @OnClick({R.id.tv_submit,R.id.iv_pwd,R.id.iv_pwd2})
    public void toSubmit(View view){
        switch (view.getId()){
            case R.id.tv_submit:
                String yuanmima = et_yuanmima.getText().toString().trim();
                if("".equals(yuanmima)){
                    UIUtils.showToastSafe("请输入原密码");
                    return;
                }
                String xinmima = et_xinmima.getText().toString().trim();
                if("".equals(xinmima)){
                    UIUtils.showToastSafe("请输入新密码");
                    return;
                }
                String querenmima = et_queren_mima.getText().toString().trim();
                if("".equals(querenmima)){
                    UIUtils.showToastSafe("请再次输入新密码");
                    return;
                }
                if(!xinmima.equals(querenmima)){
                    UIUtils.showToastSafe("两次密码不一致");
                    return;
                }
                // The trimmed values are sent, so leading or trailing spaces typed into a password
                // are dropped. The confirmation is only compared and is never sent.
                pre.updatePassword(access_id,
                        yuanmima,
                        xinmima);
                break;
            case R.id.iv_pwd:
                // isHidden true means et_xinmima is masked now. The tap reveals it with
                // yanjingkai, or masks it with yanjingguan, then flips the flag. Starting from
                // true, the first tap reveals the text and sets false, and the second tap masks it
                // again and sets true.
                if (isHidden) {
                    //设置EditText文本为可见的
                    et_xinmima.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    iv_pwd.setImageResource(R.drawable.yanjingkai);
                } else {
                    //设置EditText文本为隐藏的
                    et_xinmima.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    iv_pwd.setImageResource(R.drawable.yanjingguan);
                }
                isHidden = !isHidden;
                et_xinmima.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_xinmima.getText();
                // EditText.getText returns an Editable, which is a Spannable, so the selection is
                // set on the live text. For an 8-character entry the cursor lands at position 8.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.iv_pwd2:
                // This is the same toggle for et_queren_mima, with its own flag, so the two fields
                // switch independently. et_yuanmima has no toggle and keeps whatever display the
                // layout gives it.
                if (isHidden2) {
                    //设置EditText文本为可见的
                    et_queren_mima.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    iv_pwd2.setImageResource(R.drawable.yanjingkai);
                } else {
                    //设置EditText文本为隐藏的
                    et_queren_mima.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    iv_pwd2.setImageResource(R.drawable.yanjingguan);
                }
                isHidden2 = !isHidden2;
                et_queren_mima.postInvalidate();
                //切换后将EditText光标置于末尾
                charSequence = et_queren_mima.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    /**
     * 密码初始为隐藏状态
     */
    protected boolean isHidden = true;
    /**
     * Tracks et_queren_mima the way isHidden tracks et_xinmima. Both flags start true, so the
     * first tap on either icon shows that field's text.
     */
    protected boolean isHidden2 = true;


    /**
     * The base handler runs and the dialog is dismissed for every requestCode. Only code 170 gets
     * further handling, and there result is cast to BaseBean, so a different result type under 170
     * would throw ClassCastException.
     */
    @Override
    public void success(Object result, int requestCode) {
        super.success(result, requestCode);
        dismissDialog();
        switch (requestCode){
            case 170://修改密码
                BaseBean baseBean=(BaseBean) result;

                if(baseBean.isSuccess()){
                    // The four stored login values are overwritten with "". Result code 3 with an
                    // empty Intent goes back to an activity that started this one for a result,
                    // and then finish closes the screen.
                    SharePreferenceUtil.setSharedStringData(getApplication(), "access_id","");
                    SharePreferenceUtil.setSharedStringData(getApplication(), "access_token","");
                    SharePreferenceUtil.setSharedStringData(getApplication(), "email","");
                    SharePreferenceUtil.setSharedStringData(getApplication(), "nickName","");
                    Intent intent=new Intent();
                    setResult(3,intent);
                    UIUtils.showToastSafe("修改成功请重新登录");
                    finish();
                }else{
                    // The message carried by BaseBean is shown, and the screen stays open with the
                    // fields unchanged so the user can try again.
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
                break;
        }

    }

    /**
     * A failure only dismisses the dialog after the base handler has run. The input stays in place
     * and tv_submit keeps its state.
     */
    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        dismissDialog();
    }
}
