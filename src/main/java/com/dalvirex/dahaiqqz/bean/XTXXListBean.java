/*
 * Maps a system-message reply into a list of message objects, each with an id, text, an unread
 * count and a creation date.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * System messages (168): result is a list of messages.
 */
public class XTXXListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One message; unRead above 0 marks it unread. */
    public static class ResultBean {

        private String id;
        private String content;
        /**
         * An int, unlike the string fields around it. When the reply leaves it out it keeps its
         * default 0, which counts as read.
         */
        private int unRead;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getUnRead() {
            return unRead;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
