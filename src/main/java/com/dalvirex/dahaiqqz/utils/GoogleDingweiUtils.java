/*
 * Two helpers for map screens. setUpMap switches on the my-location layer once a location
 * permission is granted and returns the fused provider's last fix. getAddress posts a point to the
 * server's reverse-geocoding endpoint on a worker thread. It joins the long names of the first
 * result's address parts with commas and blocks its caller until the reply arrives or a time limit
 * passes.
 */
package com.dalvirex.dahaiqqz.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Google map helpers: the my-location layer with the device's last location, and the address of
 * a point from the server's reverse geocoding (getMapAddressLatAndLng).
 */
public class GoogleDingweiUtils {

    /**
     * Turns on the map's my-location layer and returns the device's last location; null without a
     * location permission or a known location.
     */
    public static Location setUpMap(Activity activity, GoogleMap map, GoogleApiClient client) {
        // Either fine or coarse location is enough; only when both are missing does the method
        // return before touching the map.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        map.setMyLocationEnabled(true);
        // The result may be null when the device has no known last location.
        return LocationServices.FusedLocationApi.getLastLocation(client);
    }

    /**
     * The address of a point ("street, city, state, country"), or "" when the server has none. The
     * request runs on its own thread; the caller waits for it.
     */
    public static String getAddress(Context context, final double lng, final double lat) {
        final String url = context.getString(R.string.server_url) + "/tenement/api/common/getMapAddressLatAndLng";
        // A one-slot array lets the worker thread hand its result back. It stays "" unless the
        // whole request and parse succeed.
        final String[] found = {""};
        Thread request = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream in = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    OutputStream out = connection.getOutputStream();
                    // The body sends latitude first: lng 116.4 and lat 39.9 give
                    // "latlng=39.9%2C116.4", with the comma URL-encoded.
                    out.write(("latlng=" + URLEncoder.encode(lat + "," + lng, "UTF-8")).getBytes("UTF-8"));
                    out.close();
                    in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // read returns -1 at the end of the reply, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    LatBean bean = new Gson().fromJson(body.toString("UTF-8"), LatBean.class);
                    StringBuilder address = new StringBuilder();
                    // Only the first result is used, and each of its address components adds its
                    // long name, joined with ", ".
                    if (bean.isSuccess() && bean.getResult().getResults().size() > 0) {
                        for (LatBean.ResultBean.ResultsBean.AddressComponentsBean part
                                : bean.getResult().getResults().get(0).getAddress_components()) {
                            address.append(address.length() == 0 ? "" : ", ").append(part.getLong_name());
                        }
                    }
                    found[0] = address.toString();
                } catch (Exception e) {
                    // Any failure in connecting, writing, reading or parsing is logged and leaves
                    // "".
                    Log.e("address", "getAddress", e);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
        request.start();
        try {
            // Waits at most 10 seconds. If the request is still running then, the method returns
            // "" and the worker runs on alone.
            request.join(10000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
        return found[0];
    }
}
