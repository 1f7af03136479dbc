package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * My messages on the overseas board (110): replies to the member's comments.
 */
public class MemessageListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One reply: id is the post it was made on, memberId and nickName its author, content the
     * reply and beContent the comment it answers.
     */
    public static class ResultBean {
        private String id;
        private String memberId;
        private String nickName;
        private String headImage;
        private String content;
        private String beContent;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getContent() {
            return content;
        }

        public String getBeContent() {
            return beContent;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
