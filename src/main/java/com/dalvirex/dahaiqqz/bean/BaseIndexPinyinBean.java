/*
 * Abstract base for index-list items: adds a settable pinyin string to the tag bean and leaves
 * getTarget to subclasses.
 */
package com.dalvirex.dahaiqqz.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {

    private String baseIndexPinyin;


    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
