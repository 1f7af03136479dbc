/*
 * Holds the member's homestay orders as read-only data: each entry carries the order number and
 * status, the house title and layout, the payment and deposit amounts, and the stay's start, end
 * and length.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * My homestay orders (128): result is a list of orders.
 */
public class MinsuBean extends BaseBean {

    /**
     * Null when the response carries no result; a null list and an empty list must both be
     * handled.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One homestay order. */
    public static class ResultBean {

        private String id;
        private String orderSn;
        private String status;
        private String title;
        private String rentType;
        private String bedroomNum;
        private String washroomNum;
        private String payPrice;
        /**
         * deposit is a separate value from payPrice and nothing here adds them, so any total shown
         * must be computed by the caller after parsing both strings.
         */
        private String deposit;
        private String startDate;
        private String endDate;
        /**
         * days arrives as its own string and is not derived here from startDate and endDate.
         */
        private String days;
        private String createDate;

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

        public String getPayPrice() {
            return payPrice;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDays() {
            return days;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
