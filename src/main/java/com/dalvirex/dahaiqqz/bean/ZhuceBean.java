package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Email registration answer: result is one object with the new member's session values.
 */
public class ZhuceBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Session values saved to preferences after registering.
     */
    public static class ResultBean {

        private String access_id;
        private String email;
        private String nickName;
        private String access_token;

        public String getAccess_id() {
            return access_id;
        }

        public String getEmail() {
            return email;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
