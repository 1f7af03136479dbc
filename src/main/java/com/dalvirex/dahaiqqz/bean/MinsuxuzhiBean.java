/*
 * Title and value pair of strings extending BaseBean, built only through the two-argument
 * constructor.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

public class MinsuxuzhiBean extends BaseBean {
    private String title1;
    private String value1;

    /**
     * The only constructor, so every instance is created with both values supplied; either may
     * later be replaced through its setter.
     */
    public MinsuxuzhiBean(String title1, String value1) {
        this.title1 = title1;
        this.value1 = value1;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }
}
