/*
 * Holds the member's own published rental listings as read-only data: each entry adds a status to
 * the usual listing fields of image, title, layout, types and price.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * My published rentals (150, getMyHousePushList): result is a list of listings.
 */
public class MyfabuzhizulistBean extends BaseBean {

    /**
     * Null when the response has no result; check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One published listing; status "3" is unpublished. */
    public static class ResultBean {

        private String id;
        private String imagePath;
        private String title;
        private String bedroomNum;
        private String washroomNum;
        private String houseType;
        private String rentType;
        /**
         * moneyUnit and money are separate strings; join or parse them in the caller.
         */
        private String moneyUnit;
        private String money;
        /**
         * A String, so the unpublished check must use equals("3"); == on strings compares
         * references and can be false for equal text.
         */
        private String status;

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

        public String getHouseType() {
            return houseType;
        }

        public String getRentType() {
            return rentType;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }
    }
}
