package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Homestay list (132): result is a list of homestays, each known by its id.
 */
public class HomeMinsuBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One homestay in the list. */
    public static class ResultBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
