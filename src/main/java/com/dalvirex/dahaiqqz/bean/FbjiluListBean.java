package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Deposit records of one published house (157): result is a list of records.
 */
public class FbjiluListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One deposit record. */
    public static class ResultBean {
    }
}
