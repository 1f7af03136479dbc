package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Cities of one country for the city picker: result is one object with a hot-city list and the
 * full city list.
 */
public class ShiNewBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The two lists shown by the picker.
     */
    public static class ResultBean {

        private List<HotListBean> hotList;
        private List<CityListBean> cityList;

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        /**
         * Hot city: name, English name and province.
         */
        public static class HotListBean {

            private String name;
            private String en;
            private String province;

            public String getName() {
                return name;
            }

            public String getEn() {
                return en;
            }

            public String getProvince() {
                return province;
            }
        }

        /**
         * City row: code (used as the index pin), name and English name.
         */
        public static class CityListBean {

            private String code;
            private String name;
            private String en;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getEn() {
                return en;
            }
        }
    }
}
