package com.dalvirex.dahaiqqz;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dalvirex.dahaiqqz.gaodeditu.GdZhizuxqMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The small map screen shows the place it is started with. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    @Test
    public void placeOnTheMapHasOneMarker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GdZhizuxqMapActivity.class)
                .putExtra("latitude", "-37.8136").putExtra("longitude", "144.9631");
        GdZhizuxqMapActivity screen = Robolectric.buildActivity(GdZhizuxqMapActivity.class, intent).setup().get();

        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        List<Marker> markers = map.getMarkers();
        assertEquals(1, markers.size());
        assertEquals(-37.8136, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(144.9631, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals(markers.get(0).getPosition(), map.getCameraPosition().target);
    }
}
