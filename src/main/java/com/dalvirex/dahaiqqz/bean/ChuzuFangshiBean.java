package com.dalvirex.dahaiqqz.bean;

/** 户型的一项: a room kind and how many the listing has. */
public class ChuzuFangshiBean {

    private String title;
    private int number;

    public String getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }
}
