package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply to a rental deposit order (138, 163): result holds the order number and price.
 * The server spells the number orserSn.
 */
public class ZhizuDingjinBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String orserSn;
        private String price;

        public String getOrserSn() {
            return orserSn;
        }

        public String getPrice() {
            return price;
        }
    }
}
