/*
 * Posts the order number, price, description and the stored access_id to the pay endpoint. On a
 * successful answer it builds a PayReq from the answer's fields and sends it through the shared
 * MyApp.mWxApi, which is created and registered on first use.
 */
package com.dalvirex.dahaiqqz.wxapi;

import android.app.Activity;

import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.MyApp;
import com.dalvirex.dahaiqqz.bean.WxPayBean;
import com.dalvirex.dahaiqqz.inter.UrlData;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.http.RequestParams;

/**
 * WeChat pay of an order: asks the server for the order's pay request and hands it to the WeChat
 * app through IWXAPI. The order is paid only when WeChat pays it; a refusal is told on the screen.
 */
public class WxinPayUtil {

    public static void wxinPay(final Activity activity, String orderSn, String price, String body) {
        RequestParams params = new RequestParams(UrlData.Url_weixin);
        params.addBodyParameter("access_id", SharePreferenceUtil.getSharedStringData(activity, "access_id"));
        params.addBodyParameter("orderSn", orderSn);
        params.addBodyParameter("price", price);
        params.addBodyParameter("body", body);
        new BasePre(null) {
            @Override
            public void success(Object obj, int requestCode) {
                WxPayBean bean = (WxPayBean) obj;
                // A refused order shows the server's message, and nothing is sent to WeChat.
                if (!bean.isSuccess()) {
                    UIUtils.showToastSafe(bean.getMsg());
                    return;
                }
                WxPayBean.ResultBean result = bean.getResult();
                // The API object is created once, with the app id of the answer at hand, and is
                // kept on MyApp. Every later payment reuses it.
                if (MyApp.mWxApi == null) {
                    MyApp.mWxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), result.getAppid());
                    MyApp.mWxApi.registerApp(result.getAppid());
                }
                IWXAPI api = MyApp.mWxApi;
                PayReq req = new PayReq();
                // Every PayReq field is copied unchanged from the server's answer, since WeChat
                // checks sign against these values.
                req.appId = result.getAppid();
                req.partnerId = result.getPartnerid();
                req.prepayId = result.getPrepayid();
                req.nonceStr = result.getNoncestr();
                req.timeStamp = result.getTimestamp();
                req.packageValue = result.getPackageValue();
                req.sign = result.getSign();
                // When WeChat is not installed, or when sendReq returns false, the order stays
                // unpaid and only a toast tells the user.
                if (!api.isWXAppInstalled()) {
                    UIUtils.showToastSafe("您还未安装微信客户端，订单未支付");
                } else if (!api.sendReq(req)) {
                    UIUtils.showToastSafe("微信未能发起支付，订单未支付");
                }
            }

            @Override
            public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
                // Any failed or cancelled request gives the same toast, and the order is not paid.
                UIUtils.showToastSafe("网络异常，订单未支付");
            }
        }.post(params, 0, WxPayBean.class);
    }
}
