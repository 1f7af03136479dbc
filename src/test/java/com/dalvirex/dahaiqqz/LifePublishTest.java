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
import android.widget.EditText;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.fabu.FaBuMiaoshuActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuErshouActivity;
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

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing life posts: second-hand, services, mutual help, roommates and the gold-butler application. */
@RunWith(RobolectricTestRunner.class)
public class LifePublishTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Server.start();
    }

    // ---- helpers ----

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the member in on the server and stores the access_id as the login screen does. */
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
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private String login(String email) throws Exception {
        Map<String, Object> answer = post("authorize", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=123456");
        String access = (String) ((Map<String, Object>) answer.get("result")).get("access_id");
        SharePreferenceUtil.setSharedStringData(app(), "access_id", access);
        return access;
    }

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
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A picture as the album returns it (result 111, extra "list" with the "" slot first). */
    private static Intent album() throws Exception {
        File file = File.createTempFile("life", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("", file.getPath())));
    }

    /** Opens the album from the form and hands back one new picture. */
    private static Intent pickPhoto(Activity form, int id) throws Exception {
        click(form, id);
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(AlbumPhotoBaseActivity.class.getName(), started.getComponent().getClassName());
        Intent picked = album();
        shadowOf(form).receiveResult(started, 111, picked);
        return picked;
    }

    /** Opens the sub-screen the click starts, types the text and hands its result back. */
    private static void subText(Activity form, int id, Class<? extends Activity> screen, String value, String counter) {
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
        Map<String, Object> found = null;
        for (Map<String, Object> p : server.db.findAll("lifePosts", "lifeType", lifeType))
            if (String.valueOf(p.get("memberId")).replace(".0", "").equals(String.valueOf(memberId)) && (found == null
                    || ((Number) p.get("id")).longValue() > ((Number) found.get("id")).longValue())) found = p;
        return found;
    }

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
        Thread.sleep(2100);
    }

    // ---- jobs ----

    @Test
    public void secondHandPostUploadsItsPicturesAndShowsInItsList() throws Exception {
        login("demo@example.com");
        FabuErshouActivity form = Robolectric.buildActivity(FabuErshouActivity.class).setup().get();
        Intent picked = pickPhoto(form, R.id.iv_zhizu);
        assertEquals("已上传", text(form, R.id.iv_zhizu));
        pause();
        click(form, R.id.tv_fabu);
        assertEquals("请输入标题", toast());

        subText(form, R.id.fangyuanEdit, HouseRentActivity.class, "九成新书桌", "5/40");
        subText(form, R.id.tv_miaoshu, FaBuMiaoshuActivity.class, "实木书桌，可送货上门", "10/2000");
        assertEquals("九成新书桌", text(form, R.id.fangyuanEdit));
        type(form, R.id.et_ershouphone, "0400111222");
        pause();
        click(form, R.id.tv_fabu);
        assertEquals("定位成功才可发布", toast());
        assertEquals(null, newest(1, "2") == null ? null : newest(1, "2").get("title").equals("九成新书桌") ? "sent" : null);

        click(form, R.id.jiedaoText);
        Intent map = shadowOf(form).getNextStartedActivity();
        assertEquals(StoreAddressActivity1.class.getName(), map.getComponent().getClassName());
        shadowOf(form).receiveResult(map, 2, new Intent().putExtra("lat", "-37.81").putExtra("lon", "144.96")
                .putExtra("address", "Collins St 200").putExtra("city", "墨尔本").putExtra("sheng", "维多利亚州").putExtra("guojia", "澳大利亚"));
        assertEquals("Collins St 200", text(form, R.id.jiedaoText));
        pause();
        click(form, R.id.tv_fabu);
        Server.waitFor(() -> form.isFinishing());
        assertEquals(FabuSucceedActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        Map<String, Object> p = newest(1, "2");
        assertEquals("九成新书桌", p.get("title"));
        assertEquals("墨尔本", p.get("hidCity"));
        List<?> images = (List<?>) p.get("images");
        assertEquals(1, images.size());
        byte[] kept = fetch(String.valueOf(images.get(0)));
        assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(new File(picked.getStringArrayListExtra("list").get(1)).toPath()), kept));
        Map<String, Object> list = post("lifeInfo/getOtherLifeList", "lifeType=2&city=" + URLEncoder.encode("墨尔本", "UTF-8"));
        assertTrue(new Gson().toJson(list).contains(String.valueOf(images.get(0))));
    }
}
