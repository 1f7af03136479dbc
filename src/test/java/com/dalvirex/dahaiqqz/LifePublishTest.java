/*
 * Fills in the app's publish forms for life posts, second-hand, services, mutual help, roommates
 * and the gold-butler application, submits them against the local server from Server.start(), then
 * checks the rows kept in its "lifePosts" table, the uploaded picture bytes and the city list
 * queries. setUp inserts a member with a unique email and logs it in over HTTP, so newest(me,
 * type) finds just this test's posts. Pictures come back through album() as result 111, sub-screen
 * texts through subText, and the place either from a map or picker result or from a Sydney
 * location fix read through the SydneyGeocoder shadow. pause() is called before each repeated
 * publish tap.
 */
package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.fabu.FaBuMiaoshuActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuErshouActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuFuwuActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuGsActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuGuanJiaActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuZsyActivity;
import com.dalvirex.dahaiqqz.activity.home.DingweiActivity1;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.my.Home9Fragment;
import com.dalvirex.dahaiqqz.activity.my.MyFabuActivity;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dalvirex.dahaiqqz.activity.fabu.FabuSucceedActivity;
import com.dalvirex.dahaiqqz.activity.fabu.HouseRentActivity;
import com.dalvirex.dahaiqqz.gaodeditu.StoreAddressActivity1;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing life posts: second-hand, services, mutual help, roommates and the gold-butler application. */
@RunWith(RobolectricTestRunner.class)
public class LifePublishTest {

    /**
     * Rows read from server.db are the live records: after an edit, the map fetched before it
     * already shows the new title, and tests also put values into such maps to change server state
     * directly.
     */
    private StubServer server;
    /** This test's own member, logged in. */
    private Object me;

    /**
     * The nanoTime suffix makes the email unique, so the member and its posts never collide with
     * rows other tests leave on the shared server; the inserted id is kept as returned and
     * compared with Store.same.
     */
    @Before
    public void setUp() throws Exception {
        server = Server.start();
        String email = "pub" + System.nanoTime() + "@example.com";
        me = server.db.insert("members", StubServer.map("email", email, "password", "123456", "nickName", "发布人", "headImage", "")).get("id");
        login(email);
    }

