package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * My comments on the overseas board (164): result is one page of the member's comments.
 */
public class HaiwaiGetmypinglunListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One comment: its id, text, date and the text of the post it was made on. */
    public static class ResultBean {
        private String id;
        private String content;
        private String createDate;
        private String overSeaContent;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getOverSeaContent() {
            return overSeaContent;
        }
    }
}
