package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * The life page (120, getLifeFirstPageInfo): result holds the banners (lunbo) and a page of
 * posts (serviceList).
 */
public class ShenghuofuwuBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** The banners and one page of posts. */
    public static class ResultBean {

        private List<LunboBean> lunbo;
        private List<ServiceListBean> serviceList;

        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        /** A banner: image path on the server, the page it links to, its title. */
        public static class LunboBean {

            private String imagePath;
            private String link;
            private String title;

            public String getImagePath() {
                return imagePath;
            }

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }
        }

        /** A post: vStatus "4" marks a certified poster; images are relative or http paths. */
        public static class ServiceListBean {

            private String id;
            private String title;
            private String content;
            private List<String> images;
            private String nickName;
            private String headImage;
            private String createDate;
            private String vStatus;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getvStatus() {
                return vStatus;
            }
        }
    }
}
