/*
 * Response bean whose result is a list of ResultBean entries, each with four plain string fields
 * and their getters and setters.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class OrderQuerenBean extends BaseBean {


    /**
     * Null until setResult runs, and stored without copying, so later changes to the passed list
     * show through getResult.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class with four independent String fields, none validated or transformed.
     */
    public static class ResultBean {

        private String tdzc;
        private String fwsz;
        private String ptfwxy;
        private String kffwxy;

        public String getTdzc() {
            return tdzc;
        }

        public void setTdzc(String tdzc) {
            this.tdzc = tdzc;
        }

        public String getFwsz() {
            return fwsz;
        }

        public void setFwsz(String fwsz) {
            this.fwsz = fwsz;
        }

        public String getPtfwxy() {
            return ptfwxy;
        }

        public void setPtfwxy(String ptfwxy) {
            this.ptfwxy = ptfwxy;
        }

        public String getKffwxy() {
            return kffwxy;
        }

        public void setKffwxy(String kffwxy) {
            this.kffwxy = kffwxy;
        }
    }
}
