/*
 * Carries one response of rental listings as read-only data: result holds the list, and each entry
 * exposes its fields only through getters, with no setters, so nothing in this class ever changes
 * a value. Every field is a String, so counts such as bedroomNum and prices must be parsed by the
 * caller.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Rental list (131): result is a list of listings with image, title, layout, price and types.
 */
public class HomeZhizuBean extends BaseBean {

    /**
     * Stays null when the response carries no result, so callers should check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One rental listing; imagePath may be relative to the server base. */
    public static class ResultBean {

        private String id;
        private String imagePath;
        private String title;
        private String bedroomNum;
        private String washroomNum;
        private String moneyUnit;
        private String money;
        private String houseType;
        private String rentType;

        public String getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getTitle() {
            return title;
        }

        public String getBedroomNum() {
            return bedroomNum;
        }

        public String getWashroomNum() {
            return washroomNum;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public String getMoney() {
            return money;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getRentType() {
            return rentType;
        }
    }
}
