package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.Home1Fragment;
import com.dalvirex.dahaiqqz.activity.home.LandlordHostingActivity;
import com.dalvirex.dahaiqqz.activity.home.LandlordHostingSucceedActivity;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.myview.ImageViewActivity;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private StubServer server;

    @Before
    public void setUp() {
        server = Server.start();
    }

    // ---- helpers ----

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void pref(String key, String value) {
        SharePreferenceUtil.setSharedStringData(app(), key, value);
    }

    /** Logs the member in on the server and stores the access_id as the login screen does. */
    @SuppressWarnings("unchecked")
    static String login(String email) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "tenement/api/authorize").openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(("email=" + URLEncoder.encode(email, "UTF-8") + "&password=123456").getBytes("UTF-8"));
            }
            Map<String, Object> answer = new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), Map.class);
            String access = (String) ((Map<String, Object>) answer.get("result")).get("access_id");
            pref("access_id", access);
            return access;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static StubServer server() {
        return Server.start();
    }

    /** Stores Melbourne as the chosen city, as a geocode of it does. */
    static void inMelbourne() {
        pref("city1", "墨尔本");
        pref("nation", "澳大利亚");
        pref("province", "维多利亚州");
        pref("city", "墨尔本");
    }

    /** The home tabs load on the system's connectivity broadcast, which a device sends once they listen. */
    static <T extends Activity> T connected(T activity) {
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void waitForToast(final String text) {
        try {
            Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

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

    static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    static ListView waitForRows(final View root, final int count) {
        final ListView list = root.findViewById(R.id.listView);
        try {
            Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        } catch (AssertionError e) {
            assertEquals("rows", count, list.getAdapter() == null ? -1 : list.getAdapter().getCount());
        }
        return list;
    }

    /** A small picture file, as the album returns. */
    static String photo() {
        try {
            File f = File.createTempFile("home", ".png");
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
    static Intent albumAnswer(String... paths) {
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        list.addAll(Arrays.asList(paths));
        return new Intent().putStringArrayListExtra("list", list);
    }

    static Fragment host(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    static boolean favourite(Object member, String type, Object item) {
        for (Map<String, Object> f : server().db.findAll("favourites", "memberId", member)) {
            if (Store.same(f.get("type"), type) && Store.same(f.get("itemId"), item)) {
                return true;
            }
        }
        return false;
    }

    static int hostings() {
        return server().db.table("hostings").size();
    }

    // ---- jobs ----

    /** Job 2: Home1Fragment's form sends the same request. */
    @Test
    public void hostingFormTab() {
        login("demo@example.com");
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
        assertEquals(2, ((List<?>) server.db.table("hostings").get(before).get("images")).size());
    }

    /** Job 6: the landlord's hosting screen stores the form and opens the success page. */
    @Test
    public void landlordHostingOpensTheSuccessPage() {
        login("demo@example.com");
        LandlordHostingActivity hosting = Robolectric.buildActivity(LandlordHostingActivity.class).setup().get();
        click(hosting.findViewById(R.id.tv_submit));
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        click(hosting.findViewById(R.id.jiedaoBtn));
        Intent album = shadowOf(hosting).getNextStartedActivity();
        shadowOf(hosting).receiveResult(album, 111, albumAnswer(photo()));
        assertEquals("已上传", ((TextView) hosting.findViewById(R.id.jiedaoBtn)).getText().toString());
        ((EditText) hosting.findViewById(R.id.et_miaoshu)).setText("联排托管");
        ((EditText) hosting.findViewById(R.id.et_name)).setText("孙先生");
        ((EditText) hosting.findViewById(R.id.et_phone)).setText("0422222222");
        ((EditText) hosting.findViewById(R.id.et_weixin)).setText("wx_sun");
        int before = hostings();
        click(hosting.findViewById(R.id.tv_submit));
        waitForStart(hosting, LandlordHostingSucceedActivity.class);
        assertEquals(before + 1, hostings());
        assertTrue(hosting.isFinishing());
    }

    /** Only the owner may refresh or take down a listing; the server refuses the others and keeps it listed. */
    @Test
    public void ownerActionsAreRefusedToOthers() {
        String access = login("demo@example.com");
        final List<BaseBean> answers = new ArrayList<>();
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
        pre.getzhizuxiajia(access, "3");
        pre.getshuaxin(access, "3");
        Server.waitFor(() -> answers.size() == 2);
        for (BaseBean answer : answers) {
            assertFalse(answer.isSuccess());
            assertEquals("不是您发布的房源", answer.getMsg());
        }
        assertEquals("2", server.db.byId("houses", 3).get("status"));
    }

    /** Job 9: the picture viewers show the tapped picture and its place in the set. */
    @Test
    public void pictureViewersShowTheTappedPicture() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.baseUrl() + "files/a.png", server.baseUrl() + "files/b.png"));
        Intent open = new Intent().putStringArrayListExtra("images", images).putExtra("imagePositionKey", 1)
                .putStringArrayListExtra("wenziList", new ArrayList<>(Arrays.asList("客厅", "卧室")));
        ImageView1Activity one = Robolectric.buildActivity(ImageView1Activity.class, open.setClass(app(), ImageView1Activity.class)).setup().get();
        assertEquals(1, ((ViewPager) one.findViewById(R.id.image_view_pager)).getCurrentItem());
        ImageViewActivity other = Robolectric.buildActivity(ImageViewActivity.class, open.setClass(app(), ImageViewActivity.class)).setup().get();
        assertEquals(1, ((ViewPager) other.findViewById(R.id.image_view_pager)).getCurrentItem());
    }

    /** Job 9: the album screen adds the photos picked in the album and returns them with result 111 and "list". */
    @Test
    public void albumReturnsTheChosenPhotos() {
        Bundle data = new Bundle();
        data.putStringArrayList("albums", new ArrayList<>(Arrays.asList("")));
        data.putString("type", "add");
        AlbumPhotoBaseActivity album = Robolectric.buildActivity(AlbumPhotoBaseActivity.class,
                new Intent(app(), AlbumPhotoBaseActivity.class).putExtra("data", data)).setup().get();
        AdapterView<?> grid = album.findViewById(R.id.drag_girdview);
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(album).getNextStartedActivity();
        assertNotNull(picker);
        String a = photo(), b = photo();
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("album.result", new ArrayList<>(Arrays.asList(a, b))));
        assertEquals(3, grid.getAdapter().getCount());
        click(album.findViewById(R.id.common_right_title));
        assertEquals(111, shadowOf(album).getResultCode());
        assertEquals(Arrays.asList("", a, b), shadowOf(album).getResultIntent().getStringArrayListExtra("list"));
    }
}
