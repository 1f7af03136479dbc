/*
 * Builds an order string from the orderSn and price extras and hands it to Alipay's PayTask on a
 * worker thread. The outcome is reported on the UI thread, and the screen then closes. The caller
 * receives result code 1 only on success.
 */
package com.dalvirex.dahaiqqz.activity.pay;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.inter.UrlData;

import java.util.Map;

/**
 * Alipay step of an order (extras orderSn, price): pays it through Alipay's PayTask and returns
 * result 1 when paid; otherwise it says so and returns RESULT_CANCELED.
 */
public class PayDemoActivity extends YizufangActivity {

    private String orderSn;
    private String price;
    private TextView tv_status;

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_demo;
    }

    @Override
    public void initView() {
        setTitleText("支付宝支付");
        orderSn = getIntent().getStringExtra("orderSn");
        price = getIntent().getStringExtra("price");
        ((TextView) findViewById(R.id.tv_ordersn)).setText("订单号：" + orderSn);
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + price);
        tv_status = (TextView) findViewById(R.id.tv_zfzt);
    }

    @Override
    public void initData() {
        tv_status.setText("支付中...");
        // orderSn and price go into the string as passed, so initView must have set them before
        // this runs.
        final String orderInfo = "out_trade_no=" + orderSn + "&total_amount=" + price
                + "&subject=订单支付&notify_url=" + UrlData.Url_Zhifubao;
        // payV2 blocks until the payment flow ends, so it runs off the main thread. The result is
        // posted back with runOnUiThread because payResult touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(PayDemoActivity.this).payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        payResult(result);
                    }
                });
            }
        }).start();
    }

    private void payResult(Map<String, String> result) {
        // Only resultStatus "9000" counts as paid. Any other status, including a missing one, is
        // treated as not completed, and its memo is shown.
        if ("9000".equals(result.get("resultStatus"))) {
            UIUtils.showToastSafe("支付成功");
            setResult(1);
        } else {
            tv_status.setText("支付未完成");
            UIUtils.showToastSafe("支付未完成：" + result.get("memo"));
            setResult(RESULT_CANCELED);
        }
        // Closes in both cases, so the caller's result handler always runs.
        finish();
    }
}
