package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Basic option lists for publishing a rental: result is one object holding five label/value
 * lists.
 */
public class FabuzhizuBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The option lists; the first three feed pickers with label and value.
     */
    public static class ResultBean {

        private List<RentTypeListBean> rentTypeList;
        private List<HouseTypeListBean> houseTypeList;
        private List<PublisherTypeListBean> publisherTypeList;
        private List<MoneyTypeListBean> moneyTypeList;
        private List<MoneyUnitListBean> moneyUnitList;

        public List<RentTypeListBean> getRentTypeList() {
            return rentTypeList;
        }

        public List<HouseTypeListBean> getHouseTypeList() {
            return houseTypeList;
        }

        public List<PublisherTypeListBean> getPublisherTypeList() {
            return publisherTypeList;
        }

        public List<MoneyTypeListBean> getMoneyTypeList() {
            return moneyTypeList;
        }

        public List<MoneyUnitListBean> getMoneyUnitList() {
            return moneyUnitList;
        }

        /**
         * Rent type option; ischeck is read by the selection adapter.
         */
        public static class RentTypeListBean {

            private String label;
            private String value;
            private boolean ischeck;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public boolean isIscheck() {
                return ischeck;
            }
        }

        /** House type option, of the rent type option's shape. */
        public static class HouseTypeListBean extends RentTypeListBean {
        }

        /** Publisher type option, of the rent type option's shape. */
        public static class PublisherTypeListBean extends RentTypeListBean {
        }

        /**
         * Currency option; only its label is shown.
         */
        public static class MoneyTypeListBean {

            private String label;

            public String getLabel() {
                return label;
            }
        }

        /** Price unit option, of the currency option's shape: only its label is shown. */
        public static class MoneyUnitListBean extends MoneyTypeListBean {
        }
    }
}
