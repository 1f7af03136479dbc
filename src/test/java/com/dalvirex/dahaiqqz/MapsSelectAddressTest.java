package com.dalvirex.dahaiqqz;

import android.Manifest;
import android.content.Intent;

import com.dalvirex.dahaiqqz.activity.fabu.FabuZhizu2Activity;
import com.dalvirex.dahaiqqz.activity.fabu.SelectAddressActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rental form's last step: the place on the map (compiled once FabuZhizu2Activity is in). */
@RunWith(RobolectricTestRunner.class)
public class MapsSelectAddressTest {

    @Test
    public void mapCentreGoesOnWithTheListing() {
        Server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The extras FabuZhizuActivity's quedingBtn puts (issue 15).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)
                .putExtra("title", "两居室").putExtra("nation", "澳大利亚").putExtra("province", "维多利亚州")
                .putExtra("city", "墨尔本").putExtra("address", "Collins St").putExtra("rentType", "整租")
                .putExtra("latitude", "-37.8136").putExtra("longitude", "144.9631").putExtra("money", "450")
                .putExtra("houseOwnerId", "")
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("", "/sdcard/a.png")));
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class, intent).setup().get();
        assertEquals("确认位置", ((android.widget.TextView) screen.findViewById(R.id.titleTv)).getText().toString());
        GoogleMap map = MapsTest.googleMap(screen);
        assertEquals(-37.8136, map.getCameraPosition().target.latitude, 1e-9);

        // The user moves the map a little, then confirms.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-37.82, 144.97)));
        screen.findViewById(R.id.tv_wancheng).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FabuZhizu2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("-37.82", next.getStringExtra("latitude"));
        assertEquals("144.97", next.getStringExtra("longitude"));
        assertEquals("两居室", next.getStringExtra("title"));
        assertEquals("整租", next.getStringExtra("rentType"));
        assertEquals("450", next.getStringExtra("money"));
        assertEquals(Arrays.asList("", "/sdcard/a.png"), next.getStringArrayListExtra("images"));
        assertTrue(screen.isFinishing());
    }
}
