/*
 * Edits and submits one contact: a name, a phone, an ID number and a sex chosen from two radio
 * buttons. The "完成" title button runs isruzhu, and if it passes, it shows a progress dialog and
 * calls MainPre.getaddruzhuren with the stored access_id and tenantId. The result arrives in
 * success, where code 142 closes the screen on success or shows the server message. onFaild only
 * closes the dialog.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

public class AddLxrActivity extends YizufangActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.nanRadio)
    RadioButton nanRadio;
    @Bind(R.id.nvRadio)
    RadioButton nvRadio;
    @Bind(R.id.tv_nannv)
    RadioGroup tv_nannv;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sfzh)
    EditText etSfzh;
    MainPre mainPre;
    private String access_id = "";
    /**
     * Starts as "男士", so a submit that never touches the radio group still sends a value. The
     * listener overwrites it.
     */
    private String sex = "男士";
    /**
     * Never reassigned in this class, so the request always gets the empty string.
     */
    private String tenantId = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_lainxiren;
    }

    @Override
    public void initData() {
        setTitleText("编辑联系人");
        // Validation runs on each tap, and the dialog appears only after all three fields pass, so
        // a rejected form leaves no dialog to dismiss.
        setRightText4("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isruzhu()) {
                    showDialog(null);
                    mainPre.getaddruzhuren(access_id, etName.getText().toString(), sex, etPhone.getText().toString(), etSfzh.getText().toString(), tenantId);
                }
            }
        });
    }

    @Override
    public void initView() {
        mainPre = new MainPre(this);
        // Read once when the view is set up, so a later change in preferences is not seen by this
        // screen.
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        tv_nannv.setOnCheckedChangeListener(listen);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 142:
                // Code 142 is the only result handled, but the dialog is dismissed above for every
                // code.
                BaseBean bean = (BaseBean) obj;
                if (bean.isSuccess()) {
                    UIUtils.showToastSafe("添加成功");
                    finish();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    public boolean isruzhu()
    {
        // Checks run in the order name, phone, ID number and stop at the first empty one, so only
        // one toast shows at a time. Text is compared exactly, so spaces count as input.
        if ("".equals(etName.getText().toString())) {
            UIUtils.showToastSafe("请输入姓名");
            return false;
        }
        if ("".equals(etPhone.getText().toString())) {
            UIUtils.showToastSafe("请输入联系电话");
            return false;
        }
        if ("".equals(etSfzh.getText().toString())) {
            UIUtils.showToastSafe("请输入身份证号");
            return false;
        }
        return true;
    }

    private RadioGroup.OnCheckedChangeListener listen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            radioGroup.getCheckedRadioButtonId();
            // The switch reads the group's checked id rather than the parameter. An id other than
            // the two buttons, such as -1 when the group is cleared, leaves sex unchanged.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.nanRadio:
                    Log.e("aaaa", "nan");
                    sex = "男士";
                    break;
                case R.id.nvRadio:
                    Log.e("aaaa", "nv");
                    sex = "女士";
                    break;
                default:
                    break;
            }
        }
    };
}
