/*
 * Shows a fixed point on a Google map fragment. initView finds the SupportMapFragment and asks for
 * the map asynchronously. onMapReady is called back with the map, parses the two string extras,
 * centres the camera there at zoom 16 in one update and adds one marker.
 */
package com.dalvirex.dahaiqqz.gaodeditu;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one place on the Google map: the extras "latitude" and "longitude" (strings), with one
 * marker there.
 */
public class GoogleDituXqActivity extends YizufangActivity implements OnMapReadyCallback {

    @Override
    public int setLayoutId() {
        return R.layout.activity_google_ditu_xq;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.lib_map_title));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, and nothing touches it before that callback.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng latLng = new LatLng(Double.valueOf(getIntent().getStringExtra("latitude")),
                Double.valueOf(getIntent().getStringExtra("longitude")));
        // newLatLngZoom sets centre and zoom in one move: zoom 16 here, against 15 on the AMap
        // screen.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        googleMap.addMarker(new MarkerOptions().position(latLng));
    }
}
