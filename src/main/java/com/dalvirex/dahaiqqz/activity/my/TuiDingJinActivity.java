/*
 * Deposit refund request form. initView takes the session id from shared preferences and the order
 * id, refund id and paid price from the launching intent. toSub checks the amount against that
 * price and requires name, bank card, phone and WeChat before sending everything through UserSq
 * with type "1". The reply arrives in success under request code 144: a success toasts, sets
 * result 1111 and closes the screen, while a failure toasts the server message.
 */
package com.dalvirex.dahaiqqz.activity.my;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.pre.UserSq;
import com.dalvirex.dahaiqqz.utils.MoneyTextWatcher;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

/**
 * 退定金申请
 */

public class TuiDingJinActivity extends YizufangActivity {

    @Bind(R.id.weixinEdit)
    EditText weixinEdit;
    @Bind(R.id.phoneEdit)
    EditText phoneEdit;
    @Bind(R.id.yinhangkaEdit)
    EditText yinhangkaEdit;
    @Bind(R.id.xingmingEdit)
    EditText xingmingEdit;
    @Bind(R.id.jineEdit)
    EditText jineEdit;

    UserSq pre;
    String access_id;
    String orderId;
    String tuiYaJinId;
    String payPrice;
    String type;
    @Override
    public int setLayoutId() {
        return R.layout.activity_tuidingjin;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        pre=new UserSq(this);
        setTitleText("退定金申请");
        access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
        // Extras are read once; payPrice must be a numeric string, because toSub parses it with
        // Double.valueOf for the upper bound.
        orderId = getIntent().getStringExtra("ordereId");
        tuiYaJinId = getIntent().getStringExtra("tuiYaJinId");
        payPrice = getIntent().getStringExtra("price");
        jineEdit.addTextChangedListener(new MoneyTextWatcher(jineEdit));
    }

    @OnClick(R.id.quedingBtn)
    public void toSub(){
        String price=jineEdit.getText().toString().trim();
        String xingming=xingmingEdit.getText().toString().trim();
        String yinhangka=yinhangkaEdit.getText().toString().trim();
        String phone=phoneEdit.getText().toString().trim();
        String weixin=weixinEdit.getText().toString().trim();

        // Checks stop at the first failure. Amounts compare as doubles, so "150" against a price
        // of "100.00" is rejected while "100" is accepted.
        if("".equals(price)){
            UIUtils.showToastSafe("请输入申请金额");
        }else if(Double.valueOf(price)>Double.valueOf(payPrice)){
            UIUtils.showToastSafe("申请金额不能大于定金金额");
        }else if("".equals(xingming)){
            UIUtils.showToastSafe("请输入姓名");
        }else if("".equals(yinhangka)){
            UIUtils.showToastSafe("请输入国内银行卡号");
        }else if("".equals(phone)){
            UIUtils.showToastSafe("请输入手机号码");
        }else if("".equals(weixin)){
            UIUtils.showToastSafe("请输入微信号");
        }else {

            showDialog();
            pre.gettuiyajin(access_id, orderId, "1",phone , weixin ,
                    xingming , yinhangka , tuiYaJinId , price );

        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            case 144:
                BaseBean bean=(BaseBean)obj;
                if(bean.isSuccess()){
                    UIUtils.showToastSafe("申请成功");
                    // Result code 1111 tells the launching screen that the request went through.
                    setResult(1111);
                    finish();
                }else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
            break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the progress dialog that toSub opened, so a failure does not leave it up.
        dismissDialog();
    }
}
