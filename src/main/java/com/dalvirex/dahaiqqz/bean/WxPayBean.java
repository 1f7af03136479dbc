/*
 * A read-only reply: result has no setter and its fields have only getters, so every value comes
 * solely from parsing the reply.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the WeChat pay request of an order (api/weixinPay/weixinPay): the fields WeChat's
 * PayReq takes.
 */
public class WxPayBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp stays a string, exactly as the server sends it.
         */
        private String timestamp;
        /**
         * package is a Java keyword, so the annotation maps the JSON key "package" onto
         * packageValue. Renaming the field keeps the mapping, but without the annotation the field
         * would stay null.
         */
        @SerializedName("package")
        private String packageValue;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
