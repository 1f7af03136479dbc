package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Chat (RongIM) token refresh answer: result is one object holding the new token.
 */
public class RYTokenBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The token that is saved as "ryToken" and passed to connect.
     */
    public static class ResultBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
