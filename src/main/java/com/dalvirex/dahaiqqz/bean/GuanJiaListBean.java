package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/** The butler search (172, getSearchKeeperInfo): result.serviceList is a page of posts. */
public class GuanJiaListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** One page of butler posts. */
    public static class ResultBean {

        private List<ServiceListBean> serviceList;

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        /** A butler's post, in the life page's post shape. */
        public static class ServiceListBean extends ShenghuofuwuBean.ResultBean.ServiceListBean {
        }
    }
}
