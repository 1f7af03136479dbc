/*
 * Holds the full detail of one homestay as read-only data: result is a single object with the
 * image gallery, title and county, money and cashPledge, the kfName, kfPhone and kfWechat fields,
 * rules such as shortestLease and the check-in and check-out times, the fee texts, the favourite
 * flag, and two nested lists, facility and roomList. Each nested entry is its own small bean with
 * an id, so a screen can list facilities by name and rooms by type, image, bed text and price.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Homestay detail (136): result holds the house, its contact, fees, facilities and rooms.
 */
public class MinsuxqBean extends BaseBean {

    /**
     * A single object, not a list; it is null when absent, so read it once and check it before
     * using its getters.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** The homestay; isCololect is "0" when not favourited. */
    public static class ResultBean {

        /**
         * The list of image paths for the gallery; it may be null or empty, so a gallery built
         * from it must handle zero images.
         */
        private List<String> houseImages;
        private String title;
        private String county;
        private String money;
        private String cashPledge;
        private String kfPhone;
        private String kfWechat;
        private String kfName;
        private String detail;
        private String rentType;
        private String houseType;
        /**
         * A String flag, so compare it as text with equals; a null value matches neither "0" nor
         * any other text, so check for null first.
         */
        private String isCololect;
        private String shortestLease;
        private String checkInTime;
        private String checkOutTime;
        private String cleanFea;
        private String otherFea;
        /**
         * facility and roomList stay null when the response omits them, which is distinct from an
         * empty list.
         */
        private List<FacilityBean> facility;
        private List<RoomListBean> roomList;

        public List<String> getHouseImages() {
            return houseImages;
        }

        public String getTitle() {
            return title;
        }

        public String getCounty() {
            return county;
        }

        public String getMoney() {
            return money;
        }

        public String getCashPledge() {
            return cashPledge;
        }

        public String getKfPhone() {
            return kfPhone;
        }

        public String getKfWechat() {
            return kfWechat;
        }

        public String getKfName() {
            return kfName;
        }

        public String getDetail() {
            return detail;
        }

        public String getRentType() {
            return rentType;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getIsCololect() {
            return isCololect;
        }

        public String getShortestLease() {
            return shortestLease;
        }

        public String getCheckInTime() {
            return checkInTime;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }

        public String getCleanFea() {
            return cleanFea;
        }

        public String getOtherFea() {
            return otherFea;
        }

        public List<FacilityBean> getFacility() {
            return facility;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        /** One facility of the house. */
        public static class FacilityBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** One room offered in the house. */
        public static class RoomListBean {

            private String id;
            private String houseType;
            private String imagePath;
            private String bedDetail;
            /**
             * A room's own price as a String, separate from the house-level money above.
             */
            private String money;

            public String getId() {
                return id;
            }

            public String getHouseType() {
                return houseType;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getBedDetail() {
                return bedDetail;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
