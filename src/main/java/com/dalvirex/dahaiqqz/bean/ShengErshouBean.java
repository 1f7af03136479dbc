package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/** Other life posts (122, getOtherLifeList by lifeType): result is a page of posts. */
public class ShengErshouBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** A post in the life page's post shape; viewNum is how often it was viewed. */
    public static class ResultBean extends ShenghuofuwuBean.ResultBean.ServiceListBean {

        private String viewNum;

        public String getViewNum() {
            return viewNum;
        }
    }
}
