package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * One page of the member's own life-service posts: result is a list of posts.
 */
public class MyfabusheghuolistBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One post. status and vStatus are strings compared with "0"/"1"/"3" and "4"; images are
     * relative or http paths.
     */
    public static class ResultBean {

        private String id;
        private String title;
        private String content;
        private String status;
        private String vStatus;
        private String nickName;
        private String headImage;
        private String createDate;
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getvStatus() {
            return vStatus;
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

        public List<String> getImages() {
            return images;
        }
    }
}
