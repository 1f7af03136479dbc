package com.dalvirex.dahaiqqz.bean;

/**
 * One row of the city pickers' list: the city's name, its pinyin (the list is sorted by it) and its
 * English name. The index bar groups the rows by the initial of the name's pinyin.
 */
public class CityBean extends BaseIndexPinyinBean {

    private String city;
    private String cityPin;
    private String en;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityPin() {
        return cityPin;
    }

    public void setCityPin(String cityPin) {
        this.cityPin = cityPin;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getName() {
        return city;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
