/*
 * Holds one member profile response as read-only data: result nests the member and, inside it, an
 * optional ad object, and both levels are reached only through getters.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Member info (117): result holds the profile, certification status, counts and an ad.
 */
public class HuoquziliaoBean extends BaseBean {

    /**
     * A single object rather than a list; it is null when the response has none, so
     * getResult().getStatus() would then throw a NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** The member; status "1" to "4" is the certification state. */
    public static class ResultBean {

        private String access_id;
        private String headImage;
        private String nickName;
        /**
         * Kept as a String, so it must be compared as text ("1", not 1) with equals.
         */
        private String status;
        private String myNkCollectNumber;
        private String myNkHousingOwnerNumber;
        /**
         * A nested object; when the response omits it, it stays null and
         * getAdvInfo().getImagePath() would throw.
         */
        private AdvInfoBean advInfo;

        public String getAccess_id() {
            return access_id;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStatus() {
            return status;
        }

        public String getMyNkCollectNumber() {
            return myNkCollectNumber;
        }

        public String getMyNkHousingOwnerNumber() {
            return myNkHousingOwnerNumber;
        }

        public AdvInfoBean getAdvInfo() {
            return advInfo;
        }

        /** Ad shown on the profile page. */
        public static class AdvInfoBean {

            private String imagePath;

            public String getImagePath() {
                return imagePath;
            }
        }
    }
}
