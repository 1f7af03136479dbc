// Stand-in for the Alipay payment SDK's PayTask (com.alipay.sdk.app): a payment service that
// can't be had here. Written from the app's caller; it pays nothing and answers "not paid".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** One payment of an order string. */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers resultStatus "4000" (not paid) with a memo; "9000" would be a paid order. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付服务不可用");
        return result;
    }
}
