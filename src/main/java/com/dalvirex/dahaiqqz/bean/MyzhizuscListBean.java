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

        private String houseId;
        private String type;

        public String getHouseId() {
            return houseId;
        }

        public String getType() {
            return type;
        }
    }
}
