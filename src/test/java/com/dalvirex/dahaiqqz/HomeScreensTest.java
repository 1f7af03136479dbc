package com.dalvirex.dahaiqqz;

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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.Home3Fragment;
import com.dalvirex.dahaiqqz.activity.home.LeaveUnusedActivity;
import com.dalvirex.dahaiqqz.activity.home.SousuoshouyeActivity;
import com.dalvirex.dahaiqqz.activity.my.MyfbDjjlActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXq1Activity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.fragment.FindHomeFragment;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
        ListView list = waitForRows(main.getWindow().getDecorView(), 4);
        assertEquals("澳大利亚", SharePreferenceUtil.getSharedStringData(app(), "nation"));
        assertEquals("墨尔本", SharePreferenceUtil.getSharedStringData(app(), "city"));
        assertEquals("墨尔本大学旁短租公寓", titles(list).get(0));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientbanner)).getChildAt(0);
        Server.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        click(main.findViewById(R.id.tv_hezu));
        list = waitForRows(main.getWindow().getDecorView(), 1);
        assertEquals(Arrays.asList("卡尔顿独立屋单间出租"), titles(list));

        list.performItemClick(null, 0, 0);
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
        ListView list = waitForRows(main.findViewById(R.id.container_linear2), 4);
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

    /** Job 4: a visitor's detail page; login asked for contacts and favourites; favourite stored and removed; share; dial; copy. */
    @Test
    public void rentalDetailFavouriteShareAndContact() {
        pref("access_id", "");
        Intent open = new Intent(app(), ZhizuXqActivity.class).putExtra("houseOwnerd", "3");
        ZhizuXqActivity xq = Robolectric.buildActivity(ZhizuXqActivity.class, open).setup().get();
        Server.waitFor(() -> "南岸联排三居室".equals(((TextView) xq.findViewById(R.id.title)).getText().toString()));
        assertEquals("680 ", ((TextView) xq.findViewById(R.id.price)).getText().toString());
        assertEquals("3卧2卫", ((TextView) xq.findViewById(R.id.tv_huxing)).getText().toString());
        assertEquals("澳大利亚  墨尔本  Southbank  8 City Rd", ((TextView) xq.findViewById(R.id.tv_fydz)).getText().toString());
        assertEquals(5, ((AdapterView<?>) xq.findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, xq.findViewById(R.id.tv_denglu).getVisibility());
        click(xq.findViewById(R.id.scImg));
        assertEquals(LoginActivity.class.getName(), shadowOf(xq).getNextStartedActivity().getComponent().getClassName());
        click(xq.findViewById(R.id.tv_denglu));
        assertEquals(LoginActivity.class.getName(), shadowOf(xq).getNextStartedActivity().getComponent().getClassName());
        xq.finish();

        login("demo@example.com");
        ZhizuXqActivity in = Robolectric.buildActivity(ZhizuXqActivity.class, open).setup().get();
        Server.waitFor(() -> "wx_house3".equals(((TextView) in.findViewById(R.id.tv_wx)).getText().toString()));
        CheckBox favourite = in.findViewById(R.id.scImg);
        assertFalse(favourite.isChecked());
        favourite.performClick();
        waitForToast("收藏成功");
        assertTrue(favourite(1, "2", 3));
        favourite.performClick();
        waitForToast("取消成功");
        assertFalse(favourite(1, "2", 3));

        click(in.findViewById(R.id.shareImg));
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        shadowOf(board).clickOnItem(0);
        waitForToast("分享成功啦");

        click(in.findViewById(R.id.callPhone));
        Intent dial = shadowOf(in).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0412345673", dial.getDataString());
        click(in.findViewById(R.id.fuzhiText1));
        assertEquals("wx_house3", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(in.findViewById(R.id.fuzhiText2));
        assertEquals("house3@example.com", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** Job 5: the owner refreshes and takes down a listing, which leaves the list. */
    @Test
    public void ownerRefreshesAndTakesDown() {
        inMelbourne();
        login("demo@example.com");
        Map<String, Object> mine = server.db.insert("houses", StubServer.map("memberId", 1, "status", "2", "title", "我的墨尔本房源",
                "nation", "澳大利亚", "province", "维多利亚州", "city", "墨尔本", "updateDate", "2026-01-01 00:00:00"));
        String id = String.valueOf(mine.get("id"));
        ZhizuXqActivity xq = Robolectric.buildActivity(ZhizuXqActivity.class,
                new Intent(app(), ZhizuXqActivity.class).putExtra("houseOwnerd", id)).setup().get();
        Server.waitFor(() -> xq.findViewById(R.id.bottom1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, xq.findViewById(R.id.bottom).getVisibility());

        click(xq.findViewById(R.id.quedingBtn3));
        Intent records = shadowOf(xq).getNextStartedActivity();
        assertEquals(MyfbDjjlActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(id, records.getStringExtra("houseId"));

        click(xq.findViewById(R.id.tv_shuaxin));
        waitForToast("刷新成功");
        assertTrue(String.valueOf(mine.get("updateDate")).compareTo("2026-01-01 00:00:00") > 0);

        click(xq.findViewById(R.id.quedingBtn1));
        waitForToast("下架成功");
        assertTrue(xq.isFinishing());
        Main1Activity main = connected(Robolectric.buildActivity(Main1Activity.class).setup().get());
        ListView list = waitForRows(main.getWindow().getDecorView(), 4);
        assertFalse(titles(list).contains("我的墨尔本房源"));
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
    }

    /** Job 8: FindHomeFragment lists the rentals of its index's type. */
    @Test
    public void findHomeListsEachType() {
        inMelbourne();
        String[][] expected = {{"0", "4"}, {"1", "2"}, {"2", "1"}, {"3", "0"}, {"4", "1"}};
        for (String[] e : expected) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FindHomeFragment find = new FindHomeFragment();
            Bundle args = new Bundle();
            args.putInt("index", Integer.parseInt(e[0]));
            find.setArguments(args);
            host(activity, find);
            waitForRows(find.getView(), Integer.parseInt(e[1]));
        }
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
