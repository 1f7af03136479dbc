package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Deposit records of one published house (157): result is a list of records.
 */
public class FbjiluListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One deposit record: who paid how much for which order, its status and date. */
    public static class ResultBean {

        private String orderSn;
        private String nickName;
        private String payPrice;
        private String status;
        private String createDate;

        public String getOrderSn() {
            return orderSn;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
