/*
 * Robolectric tests that drive the app's home screens against the HTTP server that Server.start
 * returns, and check both what the screens show and the rows that server keeps in its tables. The
 * helpers set the shared-preference keys the screens read (access_id and the place keys) and log
 * in by posting to the authorize endpoint. They also fetch the expected list titles straight from
 * the server with the place the preferences hold, so a screen is compared with the server's answer
 * rather than with a fixed list. Waits poll through Server.waitFor, and click idles the main
 * looper around each tap so queued work runs before assertions. Preferences and server rows set
 * earlier in a test stay in place for its later steps, so the order of pref, login and activity
 * setup matters.
 */
package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.Home1Fragment;
import com.dalvirex.dahaiqqz.activity.Home3Fragment;
import com.dalvirex.dahaiqqz.activity.home.LandlordHostingActivity;
import com.dalvirex.dahaiqqz.activity.home.LandlordHostingSucceedActivity;
import com.dalvirex.dahaiqqz.activity.home.DingweiActivity;
import com.dalvirex.dahaiqqz.activity.home.LeaveUnusedActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoshouyeActivity;
import com.dalvirex.dahaiqqz.activity.my.MyfbDjjlActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXq1Activity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.fragment.FindHomeFragment;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.ImageViewActivity;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the rentals tabs, the hosting forms, the rental detail with the owner's actions, second-hand, pictures. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The tests read and change tables through this field while the helpers reach the server
     * through server(), so both must lead to the same data for the before and after counts to
     * agree.
     */
    private StubServer server;

    /**
     * Runs before each test, so the field is set before any test body inserts rows or reads tables
     * through it.
     */
    @Before
    public void setUp() {
        server = Server.start();
    }

    // ---- helpers ----

    private static Context app() {
        // Robolectric's application context, shared by the preference helpers, the broadcasts, the
        // intents and the clipboard checks.
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Writes through SharePreferenceUtil into the same preferences the screens use, so a value set
     * here is what an activity built afterwards finds.
     */
    private static void pref(String key, String value) {
        SharePreferenceUtil.setSharedStringData(app(), key, value);
    }

    private static String prefOf(String key) {
        return SharePreferenceUtil.getSharedStringData(app(), key);
    }

    /**
     * Form values carry Chinese place names and emails, which must be percent-encoded as UTF-8; a
     * space, for instance, becomes "+". The checked exception is rethrown as an AssertionError so
     * callers need no throws clause.
     */
    private static String enc(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a form to the stand-in server and returns its answer. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String path, String form) {
        // The path is appended to baseUrl() as given, so callers pass it without a leading slash.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            // Turning on output makes HttpURLConnection send the body as a POST.
            c.setDoOutput(true);
            // The try-with-resources closes the body stream before the answer is read, which ends
            // the request.
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes("UTF-8"));
            }
            // Gson reads the JSON into nested maps and lists, with numbers as doubles, so callers
            // cast each level themselves.
            return new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), Map.class);
        } catch (Exception e) {
            // Any network or parse failure fails the calling test at once instead of returning
            // null.
            throw new AssertionError(e);
        }
    }

    /** Logs the member in on the server and stores the access_id as the login screen does. */
    @SuppressWarnings("unchecked")
    static String login(String email) {
        // Every account here logs in with the same fixed password, and only the email chooses the
        // member.
        Map<String, Object> answer = post("tenement/api/authorize", "email=" + enc(email) + "&password=123456");
        // The token sits inside the answer's "result" object; a refused login leaves "result"
        // without it and the cast or lookup fails the test.
        String access = (String) ((Map<String, Object>) answer.get("result")).get("access_id");
        // The screens look for this key to decide whether a member is logged in; tests that act as
        // a visitor set it to "" instead.
        pref("access_id", access);
        return access;
    }

    private static StubServer server() {
        // Calls Server.start() on each use, so static helpers can reach the server without the
        // instance field.
        return Server.start();
    }

    /** Stores Melbourne as the chosen city, as a geocode of it does. */
    private static void inMelbourne() {
        // Sets city1 as well as the nation, province and city keys that rentals() reads, so a
        // screen and the expected list use the same place.
        pref("city1", "墨尔本");
        pref("nation", "澳大利亚");
        pref("province", "维多利亚州");
        pref("city", "墨尔本");
    }

    /** The home tabs load on the system's connectivity broadcast, which a device sends once they listen. */
    private static <T extends Activity> T connected(T activity) {
        // Sends the platform's connectivity action by hand, then idles the main looper so
        // registered receivers run and start their requests before the test goes on.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Main1Activity, which opens on its first tab, MainFragment. */
    static FragmentActivity mainTab() {
        // setup() creates, starts and resumes the activity; the broadcast comes after that so the
        // tab's receiver is already listening.
        return connected(Robolectric.buildActivity(Main1Activity.class).setup().get());
    }

    private static void click(View view) {
        // Idling first lets pending layout and listener work settle; idling after runs whatever
        // the click posted, such as a started activity or a toast.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void waitForToast(final String text) {
        try {
            // Polls until the latest toast shows exactly this text.
            Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // On a timed-out wait, the equality is asserted again so the failure names the
            // expected and the actual toast instead of a bare timeout.
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * getNextStartedActivity removes each intent it returns, so every poll takes one intent off
     * the queue and intents for other classes are lost. The one-element array lets the lambda hand
     * the match back, since a lambda can only capture effectively final locals.
     */
    static Intent waitForStart(final Activity activity, final Class<?> target) {
        final Intent[] found = new Intent[1];
        Server.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Builds each row through the adapter with no recycled view and reads its R.id.title text, so
     * it works for any list whose rows hold that id; an empty adapter gives an empty list.
     */
    static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    /**
     * Waits for an adapter with exactly count rows, not at least count, so a list that overshoots
     * also fails.
     */
    static ListView waitForRows(final View root, final int count) {
        final ListView list = root.findViewById(R.id.listView);
        try {
            Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        } catch (AssertionError e) {
            // After a timed-out wait, reports -1 when no adapter was ever set, which tells a list
            // that never loaded from one with the wrong number of rows.
            assertEquals("rows", count, list.getAdapter() == null ? -1 : list.getAdapter().getCount());
        }
        return list;
    }

    /** The titles of the first page of rentals that the server lists for the stored place and this type. */
    @SuppressWarnings("unchecked")
    private static List<String> rentals(String type) {
        // Reads the three place keys at call time, so it must run after the preferences hold the
        // place the screen uses. An empty type is sent as an empty rentType, which the tests use
        // for the unfiltered list. Only page 1 of size 10 comes back, so at most ten titles.
        String form = "nation=" + enc(prefOf("nation")) + "&province=" + enc(prefOf("province")) + "&city=" + enc(prefOf("city"))
                + "&pageNumber=1&pageSize=10&searchName=&rentType=" + enc(type);
        List<String> out = new ArrayList<>();
        // The server's "result" is a list of row maps, and only each row's title is kept, in the
        // server's order.
        for (Map<String, Object> row : (List<Map<String, Object>>) post("tenement/api/main/getHousingOwnerInfoList", form).get("result")) {
            out.add((String) row.get("title"));
        }
        return out;
    }

    /** Waits until the list shows exactly these titles. */
    private static ListView waitForTitles(final View root, final List<String> expected) {
        // Waiting on the row count first makes sure the titles are read from a filled list. The
        // comparison is of ordered lists, so the screen must keep the server's order too.
        ListView list = waitForRows(root, expected.size());
        assertEquals(expected, titles(list));
        return list;
    }

    /** A small picture file, as the album returns. */
    private static String photo() {
        // Each call makes a new temporary file, so two calls give two different paths.
        try {
            File f = File.createTempFile("home", ".png");
            // A 4 by 4 ARGB bitmap written as PNG at quality 100 gives a real, decodable image
            // file.
            Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            try (FileOutputStream o = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            return f.getAbsolutePath();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The album screen's answer: result 111 with the add slot and the chosen paths under "list". */
    private static Intent albumAnswer(String... paths) {
        // The list starts with an empty string for the add slot, followed by the chosen paths:
        // albumAnswer(p) gives ["", p], the same shape the album screen's own test expects under
        // "list".
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        list.addAll(Arrays.asList(paths));
        return new Intent().putStringArrayListExtra("list", list);
    }

    static Fragment host(FragmentActivity activity, Fragment fragment) {
        // commitNow attaches the fragment synchronously under the activity's content view, and the
        // looper idle then runs the work its view setup posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /**
     * Returns true on the first favourite row of this member whose type and itemId both match
     * through Store.same, and false when none do, including when the member has no favourites.
     */
    private static boolean favourite(Object member, String type, Object item) {
        for (Map<String, Object> f : server().db.findAll("favourites", "memberId", member)) {
            if (Store.same(f.get("type"), type) && Store.same(f.get("itemId"), item)) {
                return true;
            }
        }
        return false;
    }

    private static int hostings() {
        // The row count of the hostings table; tests take it before a submit and compare it after.
        return server().db.table("hostings").size();
    }

    // ---- jobs ----

    /** Main1Activity's first tab (MainFragment) geocodes the stored city, lists its rentals by type, pages on pull-up and opens a rental. */
    @Test
    public void mainTabListsTheCitysRentalsByTypeAndOpensOne() {
        // An empty access_id makes the tab load as a visitor, and an empty nation lets the next
        // wait prove the tab filled the place in from city1.
        pref("access_id", "");
        pref("nation", "");
        pref("city1", "墨尔本");
        FragmentActivity main = mainTab();
        // The expected titles are fetched only after nation is set, because rentals() reads it.
        Server.waitFor(() -> !prefOf("nation").isEmpty());
        ListView list = waitForTitles(main.getWindow().getDecorView(), rentals(""));
        assertEquals("澳大利亚", SharePreferenceUtil.getSharedStringData(app(), "nation"));
        assertEquals("墨尔本", SharePreferenceUtil.getSharedStringData(app(), "city"));
        assertTrue(titles(list).containsAll(Arrays.asList("墨尔本市中心两居室公寓", "南岸联排三居室")));
        assertFalse(titles(list).contains("奥克兰市区日租公寓"));
        // The banner view's first child is its ViewPager, and two pages mean the banner answer has
        // arrived.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientbanner)).getChildAt(0);
        Server.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        click(main.findViewById(R.id.tv_hezu));
        // After the tab switch, the expected titles come from the server with the rent type "别墅".
        list = waitForTitles(main.getWindow().getDecorView(), rentals("别墅"));
        assertTrue(titles(list).contains("卡尔顿独立屋单间出租"));
        assertFalse(titles(list).contains("南岸联排三居室"));

        // performItemClick gets a null view and uses the row's index as both position and id; the
        // started detail then carries that rental's id, "2", under houseOwnerd.
        int carlton = titles(list).indexOf("卡尔顿独立屋单间出租");
        list.performItemClick(null, carlton, carlton);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhizuXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("houseOwnerd"));
    }

    /** A pull-up asks for the next page and appends it. */
    @Test
    public void pullUpAppendsTheNextPage() {
        // A place of its own, so the only rentals listed here are the twelve inserted below.
        pref("city1", "吉朗");
        pref("nation", "澳大利亚");
        pref("province", "维多利亚州");
        pref("city", "吉朗");
        // Twelve rows against a page size of 10 leave two for the second page.
        for (int i = 0; i < 12; i++) {
            // The minute digit is i % 10, so rows 10 and 11 repeat the digits of rows 0 and 1.
            server.db.insert("houses", StubServer.map("memberId", 2, "status", "2", "title", "吉朗房源" + i,
                    "nation", "澳大利亚", "province", "维多利亚州", "city", "吉朗", "updateDate", "2026-11-01 00:0" + (i % 10)));
        }
        FragmentActivity main = mainTab();
        waitForRows(main.getWindow().getDecorView(), 10);
        // The banner's answer reloads page 1 once more: let that answer come in first.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientbanner)).getChildAt(0);
        Server.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // A fixed half-second wait gives a second load of page 1 time to land, and the list is
        // checked for ten rows again before pulling, so that load cannot overwrite the appended
        // page.
        final long settled = System.currentTimeMillis() + 500;
        Server.waitFor(() -> System.currentTimeMillis() > settled);
        waitForRows(main.getWindow().getDecorView(), 10);
        PullToRefreshBase<?> pull = main.findViewById(R.id.pullto1);
        // A pull from the end asks for page 2, and the list is expected to grow from 10 rows to
        // 12.
        pull.performPullFromEnd();
        waitForRows(main.getWindow().getDecorView(), 12);
    }

    /** The inline hosting form: login first, each empty field refused, then stored and reset. */
    @Test
    public void hostingFormOnTheMainTab() {
        // As a visitor with a place stored, submitting the inline form opens LoginActivity instead
        // of sending anything.
        pref("access_id", "");
        inMelbourne();
        FragmentActivity out = mainTab();
        click(out.findViewById(R.id.tv_submit));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login("demo@example.com");
        // A second activity is built after login, and the steps below use it rather than the
        // visitor one.
        FragmentActivity main = mainTab();
        click(main.findViewById(R.id.iv_homeimage));
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumPhotoBaseActivity.class.getName(), album.getComponent().getClassName());
        int before = hostings();
        click(main.findViewById(R.id.tv_submit));
        // With no picture chosen, the photo check fires first, before any text field is looked at.
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        // Delivers the album's answer with result code 111 to the activity that started the album.
        shadowOf(main).receiveResult(album, 111, albumAnswer(photo()));

        ((EditText) main.findViewById(R.id.et_miaoshu)).setText("两居室，近电车");
        // The fields are checked in a fixed order, so each submit reports the first empty one: the
        // contact, then the WeChat-or-email field.
        click(main.findViewById(R.id.tv_submit));
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.et_name)).setText("李先生");
        ((EditText) main.findViewById(R.id.et_phone)).setText("0400000000");
        click(main.findViewById(R.id.tv_submit));
        assertEquals("请输入微信或邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(before, hostings());

        ((EditText) main.findViewById(R.id.et_weixin)).setText("wx_li");
        click(main.findViewById(R.id.tv_submit));
        waitForToast("发布成功");
        assertEquals(before + 1, hostings());
        // Relies on the new row being appended, so it sits at index before in the table's list.
        Map<String, Object> stored = server.db.table("hostings").get(before);
        assertEquals("李先生", stored.get("contact"));
        // The one chosen photo travels with the add slot as two entries, and the server keeps
        // both.
        assertEquals(2, ((List<?>) stored.get("images")).size());
        // A successful submit resets the form, emptying the description field.
        assertEquals("", ((EditText) main.findViewById(R.id.et_miaoshu)).getText().toString());
    }

    /** Home1Fragment's form sends the same request. */
    @Test
    public void hostingFormTab() {
        login("demo@example.com");
        // A bare FragmentActivity is enough to host the form, and the album result is delivered to
        // that activity, which passes it on to the fragment.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Home1Fragment form = (Home1Fragment) host(activity, new Home1Fragment());
        View v = form.getView();
        click(v.findViewById(R.id.iv_homeimage));
        Intent album = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(album, 111, albumAnswer(photo(), photo()));
        ((EditText) v.findViewById(R.id.et_miaoshu)).setText("别墅托管");
        ((EditText) v.findViewById(R.id.et_name)).setText("赵女士");
        ((EditText) v.findViewById(R.id.et_phone)).setText("0411111111");
        ((EditText) v.findViewById(R.id.et_weixin)).setText("zhao@example.com");
        int before = hostings();
        click(v.findViewById(R.id.tv_submit));
        waitForToast("发布成功");
        assertEquals(before + 1, hostings());
        // Two photos go in, and the stored row holds two images.
        assertEquals(2, ((List<?>) server.db.table("hostings").get(before).get("images")).size());
    }

    /** MainActivity's home tab (HomeFragment): banner, the city's rentals, the B&B tab, the search bar. */
    @Test
    public void mainActivityHomeShowsBannerRentalsAndBeds() {
        inMelbourne();
        // A second connectivity broadcast before the banners answer asks for them once more.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This manual broadcast comes before the one connected() sends, so the tab asks for the
        // banners twice, as the comment above describes.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        connected(main);
        click(main.findViewById(R.id.main_radiobtn_home));
        View home = main.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView();
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        // The banner count is checked once, after a fixed half-second wait, rather than polled, so
        // it must already be 2 once the repeated request has answered.
        long end = System.currentTimeMillis() + 500;
        Server.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(2, banner.getAdapter().getCount());
        // The rentals list sits inside container_linear2, so the search for listView starts there
        // rather than at the whole home view.
        ListView list = waitForTitles(home.findViewById(R.id.container_linear2), rentals(""));
        assertTrue(titles(list).contains("南岸联排三居室"));
        click(home.findViewById(R.id.sousuoText));
        assertEquals(SousuoshouyeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(home.findViewById(R.id.kcBtn3));
        // Keeps the last Home3Fragment the fragment manager lists, which the B&B button is
        // expected to have shown.
        Fragment beds = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Home3Fragment) {
                beds = f;
            }
        }
        assertTrue(beds.isVisible());
        // The B&B list for the stored city has two rows, and its first title is checked to confirm
        // the order.
        ListView bedList = waitForRows(beds.getView(), 2);
        assertEquals("墨尔本花园民宿单间", titles(bedList).get(0));
    }

    /** A visitor's detail page; login asked for contacts and favourites; favourite stored and removed; share; dial; copy. */
    @Test
    public void rentalDetailFavouriteShareAndContact() {
        pref("access_id", "");
        // Rental 3 is opened as a visitor, with its id passed under houseOwnerd.
        Intent open = new Intent(app(), ZhizuXqActivity.class).putExtra("houseOwnerd", "3");
        ZhizuXqActivity xq = Robolectric.buildActivity(ZhizuXqActivity.class, open).setup().get();
        Server.waitFor(() -> "南岸联排三居室".equals(((TextView) xq.findViewById(R.id.title)).getText().toString()));
        // The price text keeps a trailing space, and the address joins its parts with two spaces,
        // so both are compared exactly.
        assertEquals("680 ", ((TextView) xq.findViewById(R.id.price)).getText().toString());
        assertEquals("3卧2卫", ((TextView) xq.findViewById(R.id.tv_huxing)).getText().toString());
        assertEquals("澳大利亚  墨尔本  Southbank  8 City Rd", ((TextView) xq.findViewById(R.id.tv_fydz)).getText().toString());
        // The grid of this rental holds five entries.
        assertEquals(5, ((AdapterView<?>) xq.findViewById(R.id.gridView)).getAdapter().getCount());
        // For a visitor, tv_denglu is shown; both it and the favourite box lead to LoginActivity.
        assertEquals(View.VISIBLE, xq.findViewById(R.id.tv_denglu).getVisibility());
        click(xq.findViewById(R.id.scImg));
        assertEquals(LoginActivity.class.getName(), shadowOf(xq).getNextStartedActivity().getComponent().getClassName());
        click(xq.findViewById(R.id.tv_denglu));
        assertEquals(LoginActivity.class.getName(), shadowOf(xq).getNextStartedActivity().getComponent().getClassName());
        // Finishing the visitor's screen before login keeps its intents out of the logged-in part
        // below.
        xq.finish();

        login("demo@example.com");
        ZhizuXqActivity in = Robolectric.buildActivity(ZhizuXqActivity.class, open).setup().get();
        // Waiting for the WeChat id to show confirms that the logged-in page has loaded the
        // owner's contacts.
        Server.waitFor(() -> "wx_house3".equals(((TextView) in.findViewById(R.id.tv_wx)).getText().toString()));
        CheckBox favourite = in.findViewById(R.id.scImg);
        assertFalse(favourite.isChecked());
        // performClick toggles the CheckBox directly; the first click stores favourite type "2"
        // for item 3 under member 1, and the second removes it.
        favourite.performClick();
        waitForToast("收藏成功");
        assertTrue(favourite(1, "2", 3));
        favourite.performClick();
        waitForToast("取消成功");
        assertFalse(favourite(1, "2", 3));

        click(in.findViewById(R.id.shareImg));
        // The share board is the latest dialog, and choosing its first item produces the success
        // toast.
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        shadowOf(board).clickOnItem(0);
        waitForToast("分享成功啦");

        click(in.findViewById(R.id.callPhone));
        // Calling opens the dialer with a tel: URI rather than placing the call.
        Intent dial = shadowOf(in).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0412345673", dial.getDataString());
        // Each copy button puts one contact into the system clipboard: first the WeChat id, then
        // the email.
        click(in.findViewById(R.id.fuzhiText1));
        assertEquals("wx_house3", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(in.findViewById(R.id.fuzhiText2));
        assertEquals("house3@example.com", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** The owner refreshes and takes down a listing, which leaves the list. */
    @Test
    public void ownerRefreshesAndTakesDown() {
        inMelbourne();
        login("demo@example.com");
        // The row is owned by member 1, the member whose owner-only views appear once this login
        // is stored, and it is listed in the city inMelbourne stores.
        Map<String, Object> mine = server.db.insert("houses", StubServer.map("memberId", 1, "status", "2", "title", "我的墨尔本房源",
                "nation", "澳大利亚", "province", "维多利亚州", "city", "墨尔本", "updateDate", "2026-01-01 00:00:00"));
        String id = String.valueOf(mine.get("id"));
        ZhizuXqActivity xq = Robolectric.buildActivity(ZhizuXqActivity.class,
                new Intent(app(), ZhizuXqActivity.class).putExtra("houseOwnerd", id)).setup().get();
        // For the owner, bottom1 shows and the visitor's bottom bar is gone.
        Server.waitFor(() -> xq.findViewById(R.id.bottom1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, xq.findViewById(R.id.bottom).getVisibility());

        click(xq.findViewById(R.id.quedingBtn3));
        Intent records = shadowOf(xq).getNextStartedActivity();
        assertEquals(MyfbDjjlActivity.class.getName(), records.getComponent().getClassName());
        // The records screen gets the listing id under houseId.
        assertEquals(id, records.getStringExtra("houseId"));

        click(xq.findViewById(R.id.tv_shuaxin));
        waitForToast("刷新成功");
        // Reads the map that insert returned, so the refresh shows up only if the server keeps and
        // updates that same map. The timestamps use a fixed-width year-month-day
        // hour:minute:second form, so string order matches time order.
        assertTrue(String.valueOf(mine.get("updateDate")).compareTo("2026-01-01 00:00:00") > 0);

        click(xq.findViewById(R.id.quedingBtn1));
        waitForToast("下架成功");
        // A successful takedown closes the detail screen.
        assertTrue(xq.isFinishing());
        FindHomeFragment all = new FindHomeFragment();
        // An empty Bundle leaves index at getInt's default of 0, the unfiltered type, so the list
        // matches rentals("").
        all.setArguments(new Bundle());
        host(Robolectric.buildActivity(FragmentActivity.class).setup().get(), all);
        ListView list = waitForTitles(all.getView(), rentals(""));
        assertFalse(titles(list).contains("我的墨尔本房源"));
        assertTrue(titles(list).contains("南岸联排三居室"));
    }

    /** The landlord's hosting screen stores the form and opens the success page. */
    @Test
    public void landlordHostingOpensTheSuccessPage() {
        String access = login("demo@example.com");
        LandlordHostingActivity hosting = Robolectric.buildActivity(LandlordHostingActivity.class).setup().get();
        click(hosting.findViewById(R.id.tv_submit));
        // With the form empty, the description check fires first.
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        click(hosting.findViewById(R.id.jiedaoBtn));
        Intent album = shadowOf(hosting).getNextStartedActivity();
        shadowOf(hosting).receiveResult(album, 111, albumAnswer(photo()));
        // Once a photo comes back, the upload button's label changes to show it is done.
        assertEquals("已上传", ((TextView) hosting.findViewById(R.id.jiedaoBtn)).getText().toString());
        ((EditText) hosting.findViewById(R.id.et_miaoshu)).setText("联排托管");
        ((EditText) hosting.findViewById(R.id.et_name)).setText("孙先生");
        ((EditText) hosting.findViewById(R.id.et_phone)).setText("0422222222");
        ((EditText) hosting.findViewById(R.id.et_weixin)).setText("wx_sun");
        int before = hostings();
        // A refused form closes the loading dialog.
        pref("access_id", "expired");
        click(hosting.findViewById(R.id.tv_submit));
        waitForToast("请先登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pref("access_id", access);
        click(hosting.findViewById(R.id.tv_submit));
        // With the real token restored, the success screen opens, one hosting is stored and the
        // form screen finishes.
        waitForStart(hosting, LandlordHostingSucceedActivity.class);
        assertEquals(before + 1, hostings());
        assertTrue(hosting.isFinishing());
    }

    /** The second-hand grid of the stored city, a page more at its end, a post opened, an address searched. */
    @Test
    public void leaveUnusedListsLoadsMoreOpensAndSearches() {
        // Only nation, province and city are set here; city1 is left for the search and the picker
        // below to set.
        pref("nation", "澳大利亚");
        pref("province", "维多利亚州");
        pref("city", "吉朗");
        // Eleven posts with lifeType "2" give a full first page of ten and one more. Only row 0
        // gets the distinct title that the search below narrows to, and createDate's day of the
        // month is 10 + i.
        for (int i = 0; i < 11; i++) {
            server.db.insert("lifePosts", StubServer.map("memberId", 2, "lifeType", "2", "title", i == 0 ? "墨尔本搬来的沙发" : "吉朗闲置" + i,
                    "content", "", "images", new ArrayList<String>(), "nation", "澳大利亚", "province", "维多利亚州", "city", "吉朗",
                    "createDate", "2026-10-" + (10 + i) + " 10:00:00"));
        }
        LeaveUnusedActivity leave = Robolectric.buildActivity(LeaveUnusedActivity.class).setup().get();
        RecyclerView grid = leave.findViewById(R.id.rv);
        Server.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // Scrolling to the tenth item, the end of the first page, loads the next page, which
        // brings the grid to 11.
        grid.scrollToPosition(9);
        Server.waitFor(() -> grid.getAdapter().getItemCount() == 11);

        // Scrolling back and idling binds position 0 again, so its view holder can be found and
        // clicked.
        grid.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(leave).getNextStartedActivity();
        assertEquals(ShfwXqActivity.class.getName(), open.getComponent().getClassName());
        // The opened post carries the post's lifeType "2" under type.
        assertEquals("2", open.getStringExtra("type"));

        EditText search = leave.findViewById(R.id.search_edit1);
        search.setText("墨尔本");
        // Fires the field's editor action listener with action code 4, as the keyboard's action
        // key would.
        search.onEditorAction(4);
        Server.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // A search also stores the searched text as city1.
        assertEquals("墨尔本", SharePreferenceUtil.getSharedStringData(app(), "city1"));

        click(leave.findViewById(R.id.dingweiText));
        Intent picker = shadowOf(leave).getNextStartedActivity();
        assertEquals(DingweiActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer, result code 2 with address1, becomes the new city1.
        shadowOf(leave).receiveResult(picker, 2, new Intent().putExtra("address1", "奥克兰"));
        Server.waitFor(() -> "奥克兰".equals(SharePreferenceUtil.getSharedStringData(app(), "city1")));
    }

    /** FindHomeFragment lists the rentals of its index's type. */
    @Test
    public void findHomeListsEachType() {
        inMelbourne();
        // The array index matches the fragment's "index" argument, so entry i is the rent type
        // that fragment i lists.
        String[] types = {"", "整租", "合租", "日租", "短租"};
        // Checks first that the server really filters by type, so the loop cannot pass on lists
        // that are all the same.
        assertTrue(rentals("短租").contains("墨尔本大学旁短租公寓"));
        assertFalse(rentals("短租").contains("墨尔本市中心两居室公寓"));
        for (int index = 0; index < types.length; index++) {
            // A new host activity and fragment for each index, so no list carries over between
            // types.
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FindHomeFragment find = new FindHomeFragment();
            Bundle args = new Bundle();
            args.putInt("index", index);
            find.setArguments(args);
            host(activity, find);
            waitForTitles(find.getView(), rentals(types[index]));
        }
    }

    /** A list answer that can't be read closes FindHomeFragment's loading dialog. */
    @Test
    public void findHomeClosesItsDialogWhenTheListFails() {
        pref("nation", "澳大利亚");
        pref("province", "塔斯马尼亚州");
        pref("city", "霍巴特");
        // A title given as a nested map instead of a string makes the list answer unreadable for
        // the screen, in a place no other row uses.
        Map<String, Object> unreadable = server.db.insert("houses", StubServer.map("status", "2", "nation", "澳大利亚",
                "province", "塔斯马尼亚州", "city", "霍巴特", "title", StubServer.map("zh", "坏数据")));
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FindHomeFragment find = new FindHomeFragment();
            find.setArguments(new Bundle());
            host(activity, find);
            Server.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The finally block removes the row even when the wait fails, so later lists of the
            // server are not broken by it.
            server.db.remove("houses", unreadable);
        }
    }

    /** ZhizuXq1Activity, started with houseOwnerd, shows the same detail. */
    @Test
    public void olderDetailShowsTheRental() {
        pref("access_id", "");
        ZhizuXq1Activity xq = Robolectric.buildActivity(ZhizuXq1Activity.class,
                new Intent(app(), ZhizuXq1Activity.class).putExtra("houseOwnerd", "2")).setup().get();
        // The older detail screen takes the same houseOwnerd extra and shows rental 2 with its
        // unit and rent-way labels.
        Server.waitFor(() -> "卡尔顿独立屋单间出租".equals(((TextView) xq.findViewById(R.id.title)).getText().toString()));
        assertEquals("澳元 / 周", ((TextView) xq.findViewById(R.id.danwei)).getText().toString());
        assertEquals("合租", ((TextView) xq.findViewById(R.id.tv_czfs)).getText().toString());
    }

    /** Only the owner may refresh or take down a listing; the server refuses the others and keeps it listed. */
    @Test
    public void ownerActionsAreRefusedToOthers() {
        String access = login("demo@example.com");
        final List<BaseBean> answers = new ArrayList<>();
        // The callback collects each answer from success; onFaild fails the test, so a network
        // failure cannot pass as a refusal.
        MainPre pre = new MainPre(new GActivityCallback() {
            @Override
            public void success(Object obj, int requestCode) {
                answers.add((BaseBean) obj);
            }

            @Override
            public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
                throw new AssertionError(ex);
            }

            @Override
            public void onResult(int resultCode, Object... obj) {
            }

            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFinish() {
            }
        });
        // Rental 3 belongs to another member, so both the takedown and the refresh come back
        // refused with the not-your-listing message.
        pre.getzhizuxiajia(access, "3");
        pre.getshuaxin(access, "3");
        Server.waitFor(() -> answers.size() == 2);
        for (BaseBean answer : answers) {
            assertFalse(answer.isSuccess());
            assertEquals("不是您发布的房源", answer.getMsg());
        }
        // Status "2" is still stored for rental 3, so the refused takedown left it listed.
        assertEquals("2", server.db.byId("houses", 3).get("status"));
    }

    /** The picture viewers show the tapped picture and its place in the set. */
    @Test
    public void pictureViewersShowTheTappedPicture() {
        // Two image URLs under the server's files path; position 1 asks the viewer to open on the
        // second one.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.baseUrl() + "files/a.png", server.baseUrl() + "files/b.png"));
        Intent open = new Intent().putStringArrayListExtra("images", images).putExtra("imagePositionKey", 1)
                .putStringArrayListExtra("wenziList", new ArrayList<>(Arrays.asList("客厅", "卧室")));
        // The same intent is reused with setClass, so both viewers get identical extras.
        ImageView1Activity one = Robolectric.buildActivity(ImageView1Activity.class, open.setClass(app(), ImageView1Activity.class)).setup().get();
        assertEquals(1, ((ViewPager) one.findViewById(R.id.image_view_pager)).getCurrentItem());
        ImageViewActivity other = Robolectric.buildActivity(ImageViewActivity.class, open.setClass(app(), ImageViewActivity.class)).setup().get();
        assertEquals(1, ((ViewPager) other.findViewById(R.id.image_view_pager)).getCurrentItem());
    }

    /** The album screen adds the photos picked in the album and returns them with result 111 and "list". */
    @Test
    public void albumReturnsTheChosenPhotos() {
        Bundle data = new Bundle();
        // The list starts with only the empty add slot, and type "add" puts the screen in add
        // mode.
        data.putStringArrayList("albums", new ArrayList<>(Arrays.asList("")));
        data.putString("type", "add");
        AlbumPhotoBaseActivity album = Robolectric.buildActivity(AlbumPhotoBaseActivity.class,
                new Intent(app(), AlbumPhotoBaseActivity.class).putExtra("data", data)).setup().get();
        AdapterView<?> grid = album.findViewById(R.id.drag_girdview);
        // Tapping position 0, the add slot, starts the system picker.
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(album).getNextStartedActivity();
        assertNotNull(picker);
        String a = photo(), b = photo();
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("album.result", new ArrayList<>(Arrays.asList(a, b))));
        // The grid shows the add slot plus the two returned photos, 3 entries.
        assertEquals(3, grid.getAdapter().getCount());
        // The right title button returns result 111 with the whole list, add slot first, under
        // "list".
        click(album.findViewById(R.id.common_right_title));
        assertEquals(111, shadowOf(album).getResultCode());
        assertEquals(Arrays.asList("", a, b), shadowOf(album).getResultIntent().getStringArrayListExtra("list"));
    }
}