    // ---- helpers ----

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String api, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "tenement/api/" + api).openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes("UTF-8"));
            }
            return new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), Map.class);
        } catch (Exception e) {
            // Any failure, including an HTTP error status that makes getInputStream throw, becomes
            // an AssertionError carrying the cause, so callers fail the test without declaring
            // checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Logs the member in on the server and stores the access_id as the login screen does. */
    @SuppressWarnings("unchecked")
    private String login(String email) throws Exception {
        Map<String, Object> answer = post("authorize", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=123456");
        // The server wraps its payload in "result"; the access_id stored here is what the app's
        // screens send as the logged-in member.
        String access = (String) ((Map<String, Object>) answer.get("result")).get("access_id");
        SharePreferenceUtil.setSharedStringData(app(), "access_id", access);
        return access;
    }

    /**
     * Idling before the click lets pending posted work such as result handling settle; idling
     * after runs the handlers the click posted.
     */
    private static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so comparisons never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Pictures as the album returns them (result 111, extra "list" with the "" slot first). */
    private static Intent album(int pictures) throws Exception {
        // Each bitmap is 40 pixels wide and 30 + i high, so with two pictures the files are 40x30
        // and 40x31 and their bytes differ, which lets the upload check tell them apart; list
        // index 0 is the empty slot and paths start at index 1.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(""));
        for (int i = 0; i < pictures; i++) {
            File file = File.createTempFile("life", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30 + i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            list.add(file.getPath());
        }
        return new Intent().putStringArrayListExtra("list", list);
    }

    /** Opens the album from the form and hands back new pictures. */
    private static Intent pickPhoto(Activity form, int id, int pictures) throws Exception {
        // Asserts that the tap opened the album screen, then delivers the pictures with result
        // code 111; the returned intent lets the test reach the files later.
        click(form, id);
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(AlbumPhotoBaseActivity.class.getName(), started.getComponent().getClassName());
        Intent picked = album(pictures);
        shadowOf(form).receiveResult(started, 111, picked);
        return picked;
    }

    /** Opens the sub-screen the click starts, types the text and hands its result back. */
    private static void subText(Activity form, int id, Class<? extends Activity> screen, String value, String counter) {
        // The counter is characters typed over the limit, for example "九成新书桌" has five characters
        // so a 40-character field shows "5/40". Tapping tv_ok must finish the sub-screen, and its
        // own result intent is handed to the form as RESULT_OK.
        click(form, id);
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity sub = Robolectric.buildActivity(screen, started).setup().get();
        type(sub, R.id.et_context, value);
        assertEquals(counter, text(sub, R.id.tv_count));
        click(sub, R.id.tv_ok);
        assertTrue(sub.isFinishing());
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, shadowOf(sub).getResultIntent());
    }

    /** The newest life post of the member and type on the server. */
    private Map<String, Object> newest(Object memberId, String lifeType) {
        // Keeps the row with the highest id among this member's rows of the type, comparing member
        // ids with Store.same; returns null when the member has none.
        Map<String, Object> found = null;
        for (Map<String, Object> p : server.db.findAll("lifePosts", "lifeType", lifeType))
            if (Store.same(p.get("memberId"), memberId) && (found == null
                    || ((Number) p.get("id")).longValue() > ((Number) found.get("id")).longValue())) found = p;
        return found;
    }

    /**
     * Reads the whole response in 4096-byte chunks; the loop stops as soon as read returns 0 or
     * -1.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }
    }

    /** Waits out the publish button's two-second guard against double taps. */
    private static void pause() throws InterruptedException {
        // A real sleep of 2100 ms, just over the two seconds the guard needs.
        Thread.sleep(2100);
    }

    /** The device's geocoder, naming the place of the fix (the location stand-in asks it). */
    @Implements(Geocoder.class)
    public static class SydneyGeocoder {
        /**
         * Reporting the geocoder as present lets code that checks Geocoder.isPresent go on to use
         * it.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults and always answers with the same single Sydney
         * address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setCountryName("澳大利亚");
            place.setAdminArea("新南威尔士州");
            place.setLocality("悉尼");
            place.setAddressLine(0, "George St 1, 悉尼, 新南威尔士州, 澳大利亚");
            return Collections.singletonList(place);
        }
    }

    /** A fix in Sydney as the device's last known location. */
    private static void inSydney() {
        // The fix is stamped with the current time and set as the last known GPS location on the
        // shadow LocationManager, where the app's location lookup can read it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.8688);
        fix.setLongitude(151.2093);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Waits until the form has its place from the fix and the server's geocoding (161). */
    private static void located(Activity form) {
        // hidMidCity is a private field of the form, read by reflection; the wait ends once it is
        // no longer empty.
        Server.waitFor(() -> !"".equals(ReflectionHelpers.getField(form, "hidMidCity")));
    }

    /**
     * If polling times out, assertEquals repeats the comparison so the failure shows the expected
     * text beside the latest toast instead of a bare timeout.
     */
    private static void waitForToast(String text) {
        try {
            Server.waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            assertEquals(text, toast());
        }
    }

    // ---- jobs ----

    @Test
    public void secondHandPostUploadsItsPicturesShowsInItsListAndIsEditedFromMyPosts() throws Exception {
        // Picking two pictures marks the picture button "已上传"; the first publish then fails on the
        // missing title before anything else is checked.
        FabuErshouActivity form = Robolectric.buildActivity(FabuErshouActivity.class).setup().get();
        Intent picked = pickPhoto(form, R.id.iv_zhizu, 2);
        assertEquals("已上传", text(form, R.id.iv_zhizu));
        pause();
        click(form, R.id.tv_fabu);
        assertEquals("请输入标题", toast());

        // Title and description are both entered on their own sub-screens; the counters prove the
        // typed text reached them ("实木书桌，可送货上门" is ten characters of 2000).
        subText(form, R.id.fangyuanEdit, HouseRentActivity.class, "九成新书桌", "5/40");
        subText(form, R.id.tv_miaoshu, FaBuMiaoshuActivity.class, "实木书桌，可送货上门", "10/2000");
        assertEquals("九成新书桌", text(form, R.id.fangyuanEdit));
        type(form, R.id.et_ershouphone, "0400111222");
        pause();
        click(form, R.id.tv_fabu);
        // With every field filled but no place yet, publishing is refused and no post of type "2"
        // exists for the member.
        assertEquals("定位成功才可发布", toast());
        assertEquals(null, newest(me, "2"));

        click(form, R.id.jiedaoText);
        Intent map = shadowOf(form).getNextStartedActivity();
        assertEquals(StoreAddressActivity1.class.getName(), map.getComponent().getClassName());
        // The map screen answers with result code 2; the extras carry coordinates as strings plus
        // street, city, state and country, and the street becomes the label at once.
        shadowOf(form).receiveResult(map, 2, new Intent().putExtra("lat", "-33.87").putExtra("lon", "151.21")
                .putExtra("address", "George St 200").putExtra("city", "悉尼").putExtra("sheng", "新南威尔士州").putExtra("guojia", "澳大利亚"));
        assertEquals("George St 200", text(form, R.id.jiedaoText));
        // The city field is filled asynchronously, so the test polls it before publishing.
        Server.waitFor(() -> "悉尼".equals(ReflectionHelpers.getField(form, "city")));
        // A picture that can no longer be read fails to upload: an error, and nothing is posted.
        new File(picked.getStringArrayListExtra("list").get(2)).delete();
        pause();
        click(form, R.id.tv_fabu);
        waitForToast("图片上传失败");
        assertEquals(null, newest(me, "2"));
        // Fresh pictures replace the set that held the deleted file, so the next publish can
        // upload both.
        picked = pickPhoto(form, R.id.iv_zhizu, 2);
        pause();
        click(form, R.id.tv_fabu);
        // A tap while the uploads are still being handed on starts no second post.
        pause();
        form.findViewById(R.id.tv_fabu).performClick();
        // The short sleeps give the first tap's upload work time to run before the test waits for
        // the form to finish and reads the success screen.
        Thread.sleep(500);
        Server.waitFor(() -> form.isFinishing());
        assertEquals(FabuSucceedActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // Exactly one post for the member shows both that the failed upload posted nothing and
        // that the second tap started no second post.
        assertEquals(1, server.db.findAll("lifePosts", "memberId", me).size());

        Map<String, Object> p = newest(me, "2");
        assertEquals("九成新书桌", p.get("title"));
        assertEquals("悉尼", p.get("hidCity"));
        assertEquals("澳大利亚", p.get("nation"));
        List<?> images = new ArrayList<>((List<?>) p.get("images"));
        assertEquals(2, images.size());
        // The uploads finish in any order.
        java.util.Set<String> sent = new java.util.HashSet<>(), kept = new java.util.HashSet<>();
        // Index i + 1 skips the empty first slot; the files sent and the bytes fetched back from
        // the stored URLs are compared as sets of printed arrays, so order does not matter.
        for (int i = 0; i < 2; i++) {
            sent.add(Arrays.toString(java.nio.file.Files.readAllBytes(new File(picked.getStringArrayListExtra("list").get(i + 1)).toPath())));
            kept.add(Arrays.toString(fetch(String.valueOf(images.get(i)))));
        }
        assertEquals(sent, kept);
        // The city list query for type "2" must include the first stored image URL, showing the
        // post is listed under 悉尼.
        Map<String, Object> list = post("lifeInfo/getOtherLifeList", "lifeType=2&pageSize=50&city=" + URLEncoder.encode("悉尼", "UTF-8"));
        assertTrue(new Gson().toJson(list).contains(String.valueOf(images.get(0))));

        // Edited from my posts: the same post takes the new title and keeps its pictures.
        MyFabuActivity posts = Robolectric.buildActivity(MyFabuActivity.class).setup().get();
        Home9Fragment goods = null;
        for (Fragment f : posts.getSupportFragmentManager().getFragments())
            if (f instanceof Home9Fragment) goods = (Home9Fragment) f;
        // HomeTest.waitForRows polls until the fragment's list has a row; the menu click then
        // picks the second swipe-menu item of the first row, which must start the edit form.
        ListView rows = HomeTest.waitForRows(goods.getView(), 1);
        ((SwipeMenuListView) rows).performMenuItemClick(0, 1);
        Intent edit = HomeTest.waitForStart(posts, FabuErshouActivity.class);
        // The edit form is built from the intent the list started and must show the stored title,
        // phone, the place joined as country, state and city, and its pictures as already
        // uploaded.
        FabuErshouActivity again = Robolectric.buildActivity(FabuErshouActivity.class, edit).setup().get();
        assertEquals("九成新书桌", text(again, R.id.fangyuanEdit));
        assertEquals("0400111222", text(again, R.id.et_ershouphone));
        assertEquals("澳大利亚新南威尔士州悉尼", text(again, R.id.jiedaoText));
        assertEquals("已上传", text(again, R.id.iv_zhizu));
        subText(again, R.id.fangyuanEdit, HouseRentActivity.class, "实木书桌", "4/40");
        pause();
        click(again, R.id.tv_fabu);
        Server.waitFor(() -> again.isFinishing());
        assertEquals(FabuSucceedActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The id is unchanged and p, read before the edit, now holds the new title while keeping
        // the same image list and city, so the edit updated the row in place.
        assertEquals(p.get("id"), newest(me, "2").get("id"));
        assertEquals("实木书桌", p.get("title"));
        assertEquals(images, p.get("images"));
        assertEquals("悉尼", p.get("hidCity"));
    }

    /**
     * Uses the device fix and the SydneyGeocoder shadow instead of a map pick; the first publish
     * lacks the WeChat contact and is refused, the second succeeds and finishes the form.
     */
    @Test
    @Config(shadows = SydneyGeocoder.class)
    public void servicePostIsPublishedForTheDevicePlace() throws Exception {
        inSydney();
        FabuFuwuActivity form = Robolectric.buildActivity(FabuFuwuActivity.class).setup().get();
        located(form);
        pickPhoto(form, R.id.iv_ershou, 1);
        type(form, R.id.et_ershoutitle, "悉尼搬家");
        type(form, R.id.et_ershoucontent, "周末可约");
        click(form, R.id.tv_fabu);
        assertEquals("请输入联系方式", toast());
        type(form, R.id.et_ershouweixin, "move-syd");
        click(form, R.id.tv_fabu);
        waitForToast("发布成功");
        assertTrue(form.isFinishing());
        Map<String, Object> p = newest(me, "1");
        assertEquals("悉尼搬家", p.get("title"));
        assertEquals("悉尼", p.get("hidCity"));
        assertEquals("澳大利亚", p.get("nation"));
        // One picture was picked, so the post stores one image, and the type "1" list for 悉尼 must
        // contain its title.
        assertEquals(1, ((List<?>) p.get("images")).size());
        assertTrue(new Gson().toJson(post("lifeInfo/getOtherLifeList", "lifeType=1&pageSize=50&city=" + URLEncoder.encode("悉尼", "UTF-8"))).contains("悉尼搬家"));
    }

    /**
     * Opened before any fix exists, the form refuses to publish; once inSydney sets a fix,
     * getaddress() is called again so the form repeats its lookup and gets a place.
     */
    @Test
    @Config(shadows = SydneyGeocoder.class)
    public void mutualHelpPostWaitsForThePlace() throws Exception {
        FabuGsActivity form = Robolectric.buildActivity(FabuGsActivity.class).setup().get();
        type(form, R.id.et_content, "求职：会计，三年经验");
        click(form, R.id.tv_fabu);
        assertEquals("定位成功才可发布", toast());
        inSydney();
        form.getaddress();
        located(form);
        click(form, R.id.tv_fabu);
        waitForToast("发布成功");
        Map<String, Object> p = newest(me, "4");
        assertEquals("求职：会计，三年经验", p.get("content"));
        assertEquals("悉尼", p.get("hidCity"));
        assertTrue(new Gson().toJson(post("lifeInfo/getOtherLifeList", "lifeType=4&pageSize=50&city=" + URLEncoder.encode("悉尼", "UTF-8"))).contains("求职：会计"));
    }

    /**
     * The roommate form takes its place only from the city picker: publishing before a pick is
     * refused with "请选择城市".
     */
    @Test
    public void roommatePostIsPublishedForThePickedCity() throws Exception {
        FabuZsyActivity form = Robolectric.buildActivity(FabuZsyActivity.class).setup().get();
        pickPhoto(form, R.id.iv_ershou, 1);
        type(form, R.id.et_ershoucontent, "找室友合租两居室");
        type(form, R.id.et_ershouphone, "0400333444");
        click(form, R.id.tv_fabu);
        assertEquals("请选择城市", toast());
        click(form, R.id.et_city);
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(DingweiActivity1.class.getName(), pick.getComponent().getClassName());
        // The picker stores its place as it does on a tap, and answers with the city.
        SharePreferenceUtil.setSharedStringData(app(), "nation11", "澳大利亚");
        SharePreferenceUtil.setSharedStringData(app(), "province11", "新南威尔士州");
        SharePreferenceUtil.setSharedStringData(app(), "city11", "悉尼");
        // The picker answers with result code 2 and the city under "address1", which the form
        // shows in its city field.
        shadowOf(form).receiveResult(pick, 2, new Intent().putExtra("address1", "悉尼"));
        assertEquals("悉尼", text(form, R.id.et_city));
        click(form, R.id.tv_fabu);
        waitForToast("发布成功");
        Map<String, Object> p = newest(me, "3");
        assertEquals("找室友合租两居室", p.get("content"));
        assertEquals("悉尼", p.get("hidCity"));
        assertEquals(1, ((List<?>) p.get("images")).size());
        assertTrue(new Gson().toJson(post("lifeInfo/getOtherLifeList", "lifeType=3&pageSize=50&city=" + URLEncoder.encode("悉尼", "UTF-8"))).contains("找室友合租两居室"));
    }

    /** The application screen as the profile tab opens it for this status and id. */
    private static FabuGuanJiaActivity butler(String isGoldKeep, String goldKeepId) {
        // Empty strings open a blank application; "1" with a row id opens an existing one. The
        // form waits for its place before being returned, since publishing needs it.
        Intent intent = new Intent(app(), FabuGuanJiaActivity.class).putExtra("isGoldKeep", isGoldKeep).putExtra("goldKeepId", goldKeepId);
        FabuGuanJiaActivity form = Robolectric.buildActivity(FabuGuanJiaActivity.class, intent).setup().get();
        located(form);
        return form;
    }

    /**
     * Idles first so the confirmation dialog exists, clicks its positive button, then idles so the
     * confirmed request starts.
     */
    private static void confirm() {
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The seed's demo member is certified: from 我的 its row opens its gold-butler post, whose change goes back to review. */
    @Test
    @Config(shadows = SydneyGeocoder.class)
    public void certifiedMemberChangesItsGoldButlerPostFromMyTab() {
        // The demo member is logged in through the real login screen with a phone-state and
        // storage permission granted, then the 我的 tab's row is clicked, which must open the
        // application form with status "1" and the row's id.
        inSydney();
        // A first launch stores the push token that a login sends; the login screen asks for these permissions.
        Server.firstLaunch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_edit, "demo@example.com");
        type(login, R.id.pass_edit, "123456");
        click(login, R.id.login_btn);
        HomeTest.waitForStart(login, Main1Activity.class);
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main1_radiobtn_my)).setChecked(true);
        click(main, R.id.baojieLinear);
        Intent open = HomeTest.waitForStart(main, FabuGuanJiaActivity.class);
        assertEquals("1", open.getStringExtra("isGoldKeep"));
        Map<String, Object> post = server.db.byId("lifePosts", open.getStringExtra("goldKeepId"));
        // A copy is taken before any change; the finally block clears the live row and refills it
        // from the copy, so the seed row keeps the same map and its approved values for other
        // tests.
        Map<String, Object> approved = new java.util.HashMap<>(post);
        try {
            FabuGuanJiaActivity form = Robolectric.buildActivity(FabuGuanJiaActivity.class, open).setup().get();
            located(form);
            // The form loads the stored title asynchronously; typing before it arrives would be
            // overwritten.
            Server.waitFor(() -> approved.get("title").equals(text(form, R.id.et_ershoutitle)));
            type(form, R.id.et_ershoutitle, "看房代办（周末可约）");
            click(form, R.id.tv_xiugai);
            confirm();
            waitForToast("修改提交成功");
            assertEquals("看房代办（周末可约）", post.get("title"));
            // A submitted change sets the status back to "0", and a new tap on the row then shows
            // the waiting-for-review message instead of opening the form.
            assertEquals("0", post.get("status"));

            click(main, R.id.baojieLinear);
            Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "您的金牌管家已提交，请等待认证"
                    .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        } finally {
            post.clear();
            post.putAll(approved);
        }
    }

    @Test
    @Config(shadows = SydneyGeocoder.class)
    public void goldButlerApplicationIsPublishedChangedRefreshedAndDeleted() throws Exception {
        inSydney();
        // A new application hides the bottom1 bar; the first publish is refused for the missing
        // email, the second stores a row of type "5" with status "0" and the Sydney city.
        FabuGuanJiaActivity form = butler("", "");
        assertEquals(View.GONE, form.findViewById(R.id.bottom1).getVisibility());
        pickPhoto(form, R.id.iv_ershou, 1);
        type(form, R.id.et_ershoutitle, "悉尼金牌管家");
        type(form, R.id.et_ershoucontent, "代收房租、维修跟进");
        type(form, R.id.et_ershouphone, "0400555666");
        type(form, R.id.et_ershouweixin, "keeper-syd");
        click(form, R.id.tv_fabu);
        assertEquals("请输入邮箱", toast());
        type(form, R.id.et_ershouyx, "keeper@example.com");
        click(form, R.id.tv_fabu);
        waitForToast("发布成功");
        Map<String, Object> keep = newest(me, "5");
        assertEquals("0", keep.get("status"));
        assertEquals("悉尼", keep.get("hidCity"));
        String id = String.valueOf(keep.get("id"));

        // Approved: reopening loads it, with its picture downloaded for a resubmit.
        keep.put("status", "1");
        FabuGuanJiaActivity again = butler("1", id);
        Server.waitFor(() -> "悉尼金牌管家".equals(text(again, R.id.et_ershoutitle)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.bottom1).getVisibility());
        // pathList is read by reflection; with one stored image it grows to two entries, and index
        // 1 must be a downloaded file whose bytes equal the image at the stored URL.
        List<String> paths = ReflectionHelpers.getField(again, "pathList");
        Server.waitFor(() -> paths.size() == 2);
        assertTrue(Arrays.equals(fetch(String.valueOf(((List<?>) keep.get("images")).get(0))), java.nio.file.Files.readAllBytes(new File(paths.get(1)).toPath())));
        type(again, R.id.et_ershoutitle, "悉尼金牌管家（周末可约）");
        click(again, R.id.tv_xiugai);
        confirm();
        waitForToast("修改提交成功");
        // The change keeps the same row id and one image and returns the status to "0".
        assertEquals(id, String.valueOf(newest(me, "5").get("id")));
        assertEquals("悉尼金牌管家（周末可约）", keep.get("title"));
        assertEquals("0", keep.get("status"));
        assertEquals(1, ((List<?>) keep.get("images")).size());

        // An old createDate is set on the live row; the refresh must store a later one, and string
        // comparison orders these values because every field has fixed width.
        keep.put("createDate", "2020-01-01 00:00:00");
        FabuGuanJiaActivity third = butler("1", id);
        click(third, R.id.tv_shuaxin);
        waitForToast("刷新成功");
        assertTrue(third.isFinishing());
        assertTrue(String.valueOf(keep.get("createDate")).compareTo("2020-01-01 00:00:00") > 0);

        // Deleting after confirmation removes the row from the table.
        FabuGuanJiaActivity last = butler("1", id);
        click(last, R.id.tv_shanchu);
        confirm();
        waitForToast("删除成功");
        assertEquals(null, server.db.byId("lifePosts", id));
    }
}
