/*
 * Response bean whose result is a single ResultBean rather than a list, holding five string
 * fields. It extends BaseBean, so BaseBean's own fields sit alongside the result object.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

public class MemberStatusBean extends BaseBean {

    /**
     * A single object, unlike the list-valued result in the other response beans; it is null until
     * set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The flags isGoldKeep and isCx below are Strings, not booleans, so callers compare their
         * text rather than testing a boolean value.
         */
        private String goldKeepId;
        private String goldKeepStatus;
        private String isGoldKeep;
        private String isCx;
        private String refuseReason;

        public String getGoldKeepStatus() {
            return goldKeepStatus;
        }

        public void setGoldKeepStatus(String goldKeepStatus) {
            this.goldKeepStatus = goldKeepStatus;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getGoldKeepId() {
            return goldKeepId;
        }

        public void setGoldKeepId(String goldKeepId) {
            this.goldKeepId = goldKeepId;
        }

        public String getIsGoldKeep() {
            return isGoldKeep;
        }

        public void setIsGoldKeep(String isGoldKeep) {
            this.isGoldKeep = isGoldKeep;
        }

        public String getIsCx() {
            return isCx;
        }

        public void setIsCx(String isCx) {
            this.isCx = isCx;
        }
    }
}
