/*
 * Collects a self-description, a contact name and at least one contact channel, then submits them
 * through UserSq.getsqzyhwdjf. initData builds a confirmation dialog up front. tijiao validates
 * the input and sends the request with a progress dialog shown. On success with code 106 the
 * confirmation dialog appears, and its button closes both the dialog and the activity. Failures
 * only dismiss the progress dialog.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

public class BaojieActivity extends YizufangActivity {
    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.phoneEdit)
    EditText phoneEdit;
    @Bind(R.id.weixinEdit)
    EditText weixinEdit;
    @Bind(R.id.youxiangEdit)
    EditText youxiangEdit;
    @Bind(R.id.quedingBtn)
    TextView quedingBtn;
    private String access_id;
    /**
     * Built once in initData and shown only after a successful submit.
     */
    Dialog qiandaoDialog;
    @Bind(R.id.et_ziwomiaoshu)
    EditText etZiwomiaoshu;

    @Override
    public int setLayoutId() {
        return R.layout.activity_zhuzhaibaojie;
    }

    @Override
    public void initData() {
        setTitleText("申请成为海外房产金牌管家");
        // The dialog is built here rather than on success, so onSignInResult only has to show it.
        // It relies on this call having already run.
        qiandao_v();
    }

    @Override
    public void initView() {
        userSq = new UserSq(this);
    }

    UserSq userSq;

    @OnClick(R.id.quedingBtn)
    public void tijiao() {
        if (validateSubmitInput()) {
            showDialog(null);
            // The second argument is the fixed value "2" and the last is always empty. access_id
            // is read fresh from preferences on each submit.
            userSq.getsqzyhwdjf(SharePreferenceUtil.getSharedStringData(this, "access_id"), "2", etZiwomiaoshu.getText().toString(),
                    userName.getText().toString(), phoneEdit.getText().toString(), weixinEdit.getText().toString(), youxiangEdit.getText().toString(), "");
        }
    }

    public void qiandao_v() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        //定义Dialog布局和参数
        qiandaoDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        qiandaoDialog.setContentView(view);
        qiandaoDialog.getWindow().setGravity(Gravity.CENTER);
        TextView guanbi_btn = (TextView) view.findViewById(R.id.okBtn);
        guanbi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish keeps the dialog from outliving the activity's window.
                qiandaoDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 106:
                // Only code 106 is handled, and for any other code the progress dialog is still
                // dismissed above.
                onSignInResult(obj);
                break;
            default:
                break;
        }
    }

    private void onSignInResult(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            qiandaoDialog.show();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    private boolean validateSubmitInput()
    {
        // The required fields are checked first, in order, and the method stops at the first
        // failure with its own toast.
        if ("".equals(etZiwomiaoshu.getText().toString())) {
            UIUtils.showToastSafe("请输入自我描述");
            return false;
        }
        if ("".equals(userName.getText().toString())) {
            UIUtils.showToastSafe("请输入联系人姓名");
            return false;
        }
        // Contact info passes if any one of phone, WeChat or email is filled, and is rejected only
        // when all three are empty. For example, phone "", weixin "abc", email "" gives true.
        if ("".equals(phoneEdit.getText().toString()) && "".equals(weixinEdit.getText().toString()) && "".equals(youxiangEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入联系方式");
            return false;
        }
        return true;
    }
}
