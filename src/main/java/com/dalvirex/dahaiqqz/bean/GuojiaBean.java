package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Country list: result is a list of countries, each with a name and an id.
 */
public class GuojiaBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry: display name and its id, both strings.
     */
    public static class ResultBean {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
