package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Homestay list (132): result is a list of homestays, each known by its id, with what the list
 * row (MinsuAdapter) shows. rentType "1" is a whole home, else a room.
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
        private String county;
        private String money;
        private String rentType;
        private String houseType;

        public String getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getTitle() {
            return title;
        }

        public String getCounty() {
            return county;
        }

        public String getMoney() {
            return money;
        }

        public String getRentType() {
            return rentType;
        }

        public String getHouseType() {
            return houseType;
        }
    }
}
