/*
 * Hosts an AMap MapView and forwards the activity lifecycle to it. The map is created with the
 * saved state in onCreate, then resumed, paused, state-saved and destroyed alongside the activity,
 * which the map view needs in order to manage its rendering and resources.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;

public class Homemap1Activity extends YizufangActivity {

    private MapView mapView;
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homemap1);
        mapView = (MapView) findViewById(R.id.map);
        // The map must receive savedInstanceState here so it can restore what onSaveInstanceState
        // stored.
        mapView.onCreate(savedInstanceState); // 创建地图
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

    @Override
    public int setLayoutId() {
        return R.layout.activity_homemap1;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }
}
