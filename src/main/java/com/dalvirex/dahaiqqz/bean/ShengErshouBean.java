package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/** Other life posts (122, getOtherLifeList by lifeType): result is a page of posts. */
public class ShengErshouBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** A post: vStatus "4" marks a certified poster; viewNum is how often it was viewed. */
    public static class ResultBean {

        private String id;
        private String title;
        private String content;
        private List<String> images;
        private String nickName;
        private String headImage;
        private String createDate;
        private String vStatus;
        private String viewNum;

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

        public String getViewNum() {
            return viewNum;
        }
    }
}
