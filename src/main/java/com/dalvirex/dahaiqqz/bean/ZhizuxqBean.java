/*
 * Maps one rental listing's detail reply into nested objects: the listing fields, its image list,
 * the facility and check-in lists, and one ad. Unlike the other detail beans, latitude and
 * longitude arrive as doubles and isMyPush as an int, while everything else is a string.
 * CheckInBean reuses FacilityBean's id and name, so both lists are read through the same two
 * getters. There are no setters, so values come only from parsing the reply.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Rental listing detail (135): result holds the listing, its publisher, images,
 * facilities, check-in rules and an ad.
 */
public class ZhizuxqBean extends BaseBean {

    /**
     * Null until the reply is parsed, and every listing getter is reached through it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** The listing; isMyPush is 1 when the viewer published it. */
    public static class ResultBean {

        /**
         * These are doubles rather than strings, so a missing coordinate reads as 0.0, not null,
         * and callers cannot tell a missing value from zero. Passing them on as string extras
         * needs a conversion such as String.valueOf.
         */
        private double latitude;
        private double longitude;
        private String status;
        private String contactPhone;
        private String wechat;
        private String email;
        private String nickName;
        private String headImage;
        /**
         * Holds the same vStatus value as ShenghuofuwuBean's posts, but the getter here is
         * getVStatus while that class uses getvStatus.
         */
        private String vStatus;
        private String memberId;
        private String title;
        private String addContent;
        /**
         * The price comes as three strings (money, moneyType and moneyUnit), and this class does
         * not combine them.
         */
        private String money;
        private String moneyType;
        private String moneyUnit;
        private String otherFea;
        private String viewNum;
        private String updateDate;
        private String bedroomNum;
        private String washroomNum;
        private String houseType;
        private String publisherType;
        private String rentType;
        /**
         * There are two sets of place fields: nation, province, city, county and address, and the
         * hid-prefixed ones further down. They are independent strings, and nothing here keeps
         * them in step.
         */
        private String nation;
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * startDate and endDate stay as the text the server formats, and no date parsing happens
         * here.
         */
        private String startDate;
        private String endDate;
        private String miaoshu;
        /**
         * A string, as in ShfwXqBean, while isMyPush below is an int, so compare each in its own
         * type.
         */
        private String isCololect;
        /**
         * Defaults to 0 when the reply leaves it out, which reads the same as a listing published
         * by another member.
         */
        private int isMyPush;
        private String contact;
        private String hidNation;
        private String hidCity;
        private String hidMidCity;
        /**
         * A list here, while ZhizuOrderBean keeps its housingImages as one string.
         */
        private List<String> housingImages;
        /**
         * Each facility is an id and name pair, and the list stays null when the reply omits it.
         */
        private List<FacilityBean> facility;
        /**
         * Typed as CheckInBean, so entries parse into the subclass but are read through
         * FacilityBean's getters.
         */
        private List<CheckInBean> checkIn;
        /**
         * One ad object, which stays null when the reply carries none.
         */
        private AdvInfoBean advInfo;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getStatus() {
            return status;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getWechat() {
            return wechat;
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

        public String getVStatus() {
            return vStatus;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTitle() {
            return title;
        }

        public String getAddContent() {
            return addContent;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public String getOtherFea() {
            return otherFea;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getBedroomNum() {
            return bedroomNum;
        }

        public String getWashroomNum() {
            return washroomNum;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getPublisherType() {
            return publisherType;
        }

        public String getRentType() {
            return rentType;
        }

        public String getNation() {
            return nation;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public String getIsCololect() {
            return isCololect;
        }

        public int getIsMyPush() {
            return isMyPush;
        }

        public String getContact() {
            return contact;
        }

        public String getHidNation() {
            return hidNation;
        }

        public String getHidCity() {
            return hidCity;
        }

        public String getHidMidCity() {
            return hidMidCity;
        }

        public List<String> getHousingImages() {
            return housingImages;
        }

        public List<FacilityBean> getFacility() {
            return facility;
        }

        public List<CheckInBean> getCheckIn() {
            return checkIn;
        }

        public AdvInfoBean getAdvInfo() {
            return advInfo;
        }

        /** One facility of the house. */
        public static class FacilityBean {

            /**
             * CheckInBean inherits id and name, so renaming them changes both the facility and the
             * check-in lists.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** One check-in rule: an id and a name, as a facility. */
        public static class CheckInBean extends FacilityBean {
        }

        /** Ad shown on the detail page. */
        public static class AdvInfoBean {

            private String id;
            private String imagePath;
            private String title;
            private String link;

            public String getId() {
                return id;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
