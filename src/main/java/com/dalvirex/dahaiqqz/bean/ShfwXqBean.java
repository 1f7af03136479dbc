/*
 * Describes the reply for one life-service post's detail page as nested plain objects: the
 * top-level result, the post fields inside it and one nested ad object. Every field is private and
 * read through a getter, and only result also has a setter, so the inner objects get their values
 * solely when the reply is parsed. Most values, counts and coordinates included, are kept as
 * strings, so callers parse them wherever they need numbers.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Life-service post detail: result is one object with the post, its contact data, location and
 * the ad shown under it.
 */
public class ShfwXqBean extends BaseBean {

    /**
     * Stays null until the reply is parsed or setResult is called, so a chain such as
     * getResult().getTitle() needs it set first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The post. isCololect is "0" when not favourited (spelling as the server sends it); images
     * are relative or http paths.
     */
    public static class ResultBean {

        private String id;
        private String memberId;
        private String title;
        private String content;
        /**
         * Each contact channel is its own string, and a channel the reply leaves out stays null.
         */
        private String contact;
        private String phone;
        private String wechat;
        private String email;
        private String nickName;
        private String headImage;
        private String hidNation;
        private String hidProvince;
        private String hidCity;
        /**
         * Coordinates are strings, not doubles. Turning them into a LatLng takes a parse such as
         * Double.valueOf, as the map screens do with their string extras.
         */
        private String latitude;
        private String longitude;
        private String status;
        /**
         * Counts and dates stay as the text the server formats, and no parsing happens in this
         * class.
         */
        private String viewNum;
        private String createDate;
        private String isCololect;
        private List<String> images;
        /**
         * A nested object for one ad. It stays null when the reply carries none, so check it
         * before reading its fields.
         */
        private AdvInfoBean advInfo;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContact() {
            return contact;
        }

        public String getPhone() {
            return phone;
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

        public String getHidNation() {
            return hidNation;
        }

        public String getHidProvince() {
            return hidProvince;
        }

        public String getHidCity() {
            return hidCity;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStatus() {
            return status;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsCololect() {
            return isCololect;
        }

        public List<String> getImages() {
            return images;
        }

        public AdvInfoBean getAdvInfo() {
            return advInfo;
        }

        /**
         * The ad shown on the detail page: image, title, link and id.
         */
        public static class AdvInfoBean {

            private String id;
            private String title;
            private String imagePath;
            private String link;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
