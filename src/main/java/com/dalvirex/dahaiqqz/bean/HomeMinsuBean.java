package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Homestay list (132): result is a list of homestays with image, title, rent and house type, district and price.
 */
public class HomeMinsuBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One homestay in the list. */
    public static class ResultBean {

        private String id;
        private String imagePath;
        private String title;
        private String rentType;
        private String houseType;
        private String county;
        private String money;

        public String getId() {
            return id;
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

        public String getCounty() {
            return county;
        }

        public String getMoney() {
            return money;
        }
    }
}
