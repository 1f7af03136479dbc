/*
 * Robolectric tests drive the app's map screens end to end: the rentals and services maps, the map
 * rows on listing and service details, the address picker, and the location step of posting a
 * rental. Before each test a stub server is started, and its rows decide how many markers a map
 * should show. Each test builds an activity, presses its controls, takes the intent the activity
 * started from its shadow, and builds the next screen from that intent. Helpers capture the
 * GoogleMap a screen's map fragment hands back and find a marker by its position. Asynchronous
 * work is awaited with Server.waitFor or by idling the main looper before asserting.
 */
package com.dalvirex.dahaiqqz;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dalvirex.dahaiqqz.activity.fabu.FabuZhizu2Activity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuZhizuActivity;
import com.dalvirex.dahaiqqz.activity.fabu.SelectAddressActivity;
import com.dalvirex.dahaiqqz.activity.home.Homemap1Activity;
import com.dalvirex.dahaiqqz.activity.home.HouseMapgoogle1Activity;
import com.dalvirex.dahaiqqz.activity.home.HouseMapgoogleActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXq1Activity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.gaodeditu.GdZhizuxqMapActivity;
import com.dalvirex.dahaiqqz.gaodeditu.GoogleDituXqActivity;
import com.dalvirex.dahaiqqz.gaodeditu.StoreAddressActivity1;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rentals and services on a map, a listing's place, picking an address. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /**
     * The stub server is replaced before every test, and its db is what placed counts expected
     * markers from.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A fresh stub per test keeps rows and state from one test out of the next.
        server = Server.start();
        // Location is granted by default, and two tests deny it mid-test to check that a map still
        // centres on the city or the listing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The Google map a screen's map fragment handed to the screen. */
    private static GoogleMap googleMap(android.support.v4.app.FragmentActivity screen) {
        // The one-element array lets the anonymous callback hand the map out, because a captured
        // local must be effectively final.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        // onMapReady has only run once the main looper has been idled, so reading map[0] before
        // this line could return null.
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    /** The rows of a table with this value that have a place. */
    private int placed(String table, String key, String value) {
        // A row counts only if its latitude is neither null nor the empty string. For example,
        // three matching rows with one blank latitude give 2, and 2 is the marker count the map
        // must reach.
        int n = 0;
        for (Map<String, Object> row : server.db.findAll(table, key, value)) {
            if (row.get("latitude") != null && !"".equals(row.get("latitude"))) {
                n++;
            }
        }
        return n;
    }

    /** Waits until the map has this many markers, and returns them. */
    private static List<Marker> markers(final GoogleMap map, final int count) {
        // This waits for at least count markers and then asserts exactly count, so surplus markers
        // fail the test instead of slipping past the wait.
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return map.getMarkers().size() >= count;
            }
        });
        assertEquals(count, map.getMarkers().size());
        return map.getMarkers();
    }

    private static Marker markerAt(List<Marker> markers, double lat, double lng) {
        for (Marker m : markers) {
            // Both coordinates are compared within 1e-9 so literals such as -37.815 match despite
            // double rounding, and the first marker that matches is returned.
            if (Math.abs(m.getPosition().latitude - lat) < 1e-9 && Math.abs(m.getPosition().longitude - lng) < 1e-9) {
                return m;
            }
        }
        // No marker at the point fails the test here rather than returning null.
        throw new AssertionError("no marker at " + lat + "," + lng);
    }

    @Test
    public void rentalsMapShowsListingsAndOpensOne() {
        // The main screen's rentals tab finds its city (the default one) on the connectivity broadcast.
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // The wait below ends only when the stored latitue1 value becomes non-empty, which shows
        // the city lookup has finished.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return !"".equals(SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), "latitue1"));
            }
        });
        // The map button starts the rentals map instead of changing the current screen, so the
        // intent is read from the shadow.
        main.findViewById(R.id.dituImg).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseMapgoogleActivity.class.getName(), intent.getComponent().getClassName());
        // number1 is 2, the same status value the expected marker count is filtered on a few lines
        // down.
        assertEquals("2", intent.getStringExtra("number1"));

        HouseMapgoogleActivity screen = Robolectric.buildActivity(HouseMapgoogleActivity.class, intent).setup().get();
        GoogleMap map = googleMap(screen);
        // The expected count is derived from the stub's houses with status 2 that have a latitude,
        // not hard-coded.
        List<Marker> markers = markers(map, placed("houses", "status", "2"));
        Marker first = markerAt(markers, -37.815, 144.97);
        // The marker's icon must be a real bitmap with a non-zero width.
        assertTrue(first.getIcon().getBitmap().getWidth() > 0);
        // The map opens on the tab's city.
        assertEquals(-37.8136, map.getCameraPosition().target.latitude, 1e-6);

        // The marker at -37.815, 144.97 opens the detail of house 1, and that point reappears on
        // the detail's own map in detailsMapRowShowsItsPlace.
        map.clickMarker(first);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhizuXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("houseOwnerd"));

        ((EditText) screen.findViewById(R.id.search_edit1)).setText("悉尼");
        // The search text is applied when quxiaoBtn is pressed, and the camera then moves to the
        // place it names.
        screen.findViewById(R.id.quxiaoBtn).performClick();
        // The map is copied into an effectively final local so the anonymous Condition can read
        // it.
        final GoogleMap m = map;
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                // Adding 33.8688 gives zero when the camera sits at latitude -33.8688. The
                // longitude is checked only after the latitude has arrived.
                return Math.abs(m.getCameraPosition().target.latitude + 33.8688) < 1e-6;
            }
        });
        assertEquals(151.2093, map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void servicesMapShowsPostsAndOpensOne() {
        // The city is seeded in shared preferences directly, so this test needs no connectivity
        // broadcast.
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "latitue1", "-37.8136");
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "longitude1", "144.9631");
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.main1_radiobtn_shenghuo).performClick();
        ShadowLooper.idleMainLooper();
        // The services tab is a fragment inside container_linear with its own dituImg, so the
        // button is looked up in that fragment's view.
        main.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView().findViewById(R.id.dituImg).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseMapgoogle1Activity.class.getName(), intent.getComponent().getClassName());

        // Without location permission the map still opens on the city.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permissions are denied before this screen is built, so its setup runs without location.
        HouseMapgoogle1Activity screen = Robolectric.buildActivity(HouseMapgoogle1Activity.class, intent).setup().get();
        GoogleMap map = googleMap(screen);
        assertEquals(-37.8136, map.getCameraPosition().target.latitude, 1e-6);
        // Posts are filtered by lifeType 1, and only those with a latitude should become markers.
        List<Marker> markers = markers(map, placed("lifePosts", "lifeType", "1"));
        map.clickMarker(markerAt(markers, -36.848, 174.765));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShfwXqActivity.class.getName(), detail.getComponent().getClassName());
        // The marker at -36.848, 174.765 opens post 2.
        assertEquals("2", detail.getStringExtra("lifeId"));
    }

    /** Clicks a detail's map row once its title shows, and opens the map it starts. */
    private static com.amap.api.maps.model.LatLng placeOnMap(final android.app.Activity detail, int row) {
        // The title fills once the detail has loaded its data, so the map row is clicked only
        // after that and its intent carries the place.
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return ((TextView) detail.findViewById(R.id.title)).getText().length() > 0;
            }
        });
        ShadowLooper.idleMainLooper();
        detail.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(GdZhizuxqMapActivity.class.getName(), intent.getComponent().getClassName());
        GdZhizuxqMapActivity screen = Robolectric.buildActivity(GdZhizuxqMapActivity.class, intent).setup().get();
        // The detail map uses an AMap MapView rather than a Google fragment, and it must hold
        // exactly the one marker whose position is returned.
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        assertEquals(1, map.getMarkers().size());
        return map.getMarkers().get(0).getPosition();
    }

    @Test
    public void detailsMapRowShowsItsPlace() {
        // As the maps' markers open a listing and a service post.
        com.amap.api.maps.model.LatLng house = placeOnMap(Robolectric.buildActivity(ZhizuXqActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZhizuXqActivity.class).putExtra("houseOwnerd", "1")).setup().get(), R.id.rl_mapview);
        // These are house 1's coordinates, the same point its marker had on the rentals map.
        assertEquals(-37.815, house.latitude, 1e-9);
        assertEquals(144.97, house.longitude, 1e-9);

        // This is post 1 of type 1, and its place differs from house 1 only in longitude.
        com.amap.api.maps.model.LatLng post = placeOnMap(Robolectric.buildActivity(ShfwXqActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShfwXqActivity.class).putExtra("lifeId", "1").putExtra("type", "1")).setup().get(), R.id.ll_map);
        assertEquals(-37.815, post.latitude, 1e-9);
        assertEquals(144.966, post.longitude, 1e-9);

        // The older rental detail's Google map: a tap opens the full map.
        final ZhizuXq1Activity older = Robolectric.buildActivity(ZhizuXq1Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZhizuXq1Activity.class).putExtra("houseOwnerd", "1")).setup().get();
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return ((TextView) older.findViewById(R.id.title)).getText().length() > 0;
            }
        });
        // Any tap on the small map opens the full map, so (0, 0) is an arbitrary point.
        googleMap(older).clickMap(new LatLng(0, 0));
        Intent intent = shadowOf(older).getNextStartedActivity();
        assertEquals(GoogleDituXqActivity.class.getName(), intent.getComponent().getClassName());
        // The full map's single marker must sit at house 1's place as well.
        List<Marker> markers = googleMap(Robolectric.buildActivity(GoogleDituXqActivity.class, intent).setup().get()).getMarkers();
        assertEquals(1, markers.size());
        assertEquals(-37.815, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(144.97, markers.get(0).getPosition().longitude, 1e-9);
    }

    @Test
    public void searchedAddressGoesBackToTheForm() {
        FabuZhizuActivity form = Robolectric.buildActivity(FabuZhizuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The street button opens the address picker for a result rather than editing in place.
        form.findViewById(R.id.jiedaoBtn).performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(StoreAddressActivity1.class.getName(), pick.getComponent().getClassName());
        final StoreAddressActivity1 screen = Robolectric.buildActivity(StoreAddressActivity1.class, pick).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).setText("Collins St 墨尔本");
        final ListView list = (ListView) screen.findViewById(R.id.lv_address);
        // Suggestions arrive asynchronously, so the list is polled until it has at least one row.
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getCount() > 0;
            }
        });
        assertEquals("Collins St, 墨尔本, 维多利亚州, 澳大利亚", list.getAdapter().getItem(0));
        // Picking the first suggestion fills tv_address and moves the map to the place.
        shadowOf(list).performItemClick(0);
        final TextView address = (TextView) screen.findViewById(R.id.tv_address);
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return address.getText().length() > 0;
            }
        });
        assertEquals("Collins St, 墨尔本, 维多利亚州, 澳大利亚", address.getText().toString());
        // The camera moves to the picked place, whose latitude is Melbourne's -37.8136.
        assertEquals(-37.8136, googleMap(screen).getCameraPosition().target.latitude, 1e-6);

        screen.findViewById(R.id.tv_queding).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        // The picker finishes with result code 2, and the result intent carries the province,
        // country and coordinates as strings.
        assertEquals(2, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("维多利亚州", result.getStringExtra("sheng"));
        assertEquals("澳大利亚", result.getStringExtra("guojia"));
        assertEquals(-37.8136, Double.parseDouble(result.getStringExtra("lat")), 1e-6);
        assertEquals(144.9631, Double.parseDouble(result.getStringExtra("lon")), 1e-6);

        // The result is delivered back to the form under the original pick intent, as if the
        // picker had returned.
        shadowOf(form).receiveResult(pick, shadow.getResultCode(), result);
        // The form splits the result: the full address goes to jiedaoText, the city to cityText,
        // and the street to gongyuEdit.
        assertEquals("Collins St, 墨尔本, 维多利亚州, 澳大利亚", ((TextView) form.findViewById(R.id.jiedaoText)).getText().toString());
        assertEquals("墨尔本", ((TextView) form.findViewById(R.id.cityText)).getText().toString());
        assertEquals("Collins St", ((TextView) form.findViewById(R.id.gongyuEdit)).getText().toString());
    }

    @Test
    public void mapCentreIsThePickedPlace() {
        // This screen is built with no intent extras, so panning the map is the only input.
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
        // Once the pan settles, the address is read from the map centre. The full text is the
        // failure message so a wrong place is visible.
        assertTrue(address.getText().toString(), address.getText().toString().startsWith("奥克兰"));
        screen.findViewById(R.id.tv_queding).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("奥克兰", result.getStringExtra("city"));
        // The latitude comes back as the string form of the centre, here exactly -36.85.
        assertEquals("-36.85", result.getStringExtra("lat"));
    }

    @Test
    public void mapCentreGoesOnWithTheListing() {
        // The extras FabuZhizuActivity's quedingBtn puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)
                .putExtra("title", "两居室").putExtra("nation", "澳大利亚").putExtra("province", "维多利亚州")
                .putExtra("city", "墨尔本").putExtra("address", "Collins St").putExtra("rentType", "整租")
                .putExtra("latitude", "-37.8136").putExtra("longitude", "144.9631").putExtra("money", "450")
                .putExtra("houseOwnerId", "")
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("", "/sdcard/a.png")));
        // The screen is built with every extra the posting form sends, so the ones it forwards can
        // be checked on the next intent.
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class, intent).setup().get();
        // The title shows 确认位置.
        assertEquals("确认位置", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
        GoogleMap map = googleMap(screen);
        // The map opens on the latitude and longitude extras, not on the device's location.
        assertEquals(-37.8136, map.getCameraPosition().target.latitude, 1e-9);

        // The user moves the map a little, then confirms.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-37.82, 144.97)));
        // Confirming starts the second posting step with the current map centre, not the
        // coordinates the screen was opened with.
        screen.findViewById(R.id.tv_wancheng).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FabuZhizu2Activity.class.getName(), next.getComponent().getClassName());
        // The coordinates are the moved centre written as strings, so -37.82 and 144.97 replace
        // the incoming -37.8136 and 144.9631.
        assertEquals("-37.82", next.getStringExtra("latitude"));
        assertEquals("144.97", next.getStringExtra("longitude"));
        assertEquals("两居室", next.getStringExtra("title"));
        assertEquals("整租", next.getStringExtra("rentType"));
        assertEquals("450", next.getStringExtra("money"));
        // The image list passes through unchanged, including its empty first entry.
        assertEquals(Arrays.asList("", "/sdcard/a.png"), next.getStringArrayListExtra("images"));
        // The screen finishes after starting the next step, so going back skips it.
        assertTrue(screen.isFinishing());

        // Without location permission the map still opens at the listing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The same intent is rebuilt with location denied to show that the listing's coordinates
        // alone place the camera.
        SelectAddressActivity denied = Robolectric.buildActivity(SelectAddressActivity.class, intent).setup().get();
        assertEquals(-37.8136, googleMap(denied).getCameraPosition().target.latitude, 1e-9);
    }
    @Test
    public void homemap1OpensWithItsMap() {
        Homemap1Activity screen = Robolectric.buildActivity(Homemap1Activity.class).setup().get();
        // Building the screen must leave its AMap MapView with a map.
        assertNotNull(((MapView) screen.findViewById(R.id.map)).getMap());
    }
}
