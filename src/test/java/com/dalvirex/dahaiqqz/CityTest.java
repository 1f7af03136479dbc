/*
 * Drives the city pickers, the device-location header and the search screens under Robolectric
 * through their real views, then reads back what each screen returns, stores in shared preferences
 * and broadcasts. setUp starts the server before every test. Each test builds activities with
 * start, waits on asynchronously filled lists through cities, row and Server.waitFor, then checks
 * the result intent, preference keys and broadcasts. Tests that need rows the seed lacks insert
 * them into server.db directly. DeviceGeocoder holds a static place list that a test sets before
 * starting the screen that asks for it.
 */
package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.home.DingweiActivity;
import com.dalvirex.dahaiqqz.activity.home.DingweiActivity1;
import com.dalvirex.dahaiqqz.activity.home.LocationFragment1;
import com.dalvirex.dahaiqqz.activity.home.MinsuXqActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoGuanJiactivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoListActivity;
import com.dalvirex.dahaiqqz.activity.home.Sousuoshouye2ListActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoshouyeActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoshouyeListActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import server.PlaceApi;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** City pickers, the device's location and the searches, through the real screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    /**
     * Handle returned by Server.start(); its db is where tests add or remove rows that the screens
     * then load.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Server.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Extras are read as key/value pairs, so their count must be even: ("number", "1") puts extra
     * number=1, and an odd count throws ArrayIndexOutOfBoundsException. setup() carries the
     * activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Reads the preference store that the pickers and searches are expected to write their chosen
     * nation, province and city into.
     */
    private String pref(String key) {
        return SharePreferenceUtil.getSharedStringData(app, key);
    }

    /**
     * Scans every broadcast sent through the application so far and matches on action only.
     * Nothing is cleared between checks, so a broadcast sent earlier in the same test still
     * counts.
     */
    private boolean broadcast(String action) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits until the screen is finishing, then requires result code 2 and returns the "address1"
     * extra. A picker that finishes without setting a result has no result intent, and the extra
     * lookup then throws.
     */
    private static String result(final Activity a) {
        Server.waitFor(() -> a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getStringExtra("address1");
    }

    /** The city list of the pager's tab, once its cities have arrived. */
    private static RecyclerView cities(final ViewPager pager, int tab) {
        // The adapter is installed only after the screen's data arrives, so it must exist before
        // the cast.
        Server.waitFor(() -> pager.getAdapter() != null);
        // getItem is called directly, so the wait below ends only if this is the fragment the
        // pager attached; only that fragment ever gets a view.
        final Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // More than one item is required because position 0 is a header (hot-city chips or the
        // location text), so a count of 1 means no city rows yet.
        Server.waitFor(() -> f.getView() != null
                && ((RecyclerView) f.getView().findViewById(R.id.listView)).getAdapter().getItemCount() > 1);
        return (RecyclerView) f.getView().findViewById(R.id.listView);
    }

    /** The list's row at this position, once a frame has laid it out. */
    private static View row(final RecyclerView list, final int position) {
        // A RecyclerView binds only the positions it has laid out, and
        // findViewHolderForAdapterPosition returns null for the rest, so the list scrolls there
        // first.
        list.scrollToPosition(position);
        Server.waitFor(() -> {
            // Each poll runs 20 ms of the main looper so that layout passes actually happen;
            // without this the holder would never appear.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Children that are TextViews are read directly; any other child, such as a history chip
     * layout, is read through its R.id.textView.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            out.add(child instanceof TextView ? ((TextView) child).getText().toString() : text(child, R.id.textView));
        }
        return out;
    }

    /**
     * Sends a full Enter press (down, then up) to the focused search box, then idles the main
     * looper so that whatever the key posts runs before the test looks for the next started
     * activity.
     */
    private static void enter(Activity a, String text) {
        EditText edit = (EditText) a.findViewById(R.id.search_edit);
        edit.setText(text);
        shadowOf(a).setCurrentFocus(edit);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nationTabsListTheirCitiesAndAPickIsGeocodedStoredAndReturned() {
        // A city that the seed doesn't have groups under its own letter too.
        Map<String, Object> added = server.db.insert("cities", StubServer.map("provinceId", 12, "name", "纽卡斯尔",
                "enName", "Newcastle", "pinyin", "niukasier", "hot", false, "lat", -32.93, "lng", 151.78));
        // The pager comes from the same screen that result() later waits on.
        DingweiActivity a = start(DingweiActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager1);
        RecyclerView list = cities(pager, 0);
        // The extra city is removed only after cities() has seen the list filled, so the screen
        // has already fetched it.
        server.db.remove("cities", added);
        // Three nation tabs; tab 1's title is checked, and tab 0 holds the cities read below.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("新西兰", pager.getAdapter().getPageTitle(1));
        // Row 0 is the header; its first hot-city chip must begin with 墨尔本. startsWith allows
        // extra text after the name.
        assertTrue(texts((ViewGroup) row(list, 0).findViewById(R.id.flowRadioGroup_hot_city)).get(0).startsWith("墨尔本"));
        // Rows in pinyin order under their initials: 吉朗 (J), 墨尔本 (M), 纽卡斯尔 (N), 悉尼 (X).
        assertEquals("J", text(row(list, 1), R.id.initials));
        assertTrue(text(row(list, 1), R.id.tvCity).startsWith("吉朗"));
        assertEquals("M", text(row(list, 2), R.id.initials));
        assertEquals("N", text(row(list, 3), R.id.initials));
        assertTrue(text(row(list, 3), R.id.tvCity).startsWith("纽卡斯尔"));
        assertEquals("X", text(row(list, 4), R.id.initials));

        // Tapping 吉朗 must return that name, store nation, province, city and city1, and send the
        // "shuaxin" broadcast.
        row(list, 1).performClick();
        assertEquals("吉朗", result(a));
        assertEquals("澳大利亚", pref("nation"));
        assertEquals("维多利亚州", pref("province"));
        assertEquals("吉朗", pref("city"));
        assertEquals("吉朗", pref("city1"));
        assertTrue(broadcast("shuaxin"));
    }

    /** The device's geocoder, answering with the place that a test sets. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so that a test can set it before the activity is built. It starts empty, and an
         * empty reply gives the screen no place to show.
         */
        static List<Address> places = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets the screen take the reverse-geocoding path.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and returns whatever the test set, so only
            // the places list decides the answer.
            return places;
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void theDeviceLocationIsTheCurrentCityAndIsReturnedWhenTapped() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.87);
        fix.setLongitude(151.21);
        fix.setTime(System.currentTimeMillis());
        // The shadow location manager hands this fix back as the last known GPS location; its time
        // is now, so it is fresh.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address place = new Address(Locale.CHINA);
        place.setCountryName("澳大利亚");
        place.setAdminArea("新南威尔士州");
        place.setLocality("悉尼");
        // The geocoder's reply: the header must show its locality, 悉尼.
        DeviceGeocoder.places = Collections.singletonList(place);

        DingweiActivity a = start(DingweiActivity.class);
        View header = row(cities((ViewPager) a.findViewById(R.id.viewpager1), 0), 0);
        assertEquals("悉尼", text(header, R.id.tv_location_city));
        // Tapping the location text returns the locality and stores the admin area as province and
        // the locality as city.
        header.findViewById(R.id.tv_location_city).performClick();
        assertEquals("悉尼", result(a));
        assertEquals("新南威尔士州", pref("province"));
        assertEquals("悉尼", pref("city"));
    }

    @Test
    public void publishingPickerStoresItsOwnKeysAndTheActivityPickerListsANation() {
        // DingweiActivity1 writes its pick under keys ending in 11 rather than the keys
        // DingweiActivity uses.
        DingweiActivity1 a = start(DingweiActivity1.class);
        RecyclerView list = cities((ViewPager) a.findViewById(R.id.viewpager1), 1);
        // 新西兰: 北岸 (B), 惠灵顿 (H), 奥克兰 (A) sorted by pinyin: aokelan, beian, huilingdun.
        assertTrue(text(row(list, 3), R.id.tvCity).startsWith("惠灵顿"));
        row(list, 3).performClick();
        assertEquals("惠灵顿", result(a));
        assertEquals("新西兰", pref("nation11"));
        assertEquals("惠灵顿大区", pref("province11"));
        assertEquals("惠灵顿", pref("city11"));

        // LocationFragment1 is started as an activity from the nation extras guojiaid and guojia.
        // It has no pager, so its list is read from its own layout and must hold exactly three
        // items.
        LocationFragment1 b = start(LocationFragment1.class, "guojiaid", "3", "guojia", "中国");
        RecyclerView list1 = (RecyclerView) b.findViewById(R.id.listView);
        Server.waitFor(() -> list1.getAdapter().getItemCount() == 3);
        assertTrue(text(row(list1, 2), R.id.tvCity).startsWith("上海"));
        row(list1, 2).performClick();
        assertEquals("上海", result(b));
        assertEquals("中国", pref("nation"));
        assertEquals("上海", pref("city"));
    }

    @Test
    public void homeSearchGeocodesThePlaceKeepsTheHistoryAndClearsIt() {
        SousuoshouyeActivity a = start(SousuoshouyeActivity.class, "number", "1");
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.search_edit));
        // Searching with an empty box must raise the toast checked below rather than finish.
        a.findViewById(R.id.tv_search).performClick();
        Server.waitFor(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) a.findViewById(R.id.search_edit)).setText("悉尼");
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.search_edit));
        // With text entered, the same button must finish with the place, store nation, province
        // and city, and broadcast "shuaxin".
        a.findViewById(R.id.tv_search).performClick();
        assertEquals("悉尼", result(a));
        assertEquals("澳大利亚", pref("nation"));
        assertEquals("新南威尔士州", pref("province"));
        assertEquals("悉尼", pref("city"));
        assertTrue(broadcast("shuaxin"));

        // The next visit shows the history; a chip searches again.
        SousuoshouyeActivity b = start(SousuoshouyeActivity.class, "number", "1");
        // A new screen opened in the same mode shows the earlier query as a single history chip.
        ViewGroup history = (ViewGroup) b.findViewById(R.id.history_gridView);
        assertEquals(Collections.singletonList("悉尼"), texts(history));
        history.getChildAt(0).findViewById(R.id.textView).performClick();
        assertEquals("悉尼", result(b));

        SousuoshouyeActivity c = start(SousuoshouyeActivity.class, "number", "1");
        // The delete icon opens a confirmation dialog; its dialog_call button clears the history.
        // The check runs on this screen and on a fresh one started without extras.
        c.findViewById(R.id.shanchuImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call).performClick();
        assertEquals(0, ((ViewGroup) c.findViewById(R.id.history_gridView)).getChildCount());
        assertEquals(0, ((ViewGroup) start(SousuoshouyeActivity.class).findViewById(R.id.history_gridView)).getChildCount());
    }

    @Test
    public void secondHandSearchListsMatchingPostsPageByPageAndOpensOne() {
        // Twelve matching posts make two pages, 10 on the first load and the last 2 after pulling
        // from the end. Their createDate seconds run from 10 to 21, so every post has a distinct
        // time.
        for (int i = 0; i < 12; i++) {
            server.db.insert(PlaceApi.LIFE_POSTS, StubServer.map("memberId", 1, "lifeType", "2", "title", "落地台灯" + i,
                    "content", "", "nation", "澳大利亚", "province", "维多利亚州", "city", "墨尔本",
                    "createDate", "2026-12-01 10:00:" + (10 + i), "vStatus", "1", "viewNum", 0));
        }
        SousuoActivity a = start(SousuoActivity.class, "number", "2");
        enter(a, "落地台灯");
        // In mode "2", Enter opens SousuoListActivity and passes the query as "sousuo".
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SousuoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("落地台灯", next.getStringExtra("sousuo"));

        // Built from the captured intent, so the list screen sees exactly the extras the search
        // screen sent.
        SousuoListActivity list = Robolectric.buildActivity(SousuoListActivity.class, next).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        Server.waitFor(() -> rows.getAdapter().getCount() == 10);
        ((PullToRefreshScrollView) list.findViewById(R.id.pullto)).performPullFromEnd();
        Server.waitFor(() -> rows.getAdapter().getCount() == 12);

        // The row for position 11, the last post, is built straight from the adapter rather than
        // from the laid-out list.
        View row = rows.getAdapter().getView(11, null, rows);
        row.findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ShfwXqActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("lifeId").length() > 0);
        // The detail screen gets type "2", the lifeType given to every inserted post.
        assertEquals("2", detail.getStringExtra("type"));
        // The search is kept in this mode's history.
        assertEquals(Collections.singletonList("落地台灯"), texts((ViewGroup) start(SousuoActivity.class, "number", "2").findViewById(R.id.history_gridView)));
    }

    @Test
    public void butlerSearchListsMatchingButlersAndOpensOne() {
        // Mode "1" routes Enter to SousuoGuanJiactivity instead of the post list.
        SousuoActivity a = start(SousuoActivity.class, "number", "1");
        enter(a, "管家");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SousuoGuanJiactivity.class.getName(), next.getComponent().getClassName());

        SousuoGuanJiactivity list = Robolectric.buildActivity(SousuoGuanJiactivity.class, next).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        // Nothing is inserted, so a match must come from the seed rows.
        Server.waitFor(() -> rows.getAdapter().getCount() > 0);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ShfwXqActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("lifeId").length() > 0);
    }

    @Test
    public void placeSearchListsTheRentalsThereAndOpensOne() {
        SousuoshouyeListActivity a = start(SousuoshouyeListActivity.class, "sousuo", "墨尔本", "number", "1");
        final ListView rentals = (ListView) a.findViewById(R.id.listView);
        Server.waitFor(() -> rentals.getAdapter().getCount() > 0);
        // performItemClick with a null view and position 0 fires the list's item-click listener
        // for the first rental.
        rentals.performItemClick(null, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ZhizuXqActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("houseOwnerd").length() > 0);
    }

    @Test
    public void bedSearchListsTheMatchingBedsAndOpensOne() {
        // Mode "2" with the same place lists beds, and the first one must open MinsuXqActivity.
        Sousuoshouye2ListActivity b = start(Sousuoshouye2ListActivity.class, "sousuo", "墨尔本", "number", "2");
        final ListView beds = (ListView) b.findViewById(R.id.listView);
        Server.waitFor(() -> beds.getAdapter().getCount() > 0);
        beds.performItemClick(null, 0, 0);
        Intent detail = shadowOf(b).getNextStartedActivity();
        assertEquals(MinsuXqActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("houseOwnerd").length() > 0);
    }
}
