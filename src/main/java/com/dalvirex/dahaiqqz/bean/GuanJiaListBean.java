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

        /** A butler's post: vStatus "4" marks a certified poster. */
        public static class ServiceListBean {

            private String id;
            private String title;
            private String content;
            private List<String> images;
            private String nickName;
            private String headImage;
            private String createDate;
            private String vStatus;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getvStatus() {
                return vStatus;
            }
        }
    }
}
