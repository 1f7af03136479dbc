/*
 * Response bean whose result is a list of ResultBean entries, each holding five plain string
 * fields with matching getters and setters. It extends BaseBean, so any fields BaseBean declares
 * come along with the result list.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class HezuoBean extends BaseBean {
    /**
     * Stays null until setResult is called, so callers reading getResult before that must handle
     * null.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so instances exist without an outer HezuoBean; every field is a String
     * and no value is checked or converted on set.
     */
    public static class ResultBean {

        private String xqhzwx;
        private String xqhzlxdh;
        private String gywm;
        private String xqhzyx;
        private String xqhzjj;

        public String getXqhzwx() {
            return xqhzwx;
        }

        public void setXqhzwx(String xqhzwx) {
            this.xqhzwx = xqhzwx;
        }

        public String getXqhzlxdh() {
            return xqhzlxdh;
        }

        public void setXqhzlxdh(String xqhzlxdh) {
            this.xqhzlxdh = xqhzlxdh;
        }

        public String getGywm() {
            return gywm;
        }

        public void setGywm(String gywm) {
            this.gywm = gywm;
        }

        public String getXqhzyx() {
            return xqhzyx;
        }

        public void setXqhzyx(String xqhzyx) {
            this.xqhzyx = xqhzyx;
        }

        public String getXqhzjj() {
            return xqhzjj;
        }

        public void setXqhzjj(String xqhzjj) {
            this.xqhzjj = xqhzjj;
        }
    }
}
