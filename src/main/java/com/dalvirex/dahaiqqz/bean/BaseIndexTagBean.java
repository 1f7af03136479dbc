/*
 * Holds one settable tag string, which BaseIndexPinyinBean and its subclasses inherit.
 */
package com.dalvirex.dahaiqqz.bean;

public class BaseIndexTagBean {

    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
