/*
 * Carries the listings to place on a map as read-only data: each entry pairs a position with the
 * price text, labels, title, image and id.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Rental map points (151): result is a list of listings with position, price and labels.
 */
public class MainGetHouseMaplistBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One listing on the map; dw is the currency shown before the price. */
    public static class ResultBean {

        /**
         * Double, not double, so a missing coordinate stays null and auto-unboxing it to a double
         * throws a NullPointerException; check both latitude and longitude before building a map
         * point.
         */
        private Double latitude;
        private Double longitude;
        private String dw;
        /**
         * money and moneyUnit are separate strings; any numeric sorting or comparison of prices
         * requires parsing money first.
         */
        private String money;
        private String moneyUnit;
        private String rentType;
        private String status;
        private String id;
        private String title;
        private String imagePath;

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getDw() {
            return dw;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public String getRentType() {
            return rentType;
        }

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
