// Stand-in for the AMap location SDK (com.amap.api.location): its client asks AMap's location
// servers for a fix, which this machine can't reach. Only the members this app calls.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/** A fix with its place (from android.location.Geocoder), or an error code and its text. */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String street = "";
    private String streetNum = "";
    private String address = "";

    AMapLocation(Location fix, Address place) {
        super(fix);
        if (place != null) {
            country = text(place.getCountryName());
            province = text(place.getAdminArea());
            city = text(place.getLocality());
            street = text(place.getThoroughfare());
            streetNum = text(place.getSubThoroughfare());
            address = place.getMaxAddressLineIndex() >= 0 ? text(place.getAddressLine(0)) : "";
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }
}
