/*
 * Shows a fixed point on an AMap map view and forwards every lifecycle step to that view. mapView
 * is assigned only in initView, and onCreate uses it right after super.onCreate. That use centres
 * the camera on the extras' coordinates, zooms to 15 and adds the marker. The remaining overrides
 * keep passing resume, pause, state saving and destroy on to the view.
 */
package com.dalvirex.dahaiqqz.gaodeditu;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

/**
 * Shows one place on the AMap map: the extras "latitude" and "longitude" (strings), with one
 * marker there.
 */
public class GdZhizuxqMapActivity extends YizufangActivity {

    private MapView mapView;
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before any use of mapView, which is assigned only in initView, because the lines
        // below need it set.
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it, from onCreate on.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Both extras are strings parsed with Double.valueOf, so "31.23" becomes 31.23.
        LatLng latLng = new LatLng(Double.valueOf(getIntent().getStringExtra("latitude")),
                Double.valueOf(getIntent().getStringExtra("longitude")));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Centre and zoom are two separate camera updates, and the second keeps the centre set by
        // the first.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.addMarker(new MarkerOptions().position(latLng));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_gd_zhizuxq_map;
    }

    @Override
    public void initView() {
        mapView = (MapView) findViewById(R.id.map);
        setTitleText(getString(R.string.lib_map_title));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
