package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * The full city list: result holds allCity, each city with its name and its pinyin.
 */
public class AllCityListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<AllCityBean> allCity;

        public List<AllCityBean> getAllCity() {
            return allCity;
        }

        public static class AllCityBean {

            private String cityName;
            private String pingyin;

            public String getCityName() {
                return cityName;
            }

            public String getPingyin() {
                return pingyin;
            }
        }
    }
}
