/*
 * Holds a page of board posts as read-only data: result is the list, and each entry carries the
 * author fields, the text, an image list and a comment count.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Overseas board posts (107): result is one page of posts.
 */
public class ListGuanshuiBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One post: its author, text, images and how many comments it has. */
    public static class ResultBean {
        private String id;
        private String headImage;
        private String nickName;
        private String createDate;
        private String content;
        /**
         * May be null or empty when a post has no images; callers must handle both cases.
         */
        private List<String> images;
        /**
         * A primitive int, so a missing count reads as 0 rather than null.
         */
        private int commentNum;

        public String getId() {
            return id;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public int getCommentNum() {
            return commentNum;
        }
    }
}
