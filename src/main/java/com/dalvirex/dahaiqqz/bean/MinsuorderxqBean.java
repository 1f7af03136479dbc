/*
 * Holds the detail of one homestay order as read-only data; the response wraps it in a list, so
 * callers take entry 0 only after checking the list is non-null and non-empty. Fields cover the
 * order state, the house, the stay dates, the contact, the amounts, and payTime and tdjTime.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Homestay order detail (147): result is a list whose first entry is the order.
 */
public class MinsuorderxqBean extends BaseBean {

    /**
     * With an empty list, get(0) throws IndexOutOfBoundsException; with a null list, a
     * NullPointerException.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** The homestay order. */
    public static class ResultBean {

        /**
         * The order state as a String; compare it as text.
         */
        private String status;
        private String imagePath;
        private String title;
        private String rentType;
        private String houseType;
        private String startDate;
        private String endDate;
        private String days;
        private String contact;
        private String phone;
        /**
         * payPrice and deposit are separate strings and nothing here adds them.
         */
        private String payPrice;
        private String city;
        private String deposit;
        private String orderSn;
        private String createDate;
        /**
         * payTime and tdjTime are plain strings with no parsing here; either stays null when the
         * response leaves it out.
         */
        private String payTime;
        private String tdjTime;
        private String houseBedId;

        public String getStatus() {
            return status;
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

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDays() {
            return days;
        }

        public String getContact() {
            return contact;
        }

        public String getPhone() {
            return phone;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getCity() {
            return city;
        }

        public String getDeposit() {
            return deposit;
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

        public String getTdjTime() {
            return tdjTime;
        }

        public String getHouseBedId() {
            return houseBedId;
        }
    }
}
