/*
 * Maps the rental order detail reply, where the order sits in the first entry of the result list.
 * Callers read getResult().get(0) only after checking that the list is not empty. The order
 * carries status, remarks, tuiTime, the house summary, the prices, the city, the order number and
 * the create and pay times, all as strings.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Rental order detail (146): result is a list whose first entry is the order.
 */
public class ZhizuorderxqBean extends BaseBean {

    /**
     * A list even though it holds one order, so an empty or null list leaves no order to show.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** The rental order. */
    public static class ResultBean {

        private String orderId;
        private String status;
        private String remarks;
        private String tuiTime;
        private String imagePath;
        private String title;
        private String rentType;
        private String houseType;
        private String moneyType;
        private String money;
        private String city;
        private String payPrice;
        /**
         * orderSn is spelled in full here, unlike orserSn in ZhizuDingjinBean, so the two replies
         * cannot share one field name.
         */
        private String orderSn;
        private String createDate;
        private String payTime;

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTuiTime() {
            return tuiTime;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getTitle() {
            return title;
        }

        public String getRentType() {
            return rentType;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getMoney() {
            return money;
        }

        public String getCity() {
            return city;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
