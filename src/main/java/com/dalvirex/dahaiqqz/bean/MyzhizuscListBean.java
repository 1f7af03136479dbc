/*
 * Holds the member's collected houses as read-only data: each entry names the collected house by
 * houseId rather than id, together with a type and the usual listing fields.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * My collected houses (148): result is a list of collected houses.
 */
public class MyzhizuscListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One collected house. */
    public static class ResultBean {

        /**
         * The key here is houseId, not id as in the other listing beans, so code shared with them
         * must read this getter instead.
         */
        private String houseId;
        /**
         * type is a String here, while the collected life posts bean holds its type as an int;
         * compare this one as text.
         */
        private String type;
        private String imagePath;
        private String title;
        private String bedroomNum;
        private String washroomNum;
        private String houseType;
        private String rentType;
        private String moneyUnit;
        private String money;

        public String getHouseId() {
            return houseId;
        }

        public String getType() {
            return type;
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
    }
}
