/*
 * Supplies AMap info-window views for map markers. Both callbacks inflate the same
 * custom_info_window layout and fill its image through render. render reads the image URL from the
 * marker's snippet, so markers meant to use this adapter must carry a URL there.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.dahaiqqz.R;

public class RoadInfowindowAdapter implements AMap.InfoWindowAdapter {

    private Context context;

    public RoadInfowindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated with no parent on every call, and nothing is reused between
        // markers.
        View infoWindow = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);
        render(marker, infoWindow);

        Log.e("getInfoWindow","getInfoWindow");

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoWindow = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);
        render(marker, infoWindow);
        Log.e("getInfoContents","getInfoContents");
        return infoWindow;
    }

    /**
     * The snippet is passed straight to the image loader as a URL; no check is made for an empty
     * or non-URL value.
     */
    public void render(Marker marker, View view) {

        ImageView image = (ImageView) view.findViewById(R.id.image);
        String url = marker.getSnippet();
        ImagLoaderUtils.showImage(url,image);

    }

}
