/*
 * Works out the order to pay from the intent: payorder and paymoney take precedence over orderSn
 * and price. A houseOwnerId with no order number switches the screen to a deposit whose amount the
 * user types in. pay() checks the chosen method, then either asks MainPre to make the deposit
 * order, which comes back through success and re-enters pay with the new order number, or pays a
 * known order. A known order is paid by WeChat directly or by Alipay through PayDemoActivity,
 * whose result sets the status text.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.pay.PayDemoActivity;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.ZhizuDingjinBean;
import com.dalvirex.dahaiqqz.myview.radiobutton.PayRadioGroup;
import com.dalvirex.dahaiqqz.myview.radiobutton.PayRadioPurified;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.EditTextUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.dalvirex.dahaiqqz.wxapi.WxinPayUtil;

/**
 * Payment of an order: extras payorder/paymoney or orderSn/price name the order and its amount;
 * houseOwnerId alone asks for a deposit amount and makes the deposit order first. Pays by WeChat
 * (WxinPayUtil) or Alipay (PayDemoActivity).
 */
public class ZhifuActivity extends YizufangActivity {

    private TextView tv_ordersn;
    private TextView tv_money;
    private TextView tv_status;
    private EditText et_money;
    private String orderSn;
    private String price;
    private String houseOwnerId;
    /**
     * Id of the checked payment button; it stays 0 until one is picked, and pay() treats that as
     * no choice.
     */
    private int checkedId;
    private MainPre mainPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_zhifu;
    }

    @Override
    public void initView() {
        setTitleText("支付订单");
        Intent intent = getIntent();
        orderSn = intent.hasExtra("payorder") ? intent.getStringExtra("payorder") : intent.getStringExtra("orderSn");
        price = intent.hasExtra("paymoney") ? intent.getStringExtra("paymoney") : intent.getStringExtra("price");
        houseOwnerId = intent.getStringExtra("houseOwnerId");
        tv_ordersn = (TextView) findViewById(R.id.tv_ordersn);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_status = (TextView) findViewById(R.id.tv_zfzt);
        et_money = (EditText) findViewById(R.id.tv_zfje);
        // Restricts the deposit amount field to price input through EditTextUtils.
        EditTextUtils.setPricePoint(et_money);
        mainPre = new MainPre(this);
    }

    @Override
    public void initData() {
        showOrder();
        PayRadioGroup group = (PayRadioGroup) findViewById(R.id.genderGroup);
        group.setOnCheckedChangeListener(new PayRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(PayRadioGroup group, int id) {
                checkedId = id;
                // Every option gets the checked id through setChangeImg, not only the one that was
                // tapped.
                for (int j = 0; j < group.getChildCount(); j++) {
                    ((PayRadioPurified) group.getChildAt(j)).setChangeImg(id);
                }
            }
        });
        findViewById(R.id.quedingBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void showOrder() {
        // No order number but a listing id means the deposit order is not made yet, so the amount
        // field shows and the price stays blank.
        boolean noOrder = orderSn == null && houseOwnerId != null;
        tv_ordersn.setText(noOrder ? "定金订单" : "订单号：" + orderSn);
        tv_money.setText(noOrder ? "" : "¥" + price);
        et_money.setVisibility(noOrder ? View.VISIBLE : View.GONE);
        tv_status.setText("待支付");
    }

    private void pay() {
        // As the branches below show, p2 is WeChat and p3 is Alipay; any other id, including no
        // choice, stops here.
        if (checkedId != R.id.p2 && checkedId != R.id.p3) {
            UIUtils.showToastSafe("请选择支付方式");
        } else if (orderSn == null && houseOwnerId != null) {
            String money = et_money.getText().toString();
            String access_id = SharePreferenceUtil.getSharedStringData(this, "access_id");
            if ("".equals(money)) {
                UIUtils.showToastSafe("请输入支付金额");
            } else if (checkedId == R.id.p2) {
                // p2 and p3 make the deposit order through two different MainPre calls, and the
                // answer arrives in success.
                mainPre.getpayorderxiadan1(access_id, houseOwnerId, money);
            } else {
                mainPre.getpayorderxiadan(access_id, houseOwnerId, money);
            }
        } else if (checkedId == R.id.p2) {
            tv_status.setText("未支付");
            // Status is set to 未支付 before the WeChat call, and this screen does not change it
            // afterwards.
            WxinPayUtil.wxinPay(this, orderSn, price, "订单支付");
        } else {
            Intent intent = new Intent(this, PayDemoActivity.class);
            intent.putExtra("orderSn", orderSn);
            intent.putExtra("price", price);
            // Request code 2 ties the Alipay outcome to onActivityResult.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        if (requestCode == 138 || requestCode == 163) {
            ZhizuDingjinBean bean = (ZhizuDingjinBean) obj;
            if (bean.isSuccess()) {
                // Worked case: a deposit of 100 by WeChat. The answer fills orderSn and price,
                // showOrder hides the amount field and shows the order, and pay() now takes the
                // WeChat branch with the same checked method.
                orderSn = bean.getResult().getOrserSn();
                price = bean.getResult().getPrice();
                showOrder();
                pay();
            } else {
                UIUtils.showToastSafe(bean.getMsg());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Result code 1 from PayDemoActivity counts as paid; any other code shows 未支付.
            tv_status.setText(resultCode == 1 ? "支付成功" : "未支付");
        }
    }
}
