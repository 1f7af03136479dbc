package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dalvirex.dahaiqqz.activity.my.Home4Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home9Fragment;
import com.dalvirex.dahaiqqz.activity.my.MyFabuActivity;
import com.dalvirex.dahaiqqz.activity.my.MyShoucangActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Map;

import server.PlaceApi;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab's counts after a change in my favourites and my posts. Out of the test build
 * until Main1Activity hosts the profile tab (MyFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class MyPostsFabuTest {

    private StubServer server;
    private Object me;

    @Before
    public void setUp() {
        server = Server.start();
        String email = "myposts" + System.nanoTime() + "@example.com";
        me = server.db.insert("members", StubServer.map("email", email, "password", "123456", "nickName", "我自己", "headImage", "")).get("id");
        HomeTest.login(email);
    }

    // ---- helpers ----

    private String post(String lifeType, String title, String date) {
        Map<String, Object> p = server.db.insert(PlaceApi.LIFE_POSTS, StubServer.map("memberId", me, "lifeType", lifeType,
                "title", title, "content", title + "的内容", "images", new ArrayList<Object>(), "contact", "我", "phone", "0400",
                "nation", "澳大利亚", "province", "维多利亚州", "city", "墨尔本", "status", "1", "vStatus", "4", "createDate", date));
        return String.valueOf(p.get("id"));
    }

    private String house(Object member, String title, String status) {
        Map<String, Object> h = server.db.insert("houses", StubServer.map("memberId", member, "status", status, "title", title,
                "money", "300", "moneyUnit", "周", "bedroomNum", "1", "washroomNum", "1", "houseType", "公寓", "rentType", "整租",
                "housingImages", new ArrayList<Object>(), "updateDate", "2026-12-0" + status + " 10:00:00"));
        return String.valueOf(h.get("id"));
    }

    private void favourite(String type, Object itemId) {
        server.db.insert(PlaceApi.FAVOURITES, StubServer.map("memberId", me, "type", type, "itemId", itemId, "createDate", "2026-12-01 10:00:00"));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // ---- jobs ----

    @Test
    public void theProfileTabsCountsFollowMyChanges() {
        String saved = house(3, "收藏后取消的公寓", "2");
        favourite("2", saved);
        String goods = post("2", "要删除的旧物", "2026-12-01 10:00:00");
        ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        final Main1Activity main = controller.get();
        ((RadioButton) main.findViewById(R.id.main1_radiobtn_my)).setChecked(true);
        ShadowLooper.idleMainLooper();
        Server.waitFor(() -> "1".equals(text(main, R.id.tv_sc_count)) && "1".equals(text(main, R.id.tv_fb_count)));

        main.findViewById(R.id.shoucangBtn).performClick();
        Intent open = HomeTest.waitForStart(main, MyShoucangActivity.class);
        MyShoucangActivity favourites = Robolectric.buildActivity(MyShoucangActivity.class, open).setup().get();
        Home4Fragment houses = fragment(favourites, Home4Fragment.class);
        ((SwipeMenuListView) HomeTest.waitForRows(houses.getView(), 1)).performMenuItemClick(0, 0);
        HomeTest.waitForRows(houses.getView(), 0);
        controller.pause().resume();
        Server.waitFor(() -> "0".equals(text(main, R.id.tv_sc_count)));

        main.findViewById(R.id.fabuLinear).performClick();
        ShadowActivity.IntentForResult mine = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyFabuActivity.class.getName(), mine.intent.getComponent().getClassName());
        MyFabuActivity posts = Robolectric.buildActivity(MyFabuActivity.class, mine.intent).setup().get();
        Home9Fragment second = fragment(posts, Home9Fragment.class);
        ((SwipeMenuListView) HomeTest.waitForRows(second.getView(), 1)).performMenuItemClick(0, 0);
        Server.waitFor(() -> server.db.byId(PlaceApi.LIFE_POSTS, goods) == null && posts.isFinishing());
        shadowOf(main).receiveResult(mine.intent, shadowOf(posts).getResultCode(), shadowOf(posts).getResultIntent());
        controller.pause().resume();
        Server.waitFor(() -> "0".equals(text(main, R.id.tv_fb_count)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
