/*
 * Checks the browsing side of life posts on a local server: the life tab lists of MainActivity and
 * Main1Activity, the butler tab, two older list fragments, and the detail screens ShfwXqActivity
 * and GuanJiaXqActivity. setUp stores a unique city as the current place and logs out, and post()
 * inserts rows straight into the server's "lifePosts" table, so the lists, which query for the
 * stored place, show only this test's posts. Views are found by walking the tree with all(), rows
 * by their visible texts with row(), and anything loaded over the network is polled with
 * Server.waitFor. login() stores an access_id when a test needs a member.
 */
package com.dalvirex.dahaiqqz;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.home.DingweiActivity;
import com.dalvirex.dahaiqqz.activity.home.HomeWeb2Activity;
import com.dalvirex.dahaiqqz.activity.home.HomeWebActivity;
import com.dalvirex.dahaiqqz.activity.home.HouseMapgoogle1Activity;
import com.dalvirex.dahaiqqz.activity.home.SousuoActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.GuanJiaXqActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShenghuoershouFragment;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShenghuozsyFragment;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.fragment.Shenghuo1Fragment;
import com.dalvirex.dahaiqqz.myview.ImageView1Activity;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life tab, its posts and their detail, and the butler tab, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LifeTest {

    /**
     * The server's db is the same table the app's requests read, so rows inserted or removed here
     * change what the screens load.
     */
    private StubServer server;
    /** A place of this test alone, so that only its own posts are listed. */
    private String city;

    /**
     * The nanoTime suffix makes the city unique per test; access_id is blanked so each test starts
     * logged out, and coarse location is granted before any screen is built.
     */
    @Before
    public void setUp() {
        server = Server.start();
        city = "城" + System.nanoTime();
        place("测试国", "测试省", city);
        pref("access_id", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // ---- helpers ----

    private static void pref(String key, String value) {
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), key, value);
    }

    private static String pref(String key) {
        return SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * The city is written under both "city" and "city1"; the picker test reads both back after a
     * pick.
     */
    private static void place(String nation, String province, String city) {
        pref("nation", nation);
        pref("province", province);
        pref("city", city);
        pref("city1", city);
    }

    /** Adds a post of the type to the server, in this test's place unless named otherwise. */
    private String post(int lifeType, String title, long memberId, String... where) {
        // where must be empty or hold at least three values, read as nation, province and city;
        // with one or two, reading where[1] or where[2] throws. The day digit of createDate is 1
        // plus the title length mod 9, so it stays between 1 and 9, for example a four-character
        // title gives 5. viewNum starts at 0 and the detail test sees it rise by one per open.
        Map<String, Object> row = server.db.insert("lifePosts", StubServer.map("lifeType", lifeType,
                "memberId", memberId, "title", title, "content", title + "，详情请联系",
                "images", new ArrayList<>(Arrays.asList("http://127.0.0.1:18080/files/p1.png", "http://127.0.0.1:18080/files/p2.png")),
                "phone", "0412-345-678", "wechat", "wx_" + lifeType, "email", "post@example.com",
                "nation", where.length > 0 ? where[0] : "测试国", "province", where.length > 0 ? where[1] : "测试省",
                "city", where.length > 0 ? where[2] : city, "latitude", "-37.81", "longitude", "144.96",
                "status", "1", "vStatus", "4", "viewNum", 0, "createDate", "2026-12-0" + (1 + title.length() % 9) + " 10:00:00"));
        return String.valueOf(row.get("id"));
    }

    /** Logs the member in on the server and stores the session as the login screen does. */
    private static void login(String email, String password) throws Exception {
        // The URL is built from the app's server_url resource, the same base the screens use; the
        // body is form-encoded UTF-8 and the access_id from the "result" object is stored like a
        // login.
        HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url)
                + "/tenement/api/authorize").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        pref("access_id", answer.getAsJsonObject("result").get("access_id").getAsString());
    }

    /**
     * The fragment is hosted in a bare FragmentActivity; commitNow attaches it synchronously and
     * idling runs what its views posted.
     */
    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** MainActivity on its 生活 tab, chosen as a user does. */
    private static Shenghuo1Fragment lifeTab() {
        // The tab is chosen by clicking its radio button, and the fragment is read from
        // container_linear once the click has been handled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_radiobtn_shenghuo));
        return (Shenghuo1Fragment) main.getSupportFragmentManager().findFragmentById(R.id.container_linear);
    }

    /**
     * Idles before so pending posted work has settled, and after so the click's own posted work
     * has run.
     */
    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitForToast(final String text) {
        Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The views of a type under root, in layout order. */
    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> all(View root, Class<T> type) {
        // Depth-first: root comes before its children, and children in index order, which is
        // layout order.
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** All texts shown under root (all texts of a row that is not in a window). */
    private static String texts(View root) {
        // A row built by an adapter is not attached to a window, so isShown would be false for
        // every view in it; there only each view's own visibility counts, while for attached views
        // isShown also requires every ancestor to be visible.
        StringBuilder b = new StringBuilder();
        for (TextView t : all(root, TextView.class)) {
            if (root.getWindowToken() == null ? t.getVisibility() == View.VISIBLE : t.isShown()) {
                b.append(t.getText()).append('\n');
            }
        }
        return b.toString();
    }

    private static Intent started(Activity activity, Class<?> target) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The row (of a list or a recycler) whose texts hold the title. */
    private static View row(View root, String title) {
        // ListView rows are built fresh from the adapter, so rows scrolled out of view are found
        // too; for a RecyclerView only attached children that are shown are checked. Returns null
        // when no row holds the title.
        for (ListView list : all(root, ListView.class)) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (texts(item).contains(title)) {
                    return item;
                }
            }
        }
        for (RecyclerView list : all(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).isShown() && texts(list.getChildAt(i)).contains(title)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static void waitForRow(final View root, final String title) {
        Server.waitFor(() -> row(root, title) != null);
    }

    /** The number of pages of the banner under root. */
    private static int bannerPages(View root) {
        // Counts the pages of the first ViewPager inside the first XBanner under root.
        return all(all(root, XBanner.class).get(0), ViewPager.class).get(0).getAdapter().getCount();
    }

    // ---- jobs ----

    /** Life tab: the banner opens its link; the three pages list their posts and page on a pull; a row and an image open. */
    @Test
    public void lifeTabListsThePostsOfTheStoredCity() {
        // Twelve services fill more than one page: the first load shows ten and a pull from the
        // end brings all twelve, while the post in another city never appears. The banner click is
        // repeated inside the poll because the banner data arrives asynchronously and an early
        // click starts nothing.
        for (int i = 0; i < 12; i++) {
            post(1, "搬家服务" + (char) ('A' + i), 1);
        }
        post(2, "二手自行车", 1);
        post(3, "找室友 两室一厅", 1);
        post(1, "别处的服务", 1, "测试国", "测试省", "别的城市");
        Shenghuo1Fragment life = lifeTab();
        final View root = life.getView();

        waitForRow(root, "搬家服务");
        final RecyclerView services = all(root, RecyclerView.class).get(0);
        assertEquals(10, services.getAdapter().getItemCount());
        all(root, PullToRefreshScrollView.class).get(0).performPullFromEnd();
        Server.waitFor(() -> services.getAdapter().getItemCount() == 12);
        assertFalse(texts(root).contains("别处的服务"));

        Server.waitFor(() -> {
            click(root.findViewById(R.id.banner));
            Intent web = shadowOf(life.getActivity()).getNextStartedActivity();
            return web != null && web.getComponent().getClassName().equals(HomeWebActivity.class.getName())
                    && "http://127.0.0.1:18080/tenement/news/lunbo/1".equals(web.getStringExtra("homeurl"));
        });

        // Scrolling to the top makes child 0 the first item, whose title must match the row the
        // started detail's lifeId points to.
        services.getLayoutManager().scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        View first = services.getChildAt(0);
        String title = ((TextView) first.findViewById(R.id.tv_title)).getText().toString();
        click(first);
        Intent detail = started(life.getActivity(), ShfwXqActivity.class);
        assertEquals(title, server.db.byId("lifePosts", detail.getStringExtra("lifeId")).get("title"));
        assertEquals("1", detail.getStringExtra("type"));
        AdapterView<?> images = first.findViewById(R.id.gridView);
        // Clicking the image at position 1 must open the viewer at index 1 with both of the post's
        // images.
        images.performItemClick(images.getAdapter().getView(1, null, images), 1, 1);
        Intent viewer = started(life.getActivity(), ImageView1Activity.class);
        assertEquals(1, viewer.getIntExtra("imagePositionKey", 0));
        assertEquals(2, viewer.getStringArrayListExtra("images").size());

        // The second tab is expected to list the second-hand and roommate posts, and its search
        // button passes "2".
        click(((SmartTabLayout) root.findViewById(R.id.viewpagertab)).getTabAt(1));
        waitForRow(root, "二手自行车");
        waitForRow(root, "找室友 两室一厅");
        click(root.findViewById(R.id.sousuoText));
        assertEquals("2", started(life.getActivity(), SousuoActivity.class).getStringExtra("number"));
    }

    /** Picking a city on the life tab stores it and reloads the lists for it. */
    @Test
    public void pickingACityReloadsTheListsForIt() {
        // Before the pick the Melbourne post is absent. The picker's result carries only the city
        // under "address1", yet the stored nation and province afterwards match the post's place.
        // The post is removed at the end because its city is shared, not unique to this test.
        String title = "墨尔本家教" + System.nanoTime();
        String id = post(1, title, 1, "澳大利亚", "维多利亚州", "墨尔本");
        Shenghuo1Fragment life = lifeTab();
        View root = life.getView();
        click(root.findViewById(R.id.dingweiText));
        Intent pick = started(life.getActivity(), DingweiActivity.class);
        assertNull(row(root, title));
        shadowOf(life.getActivity()).receiveResult(pick, 2, new Intent().putExtra("address1", "墨尔本"));
        waitForRow(root, title);
        assertEquals("墨尔本", ((TextView) root.findViewById(R.id.dingweiText)).getText().toString());
        assertEquals("墨尔本", pref("city1"));
        assertEquals("澳大利亚", pref("nation"));
        assertEquals("维多利亚州", pref("province"));
        assertEquals("墨尔本", pref("city"));
        server.db.remove("lifePosts", server.db.byId("lifePosts", id));
    }

    /** Main screen's life tab: each of the three tabs lists its own type; search and map take the tab. */
    @Test
    public void mainLifeTabShowsEachTabsOwnPosts() {
        // Each button loads only its own type: kcBtn3 shows the roommate post and not the
        // second-hand one. A pull from the start reloads the list, after which the row must come
        // back before it is clicked.
        post(1, "家政清洁", 1);
        post(2, "二手书桌", 1);
        post(3, "找室友 近地铁", 1);
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        click(main.findViewById(R.id.main1_radiobtn_shenghuo));
        final View root = main.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView();

        waitForRow(root, "家政清洁");
        Server.waitFor(() -> bannerPages(root) == 2);
        click(root.findViewById(R.id.kcBtn3));
        waitForRow(root, "找室友 近地铁");
        assertNull(row(root, "二手书桌"));
        all(root, PullToRefreshScrollView.class).get(0).performPullFromStart();
        ShadowLooper.idleMainLooper();
        waitForRow(root, "找室友 近地铁");
        click(row(root, "找室友 近地铁").findViewById(R.id.ll_item));
        Intent detail = started(main, ShfwXqActivity.class);
        assertEquals("3", detail.getStringExtra("type"));
        assertEquals("找室友 近地铁", server.db.byId("lifePosts", detail.getStringExtra("lifeId")).get("title"));

        // After kcBtn2 the search passes "2", and the map button passes "1" with an empty search
        // name.
        click(root.findViewById(R.id.kcBtn2));
        waitForRow(root, "二手书桌");
        click(root.findViewById(R.id.sousuoText));
        assertEquals("2", started(main, SousuoActivity.class).getStringExtra("number"));
        click(root.findViewById(R.id.dituImg));
        Intent map = started(main, HouseMapgoogle1Activity.class);
        assertEquals("1", map.getStringExtra("number1"));
        assertEquals("", map.getStringExtra("searchName"));
    }

    /** A post's detail: logged out the contacts wait behind the login link; logged in they show, and favouring works. */
    @Test
    public void postDetailShowsTheContactsAfterLogin() throws Exception {
        // Logged out, the detail shows title, content and place but keeps the contacts hidden
        // behind tv_denglu, and the favourite box starts the login screen instead. The view count
        // reads "1" after the first open and "2" after the second.
        String id = post(1, "接机服务", 1);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShfwXqActivity.class)
                .putExtra("lifeId", id).putExtra("type", "1");
        ShfwXqActivity detail = Robolectric.buildActivity(ShfwXqActivity.class, open).setup().get();
        final TextView title = detail.findViewById(R.id.title);
        Server.waitFor(() -> "接机服务".equals(title.getText().toString()));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("接机服务，详情请联系"));
        assertTrue(shown, shown.contains("测试国  测试省  " + city));
        assertTrue(shown, shown.contains("搬家服务 九折优惠"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_lilanliang)).getText().toString());
        assertTrue(detail.findViewById(R.id.tv_denglu).isShown());
        assertFalse(detail.findViewById(R.id.ll_lianxi).isShown());
        click(detail.findViewById(R.id.scImg));
        started(detail, LoginActivity.class);
        click(detail.findViewById(R.id.ll_guanggao));
        assertEquals("http://127.0.0.1:18080/tenement/news/adv/1", started(detail, HomeWeb2Activity.class).getStringExtra("homeurl"));

        login("demo@example.com", "123456");
        detail = Robolectric.buildActivity(ShfwXqActivity.class, open).setup().get();
        final TextView phone = detail.findViewById(R.id.tv_phone);
        Server.waitFor(() -> "0412-345-678".equals(phone.getText().toString()));
        assertTrue(detail.findViewById(R.id.ll_lianxi).isShown());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_lilanliang)).getText().toString());
        CheckBox favourite = detail.findViewById(R.id.scImg);
        assertFalse(favourite.isChecked());
        click(favourite);
        waitForToast("收藏成功");
        click(favourite);
        waitForToast("取消成功");

        // The first copy button puts the post's WeChat id on the clipboard; the call button dials
        // the phone with its dashes stripped, "0412-345-678" becoming "tel:0412345678".
        click(detail.findViewById(R.id.fuzhiText1));
        assertEquals("wx_1", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(detail.findViewById(R.id.callPhone));
        assertEquals("tel:0412345678", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.tv_sixin));
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("0412-345-678", ((TextView) contact.findViewById(R.id.tv_phone)).getText().toString());
        contact.dismiss();
        click(detail.findViewById(R.id.tv_yiwan));
        Dialog service = ShadowDialog.getLatestDialog();
        String wechat = ((TextView) service.findViewById(R.id.tvWx2)).getText().toString();
        click(service.findViewById(R.id.fuzhiText2));
        assertEquals(wechat, ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // The share board is an AlertDialog list, and clicking its first item must end in the
        // success toast.
        click(detail.findViewById(R.id.shareImg));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(board).clickOnItem(0);
        waitForToast("分享成功啦");
    }

    /**
     * The "fabu" extra set to "delete" opens the detail in the mode that offers tv_delete.
     */
    private static ShfwXqActivity openToDelete(String id) {
        return Robolectric.buildActivity(ShfwXqActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShfwXqActivity.class).putExtra("lifeId", id).putExtra("type", "2").putExtra("fabu", "delete")).setup().get();
    }

    /** From my posts, the detail deletes the member's own post and closes; another's post stays. */
    @Test
    public void deletingOnesOwnPostRemovesIt() throws Exception {
        // The post by member 2 must survive a delete attempt by the logged-in demo member, with
        // the screen left open; the post by member 1 is deleted and the screen closes.
        String others = post(2, "别人的桌子", 2);
        String id = post(2, "旧沙发", 1);
        login("demo@example.com", "123456");
        ShfwXqActivity refused = openToDelete(others);
        click(refused.findViewById(R.id.tv_delete));
        waitForToast("只能删除自己发布的信息");
        assertFalse(refused.isFinishing());
        assertEquals("别人的桌子", server.db.byId("lifePosts", others).get("title"));

        ShfwXqActivity detail = openToDelete(id);
        assertTrue(detail.findViewById(R.id.tv_delete).isShown());
        click(detail.findViewById(R.id.tv_delete));
        waitForToast("删除成功");
        assertTrue(detail.isFinishing());
        assertNull(server.db.byId("lifePosts", id));
    }

    /** The butler tab: banner and butler list; search, and a butler's detail with favourite and share. */
    @Test
    public void butlerTabListsButlersAndOpensOne() throws Exception {
        // Only type 5 posts appear on the butler tab, so the type 1 post is absent; its search
        // passes "1" and a row opens the butler detail with type "3".
        final String butlerId = post(5, "王管家 接送看房", 1);
        post(1, "不是管家的服务", 1);
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        click(main.findViewById(R.id.main1_radiobtn_guanjia));
        final View root = main.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView();
        waitForRow(root, "王管家 接送看房");
        Server.waitFor(() -> bannerPages(root) == 2);
        assertNull(row(root, "不是管家的服务"));
        click(root.findViewById(R.id.sousuoText));
        assertEquals("1", started(main, SousuoActivity.class).getStringExtra("number"));
        click(row(root, "王管家 接送看房").findViewById(R.id.ll_item));
        Intent open = started(main, GuanJiaXqActivity.class);
        assertEquals("3", open.getStringExtra("type"));

        login("demo@example.com", "123456");
        GuanJiaXqActivity butler = Robolectric.buildActivity(GuanJiaXqActivity.class, open).setup().get();
        final TextView text = butler.findViewById(R.id.tv_miaoshu);
        Server.waitFor(() -> "王管家 接送看房，详情请联系".equals(text.getText().toString()));
        // The detail is asked for twice (initData, onResume); the second answer resets the
        // favourite box, so the favourite waits until both have come.
        Server.waitFor(() -> "2".equals(String.valueOf(server.db.byId("lifePosts", butlerId).get("viewNum"))));
        // The poll is used here as a plain 300 ms wait after both detail answers, so the favourite
        // click is not undone by a late answer.
        final long asked = System.currentTimeMillis();
        Server.waitFor(() -> System.currentTimeMillis() - asked > 300);
        click(butler.findViewById(R.id.scImg));
        waitForToast("收藏成功");
        click(butler.findViewById(R.id.shareImg));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        waitForToast("分享成功啦");
    }

    /** The older service lists (hard-coded city) open a post by its id. */
    @Test
    public void olderServiceListsOpenTheirPost() {
        // Both older fragments are given type "1" and hosted alone; the post sits in 临沂市 so those
        // lists find it, and it is removed afterwards since that city is shared.
        String id = post(1, "临沂搬家", 1, "中国", "山东省", "临沂市");
        for (Fragment list : new Fragment[]{new ShenghuoershouFragment(), new ShenghuozsyFragment()}) {
            Bundle type = new Bundle();
            type.putString("type", "1");
            list.setArguments(type);
            host(list);
            waitForRow(list.getView(), "临沂搬家");
            click(row(list.getView(), "临沂搬家"));
            assertEquals(id, started(list.getActivity(), ShfwXqActivity.class).getStringExtra("lifeId"));
        }
        server.db.remove("lifePosts", server.db.byId("lifePosts", id));
    }
}
