package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Home page banners (129): result is a list of banners with image, title and link.
 */
public class HomepageListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** One banner; imagePath is relative to the server base. */
    public static class ResultBean {

        private String link;
        private String title;
        private String imagePath;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
