/*
 * Holds the member's collected life posts as read-only data: each entry has the post id, title,
 * text, author name and head image, date, an int type and its image list.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * My collected life posts (149): result is a list of posts.
 */
public class MysheghuoscListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One collected post; type 1 shows the member badge. */
    public static class ResultBean {

        private String id;
        private String title;
        private String content;
        private String nickName;
        private String headImage;
        private String createDate;
        /**
         * A primitive int, so a missing value reads as 0, which is not 1, and so gives no badge.
         */
        private int type;
        /**
         * May be null or empty for posts that have no images.
         */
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

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getType() {
            return type;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
