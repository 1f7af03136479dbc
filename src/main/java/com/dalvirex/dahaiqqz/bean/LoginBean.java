package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Login answer (email, third-party and bind-email logins): result is one object with the session
 * values the screens save to preferences.
 */
public class LoginBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Session values; email is "0" when a third-party account has no email bound yet.
     */
    public static class ResultBean {

        private String access_id;
        private String email;
        private String nickName;
        private String headImage;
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

        public String getHeadImage() {
            return headImage;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
