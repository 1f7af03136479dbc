// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose renderer is native code that cannot
// run here: only the members this app calls, written from its callers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

/**
 * The map's view: a plain area (no tiles are drawn) holding its AMap. The activity forwards its
 * life cycle; the camera is kept across a saved instance state.
 */
public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.camera")) {
            double[] camera = savedInstanceState.getDoubleArray("amap.camera");
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray("amap.camera", new double[]{map.getCameraPosition().target.latitude,
                map.getCameraPosition().target.longitude, map.getCameraPosition().zoom});
    }

    public void onDestroy() {
    }
}
