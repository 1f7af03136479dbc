/*
 * Collects feedback: a free-text description, a contact name and three contact fields (phoneEdit,
 * weixinEdit, youxiangEdit). It sends them through UserSq and shows a result dialog when the
 * server reports success. initData styles the status bar, builds the result dialog and attaches
 * five text watchers that share one rule for the submit button. tijiao checks the same rule again
 * in istijiao, shows a progress dialog and sends the request. The success and onFaild callbacks
 * close the progress dialog, and a successful 106 response opens the dialog whose button closes
 * the screen.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

/**
 * 意见反馈
 */
public class FankuiActivity extends YizufangActivity {
    /**
     * Body of the feedback; it must be non-empty to submit, and its length feeds tv_count.
     */
    @Bind(R.id.et_ziwomiaoshu)
    EditText etZiwomiaoshu;
    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.phoneEdit)
    EditText phoneEdit;
    /**
     * Built once by qiandao_v during initData and shown by djf after a successful response. Its
     * button also finishes the activity.
     */
    Dialog qiandaoDialog;
    @Bind(R.id.weixinEdit)
    EditText weixinEdit;
    @Bind(R.id.youxiangEdit)
    EditText youxiangEdit;
    /**
     * Dark (#333333) and enabled only while the form passes the watcher rule; otherwise grey
     * (#999999) and disabled. Clicks go to tijiao.
     */
    @Bind(R.id.quedingBtn)
    Button quedingBtn;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Shows the description length in the form "n/1000".
     */
    @Bind(R.id.tv_count)
    TextView tv_count;

    private String access_id;
    /**
     * Created in initView with this activity; tijiao sends the form through it.
     */
    UserSq userSq;
    @Override
    public int setLayoutId() {
        return R.layout.activity_fankui;
    }

    /**
     * setStatusBarColor exists only from API 21. The translucent-status flag is cleared and
     * system-bar background drawing enabled first, otherwise the colour is not applied.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#f2f2f2"));
        rl_title.setBackgroundColor(Color.parseColor("#F2F2F2"));

        setTitleText("意见反馈");
        // The result dialog is built up front, so djf only has to show it.
        qiandao_v();
        // All five watchers apply one rule after every edit to any field. The button is enabled
        // when etZiwomiaoshu and userName are non-empty and at least one of phoneEdit, weixinEdit
        // or youxiangEdit is non-empty. Example: description "abc", name "x" and only youxiangEdit
        // filled gives enabled; clearing youxiangEdit gives disabled.
        etZiwomiaoshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the chars of the whole text, so typing 12 characters shows "12/1000".
                // This line only reports the length.
                tv_count.setText(s.toString().length() + "/1000");

                if (!TextUtils.isEmpty(etZiwomiaoshu.getText().toString()) && !TextUtils.isEmpty(userName.getText().toString())) {
                    // Description and name are present but no contact field is filled, so the
                    // button stays disabled.
                    if (TextUtils.isEmpty(phoneEdit.getText().toString()) && TextUtils.isEmpty(weixinEdit.getText().toString()) && TextUtils.isEmpty(youxiangEdit.getText().toString())) {
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                        quedingBtn.setEnabled(false);
                    } else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    quedingBtn.setTextColor(Color.parseColor("#999999"));
                    quedingBtn.setEnabled(false);

                }
            }
        });
        // Same rule as the description watcher, without the counter update.
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etZiwomiaoshu.getText().toString()) && !TextUtils.isEmpty(userName.getText().toString())) {
                    if (TextUtils.isEmpty(phoneEdit.getText().toString()) && TextUtils.isEmpty(weixinEdit.getText().toString()) && TextUtils.isEmpty(youxiangEdit.getText().toString())) {
                        quedingBtn.setEnabled(false);
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                    } else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    quedingBtn.setEnabled(false);
                    quedingBtn.setTextColor(Color.parseColor("#999999"));

                }
            }
        });
        // Each contact watcher repeats the rule, so filling any one contact field can enable the
        // button.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etZiwomiaoshu.getText().toString()) && !TextUtils.isEmpty(userName.getText().toString())) {
                    if (TextUtils.isEmpty(phoneEdit.getText().toString()) && TextUtils.isEmpty(weixinEdit.getText().toString()) && TextUtils.isEmpty(youxiangEdit.getText().toString())) {
                        quedingBtn.setEnabled(false);
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                    } else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    quedingBtn.setEnabled(false);
                    quedingBtn.setTextColor(Color.parseColor("#999999"));

                }
            }
        });
        weixinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etZiwomiaoshu.getText().toString()) && !TextUtils.isEmpty(userName.getText().toString())) {
                    if (TextUtils.isEmpty(phoneEdit.getText().toString()) && TextUtils.isEmpty(weixinEdit.getText().toString()) && TextUtils.isEmpty(youxiangEdit.getText().toString())) {
                        quedingBtn.setEnabled(false);
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                    } else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    quedingBtn.setEnabled(false);
                    quedingBtn.setTextColor(Color.parseColor("#999999"));

                }
            }
        });
        youxiangEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etZiwomiaoshu.getText().toString()) && !TextUtils.isEmpty(userName.getText().toString())) {
                    if (TextUtils.isEmpty(phoneEdit.getText().toString()) && TextUtils.isEmpty(weixinEdit.getText().toString()) && TextUtils.isEmpty(youxiangEdit.getText().toString())) {
                        quedingBtn.setEnabled(false);
                        quedingBtn.setTextColor(Color.parseColor("#999999"));
                    } else {
                        quedingBtn.setEnabled(true);
                        quedingBtn.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    quedingBtn.setEnabled(false);
                    quedingBtn.setTextColor(Color.parseColor("#999999"));

                }
            }
        });
    }

    @Override
    public void initView() {
        // Only creates userSq, which tijiao needs to be non-null before the first click.
        userSq = new UserSq(this);
    }
    /**
     * istijiao repeats the watcher rule and names the first missing part in a toast, so nothing is
     * sent for an incomplete form.
     */
    @OnClick(R.id.quedingBtn)
    public void tijiao(){
        if (istijiao()){
            // The progress dialog stays up until success or onFaild closes it.
            showDialog(null);
            // The stored access_id is read on each submit. It is followed by the fixed "4", the
            // description, the name, the three contact values and an empty string, in the order
            // getsqzyhwdjf takes them.
            userSq.getsqzyhwdjf(SharePreferenceUtil.getSharedStringData(this,"access_id"),"4",etZiwomiaoshu.getText().toString(),
                    userName.getText().toString(),phoneEdit.getText().toString(),weixinEdit.getText().toString(),youxiangEdit.getText().toString(),"");
        }
    }
    /**
     * Inflates dialog_qiandao into a centred dialog with ActionSheetDialogStyle; it is built here
     * but not shown. Its okBtn dismisses the dialog before finishing the activity, so the dialog
     * window does not outlive the screen.
     */
    public void qiandao_v() {
        View qiandaoV = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        qiandaoDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        qiandaoDialog.setContentView(qiandaoV);
        qiandaoDialog.getWindow().setGravity(Gravity.CENTER);
        android.widget.TextView guanbi_btn = (TextView) qiandaoV.findViewById(R.id.okBtn);
        guanbi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qiandaoDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void success(Object data, int requestCode) {
        super.success(data, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 106:
                djf(data);
                break;
        }
    }private void djf(Object data) {
        // On success it shows qiandaoDialog. Otherwise it toasts the server message and leaves the
        // form filled for another attempt.
        BaseBean bean = (BaseBean) data;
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

    /**
     * Checks the description, then the name, then the three contacts together, and toasts only the
     * first failure. For EditText text, "".equals matches the watchers' TextUtils.isEmpty, so
     * whitespace-only input passes both. Example: description filled and name empty gives the name
     * toast and returns false.
     */
    private boolean istijiao() {
        boolean x = false;
        if ("".equals(etZiwomiaoshu.getText().toString())) {
            UIUtils.showToastSafe("请输入投诉内容");
        }  else if ("".equals(userName.getText().toString())) {
            UIUtils.showToastSafe("请输入联系人姓名");
        } else if ("".equals(phoneEdit.getText().toString()) && "".equals(weixinEdit.getText().toString()) && "".equals(youxiangEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入联系方式");
        } else {
            x = true;
        }
        return x;
    }

}
