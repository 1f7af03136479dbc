/*
 * A serializable, mutable holder for one location: its coordinates plus address, nation, province,
 * city and code strings, all public so callers may fill them field by field or through the
 * constructor.
 */
package com.dalvirex.dahaiqqz.gaodeditu;

import java.io.Serializable;

public class PositionEntity implements Serializable {

    public double latitue;
    public double longitude;
    public String address;
    public String nation;
    public String province;
    public String city;
    public String divisionCode;
    public String citycode;
    public String id;

    /**
     * Leaves both coordinates at 0.0 and every string null.
     */
    public PositionEntity() {
    }

    /**
     * Sets every field except id, which stays null until assigned directly.
     */
    public PositionEntity(double latitue, double longitude, String address, String nation, String province, String city, String divisionCode,String citycode) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.nation = nation;
        this.province = province;
        this.city = city;
        this.divisionCode = divisionCode;
        this.citycode = citycode;
    }
}
