package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Email verification code answer: result is one object telling whether the email already belongs
 * to a member.
 */
public class YzmBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * isUser is a number: 1 = existing member, 0 = new email.
     */
    public static class ResultBean {

        private int isUser;

        public int getIsUser() {
            return isUser;
        }
    }
}
