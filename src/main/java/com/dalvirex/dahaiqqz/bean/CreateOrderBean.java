package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply to a homestay order (143): result holds the new order's number and price.
 */
public class CreateOrderBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String orderSn;
        private String price;

        public String getOrderSn() {
            return orderSn;
        }

        public String getPrice() {
            return price;
        }
    }
}
