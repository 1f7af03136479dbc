package com.dalvirex.dahaiqqz;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.dalvirex.dahaiqqz.activity.home.Homemap1Activity;
import com.dalvirex.dahaiqqz.gaodeditu.StoreAddressActivity1;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rentals and services on a map, a listing's place, picking an address. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    @Before
    public void setUp() {
        Server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The Google map a screen's map fragment handed to the screen. */
    static GoogleMap googleMap(android.support.v4.app.FragmentActivity screen) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    @Test
    public void searchedAddressGoesBackToTheForm() {
        // As FabuErshouActivity's and FabuZhizuActivity's address rows start it (issues 15, 16).
        final StoreAddressActivity1 screen = Robolectric.buildActivity(StoreAddressActivity1.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).setText("Collins St 墨尔本");
        final ListView list = (ListView) screen.findViewById(R.id.lv_address);
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getCount() > 0;
            }
        });
        assertEquals("Collins St, 墨尔本, 维多利亚州, 澳大利亚", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        final TextView address = (TextView) screen.findViewById(R.id.tv_address);
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return address.getText().length() > 0;
            }
        });
        assertEquals("Collins St, 墨尔本, 维多利亚州, 澳大利亚", address.getText().toString());
        assertEquals(-37.8136, googleMap(screen).getCameraPosition().target.latitude, 1e-6);

        screen.findViewById(R.id.tv_queding).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(2, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("墨尔本", result.getStringExtra("city"));
        assertEquals("维多利亚州", result.getStringExtra("sheng"));
        assertEquals("澳大利亚", result.getStringExtra("guojia"));
        assertEquals("Collins St", result.getStringExtra("jiedao"));
        assertEquals(-37.8136, Double.parseDouble(result.getStringExtra("lat")), 1e-6);
        assertEquals(144.9631, Double.parseDouble(result.getStringExtra("lon")), 1e-6);
    }

    @Test
    public void mapCentreIsThePickedPlace() {
        StoreAddressActivity1 screen = Robolectric.buildActivity(StoreAddressActivity1.class).setup().get();
        // The user pans the map to Auckland.
        googleMap(screen).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-36.85, 174.76), 14));
        final TextView address = (TextView) screen.findViewById(R.id.tv_address);
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return address.getText().length() > 0;
            }
        });
        assertTrue(address.getText().toString(), address.getText().toString().startsWith("奥克兰"));
        screen.findViewById(R.id.tv_queding).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("奥克兰", result.getStringExtra("city"));
        assertEquals("-36.85", result.getStringExtra("lat"));
    }

    @Test
    public void homemap1OpensWithItsMap() {
        Homemap1Activity screen = Robolectric.buildActivity(Homemap1Activity.class).setup().get();
        assertNotNull(((MapView) screen.findViewById(R.id.map)).getMap());
    }
}
