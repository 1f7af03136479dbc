package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Comments on an overseas post (108): result is one page of comments, each followed by the
 * replies to it; a reply names whom it answers in beMemberName.
 */
public class GspinglunBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One comment or reply and its author. */
    public static class ResultBean {
        private String id;
        private String memberId;
        private String nickName;
        private String headImage;
        private String content;
        private String createDate;
        private String beMemberName;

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

        public String getCreateDate() {
            return createDate;
        }

        public String getBeMemberName() {
            return beMemberName;
        }
    }
}
