/*
 * Maps the reply listing the member's rental deposit orders: each list entry is one order with its
 * number, status, house summary, prices and contact data, all as strings. There are no setters, so
 * entries are filled only by parsing the reply. getResult returns null until that happens.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * My rental deposit orders (127): result is a list of orders.
 */
public class ZhizuOrderBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One rental order; housingImages and headimage are image URLs. */
    public static class ResultBean {

        private String id;
        private String orderSn;
        /**
         * status is a string code, and this class attaches no meaning to its values.
         */
        private String status;
        private String title;
        private String rentType;
        private String bedroomNum;
        private String washroomNum;
        /**
         * money and moneyUnit arrive as two separate strings to be shown together, and payPrice is
         * a field of its own.
         */
        private String money;
        private String moneyUnit;
        private String payPrice;
        private String createDate;
        private String contactPhone;
        private String nickName;
        /**
         * A single string here, while the detail beans keep their images as List<String>.
         */
        private String housingImages;
        private String headimage;

        public String getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getRentType() {
            return rentType;
        }

        public String getBedroomNum() {
            return bedroomNum;
        }

        public String getWashroomNum() {
            return washroomNum;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHousingImages() {
            return housingImages;
        }

        public String getHeadimage() {
            return headimage;
        }
    }
}
