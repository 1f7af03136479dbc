package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Address autocomplete answer (Google places shape inside result): a list of predictions, each
 * with a description and its terms.
 */
public class SearchAddressListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds the predictions list.
     */
    public static class ResultBean {

        private List<PredictionsBean> predictions;

        public List<PredictionsBean> getPredictions() {
            return predictions;
        }

        /**
         * One suggested address: full description and its parts as terms.
         */
        public static class PredictionsBean {

            private String description;
            private List<TermsBean> terms;

            public String getDescription() {
                return description;
            }

            public List<TermsBean> getTerms() {
                return terms;
            }

            /**
             * One part of the address text.
             */
            public static class TermsBean {

                private String value;

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
