package com.dalvirex.dahaiqqz;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.Home3Fragment;
import com.dalvirex.dahaiqqz.activity.home.DingweiActivity;
import com.dalvirex.dahaiqqz.activity.home.LeaveUnusedActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoshouyeActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXq1Activity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static com.dalvirex.dahaiqqz.HomeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screens that start screens of other areas (city, maps, life, booking, publishing): the rentals tabs, the rental detail, second-hand. Helpers are HomeTest's. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Server.start();
    }

    // ---- jobs ----

    /** Job 1: Main1Activity's first tab geocodes the stored city, lists its rentals by type, pages on pull-up and opens a rental. */
    @Test
    public void mainTabListsTheCitysRentalsByTypeAndOpensOne() {
        pref("access_id", "");
        pref("nation", "");
        pref("city1", "墨尔本");
        Main1Activity main = connected(Robolectric.buildActivity(Main1Activity.class).setup().get());
        Server.waitFor(() -> !prefOf("nation").isEmpty());
        ListView list = waitForTitles(main.getWindow().getDecorView(), rentals(""));
        assertEquals("澳大利亚", SharePreferenceUtil.getSharedStringData(app(), "nation"));
        assertEquals("墨尔本", SharePreferenceUtil.getSharedStringData(app(), "city"));
        assertTrue(titles(list).containsAll(Arrays.asList("墨尔本市中心两居室公寓", "南岸联排三居室")));
        assertFalse(titles(list).contains("奥克兰市区日租公寓"));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientbanner)).getChildAt(0);
        Server.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        click(main.findViewById(R.id.tv_hezu));
        list = waitForTitles(main.getWindow().getDecorView(), rentals("别墅"));
        assertTrue(titles(list).contains("卡尔顿独立屋单间出租"));
        assertFalse(titles(list).contains("南岸联排三居室"));

        int carlton = titles(list).indexOf("卡尔顿独立屋单间出租");
        list.performItemClick(null, carlton, carlton);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhizuXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("houseOwnerd"));
    }

    /** Job 1: a pull-up asks for the next page and appends it. */
    @Test
    public void pullUpAppendsTheNextPage() {
        pref("city1", "吉朗");
        pref("nation", "澳大利亚");
        pref("province", "维多利亚州");
        pref("city", "吉朗");
        for (int i = 0; i < 12; i++) {
            server.db.insert("houses", StubServer.map("memberId", 2, "status", "2", "title", "吉朗房源" + i,
                    "nation", "澳大利亚", "province", "维多利亚州", "city", "吉朗", "updateDate", "2026-11-01 00:0" + (i % 10)));
        }
        Main1Activity main = connected(Robolectric.buildActivity(Main1Activity.class).setup().get());
        waitForRows(main.getWindow().getDecorView(), 10);
        // The banner's answer reloads page 1 once more: let that answer come in first.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientbanner)).getChildAt(0);
        Server.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        final long settled = System.currentTimeMillis() + 500;
        Server.waitFor(() -> System.currentTimeMillis() > settled);
        waitForRows(main.getWindow().getDecorView(), 10);
        PullToRefreshBase<?> pull = main.findViewById(R.id.pullto1);
        pull.performPullFromEnd();
        waitForRows(main.getWindow().getDecorView(), 12);
    }

    /** Job 2: the inline hosting form: login first, each empty field refused, then stored and reset. */
    @Test
    public void hostingFormOnTheMainTab() {
        pref("access_id", "");
        inMelbourne();
        Main1Activity out = connected(Robolectric.buildActivity(Main1Activity.class).setup().get());
        click(out.findViewById(R.id.tv_submit));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login("demo@example.com");
        Main1Activity main = connected(Robolectric.buildActivity(Main1Activity.class).setup().get());
        click(main.findViewById(R.id.iv_homeimage));
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumPhotoBaseActivity.class.getName(), album.getComponent().getClassName());
        int before = hostings();
        click(main.findViewById(R.id.tv_submit));
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(album, 111, albumAnswer(photo()));

        ((EditText) main.findViewById(R.id.et_miaoshu)).setText("两居室，近电车");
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
        Map<String, Object> stored = server.db.table("hostings").get(before);
        assertEquals("李先生", stored.get("contact"));
        assertEquals(2, ((List<?>) stored.get("images")).size());
        assertEquals("", ((EditText) main.findViewById(R.id.et_miaoshu)).getText().toString());
    }

    /** Job 3: MainActivity's home: banner, the city's rentals, the B&B tab. */
    @Test
    public void mainActivityHomeShowsBannerRentalsAndBeds() {
        inMelbourne();
        MainActivity main = connected(Robolectric.buildActivity(MainActivity.class).setup().get());
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0);
        Server.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        ListView list = waitForTitles(main.findViewById(R.id.container_linear2), rentals(""));
        assertTrue(titles(list).contains("南岸联排三居室"));
        click(main.findViewById(R.id.sousuoText));
        assertEquals(SousuoshouyeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.kcBtn3));
        Fragment beds = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Home3Fragment) {
                beds = f;
            }
        }
        assertTrue(beds.isVisible());
        ListView bedList = waitForRows(beds.getView(), 2);
        assertEquals("墨尔本花园民宿单间", titles(bedList).get(0));
    }

    /** Job 7: the second-hand grid of the stored city, a page more at its end, a post opened, an address searched. */
    @Test
    public void leaveUnusedListsLoadsMoreOpensAndSearches() {
        pref("nation", "澳大利亚");
        pref("province", "维多利亚州");
        pref("city", "吉朗");
        for (int i = 0; i < 11; i++) {
            server.db.insert("lifePosts", StubServer.map("memberId", 2, "lifeType", "2", "title", i == 0 ? "墨尔本搬来的沙发" : "吉朗闲置" + i,
                    "content", "", "images", new ArrayList<String>(), "nation", "澳大利亚", "province", "维多利亚州", "city", "吉朗",
                    "createDate", "2026-10-" + (10 + i) + " 10:00:00"));
        }
        LeaveUnusedActivity leave = Robolectric.buildActivity(LeaveUnusedActivity.class).setup().get();
        RecyclerView grid = leave.findViewById(R.id.rv);
        Server.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        grid.scrollToPosition(9);
        Server.waitFor(() -> grid.getAdapter().getItemCount() == 11);

        grid.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(leave).getNextStartedActivity();
        assertEquals(ShfwXqActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("type"));

        EditText search = leave.findViewById(R.id.search_edit1);
        search.setText("墨尔本");
        search.onEditorAction(4);
        Server.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("墨尔本", SharePreferenceUtil.getSharedStringData(app(), "city1"));

        click(leave.findViewById(R.id.dingweiText));
        Intent picker = shadowOf(leave).getNextStartedActivity();
        assertEquals(DingweiActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(leave).receiveResult(picker, 2, new Intent().putExtra("address1", "奥克兰"));
        Server.waitFor(() -> "奥克兰".equals(SharePreferenceUtil.getSharedStringData(app(), "city1")));
    }

    /** Job 8: ZhizuXq1Activity, started with houseOwnerd, shows the same detail. */
    @Test
    public void olderDetailShowsTheRental() {
        pref("access_id", "");
        ZhizuXq1Activity xq = Robolectric.buildActivity(ZhizuXq1Activity.class,
                new Intent(app(), ZhizuXq1Activity.class).putExtra("houseOwnerd", "2")).setup().get();
        Server.waitFor(() -> "卡尔顿独立屋单间出租".equals(((TextView) xq.findViewById(R.id.title)).getText().toString()));
        assertEquals("澳元 / 周", ((TextView) xq.findViewById(R.id.danwei)).getText().toString());
        assertEquals("合租", ((TextView) xq.findViewById(R.id.tv_czfs)).getText().toString());
    }
}
