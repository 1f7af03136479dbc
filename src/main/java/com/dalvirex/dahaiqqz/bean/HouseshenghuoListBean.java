package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Life-service map points (152): result is a list of posts with position and title.
 */
public class HouseshenghuoListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One map point. */
    public static class ResultBean {

        private Double latitude;
        private Double longitude;
        private String title;
        private String id;

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
