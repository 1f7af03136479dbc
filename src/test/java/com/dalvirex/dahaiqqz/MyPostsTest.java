/*
 * Robolectric tests for the favourites screen, the my-posts screen and the fragments that other
 * screens host, run against an in-process server started by Server.start. Each test seeds rows
 * straight into server.db, builds the screen, then checks rows, taps, swipe-menu actions and what
 * is left in the database. setUp makes a fresh member with a unique email and logs that member in
 * through HomeTest.login, so every post and favourite the helpers insert belongs to the logged-in
 * user. Row views are built fresh from each list's adapter and tapped. The next started activity
 * is then read through HomeTest.waitForStart, and results are handed back by hand, because
 * Robolectric does not launch or return from activities itself.
 */
package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dalvirex.dahaiqqz.activity.fabu.FabuErshouActivity;
import com.dalvirex.dahaiqqz.activity.guanshui.GuanshuiXqActivity;
import com.dalvirex.dahaiqqz.activity.home.MinsuXqActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.activity.my.Home10Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home11Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home12Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home4Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home5Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home6Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home7Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home8Fragment;
import com.dalvirex.dahaiqqz.activity.my.Home9Fragment;
import com.dalvirex.dahaiqqz.activity.my.FabuFragment;
import com.dalvirex.dahaiqqz.activity.my.MyCollectionGuanJiaFragment;
import com.dalvirex.dahaiqqz.activity.my.MyFabuActivity;
import com.dalvirex.dahaiqqz.activity.my.MyGuanJiaFragment;
import com.dalvirex.dahaiqqz.activity.my.MyShoucangActivity;
import com.dalvirex.dahaiqqz.activity.my.ZhizuXq2Activity;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My favourites and my posts: the lists, a swipe to remove, edit or refresh, and the detail each row opens. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    /**
     * Replaced before each test by setUp; assertions read its db and place directly instead of
     * going through the UI.
     */
    private StubServer server;
    /**
     * The id the insert returned for the member made in setUp, kept as a plain Object and passed
     * as memberId so seeded rows belong to the logged-in user.
     */
    private Object me;

    @Before
    public void setUp() {
        server = Server.start();
        // The nanoTime suffix gives a new email on every run, so the insert never meets an earlier
        // member with the same address and login picks this one.
        String email = "myposts" + System.nanoTime() + "@example.com";
        me = server.db.insert("members", StubServer.map("email", email, "password", "123456", "nickName", "我自己", "headImage", "")).get("id");
        // Must come after the insert, since the member has to exist on the server before it can
        // log in.
        HomeTest.login(email);
    }

    // ---- helpers ----

    private String post(String lifeType, String title, String date) {
        // Every post gets the same contact, address and status fields, and content is the title
        // plus a fixed suffix; the Home12 test reads that suffix back from the content extra.
        Map<String, Object> p = server.db.insert(PlaceApi.LIFE_POSTS, StubServer.map("memberId", me, "lifeType", lifeType,
                "title", title, "content", title + "的内容", "images", new ArrayList<Object>(), "contact", "我", "phone", "0400",
                "nation", "澳大利亚", "province", "维多利亚州", "city", "墨尔本", "status", "1", "vStatus", "4", "createDate", date));
        // Ids are returned as strings because the intent extras they are compared against are
        // strings.
        return String.valueOf(p.get("id"));
    }

    /**
     * member is a parameter so tests can seed houses owned by someone else (member 3) as well as
     * by me.
     */
    private String house(Object member, String title, String status) {
        // The status string is appended to a fixed prefix to make updateDate, so houses with
        // different statuses get different update times; a one-digit status keeps the timestamp
        // the same length.
        Map<String, Object> h = server.db.insert("houses", StubServer.map("memberId", member, "status", status, "title", title,
                "money", "300", "moneyUnit", "周", "bedroomNum", "1", "washroomNum", "1", "houseType", "公寓", "rentType", "整租",
                "housingImages", new ArrayList<Object>(), "updateDate", "2026-12-0" + status + " 10:00:00"));
        return String.valueOf(h.get("id"));
    }

    private void favourite(String type, Object itemId) {
        // type and itemId are stored as given, so itemId may be a string id from post or house, or
        // a number naming a seeded row.
        server.db.insert(PlaceApi.FAVOURITES, StubServer.map("memberId", me, "type", type, "itemId", itemId, "createDate", "2026-12-01 10:00:00"));
    }

    /**
     * Only fragments already added to the support manager are found. The first instance of the
     * type wins.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing with the fragment's class name makes a missing page show up as a test failure
        // rather than a null pointer later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Fragment hosted(Fragment fragment) {
        // A bare FragmentActivity gives fragments that are normally started by another screen a
        // host, through HomeTest.host.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return HomeTest.host(activity, fragment);
    }

    private static String text(View row, int id) {
        // The cast fails if the id is not a TextView, which turns a layout mismatch into an
        // immediate error.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // Passing no convertView makes a new row from the adapter's current data each time, so
        // callers can poll it while data loads instead of reading on-screen children.
        return list.getAdapter().getView(position, null, list);
    }

    /** Every row is drawn on the screen: the list, inside its scroll view, holds a view for each, within its bounds. */
    private static void allRowsShow(ListView list, int rows) {
        // Pending layout passes must run before child counts and bounds are read, or the list may
        // report no children.
        ShadowLooper.idleMainLooper();
        assertEquals(rows, list.getChildCount());
        for (int i = 0; i < rows; i++)
            assertTrue(list.getChildAt(i).getHeight() > 0 && list.getChildAt(i).getBottom() <= list.getHeight());
    }

    private static Intent tap(Fragment fragment, ListView list, int position, Class<?> target) {
        // The row view, its position and an id equal to the position are passed as a real tap
        // would pass them; the caller then gets the intent the fragment's activity started.
        list.performItemClick(row(list, position), position, position);
        return HomeTest.waitForStart(fragment.getActivity(), target);
    }

    /** Taps a RecyclerView row as a finger does: the row's own view, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    private static void tapRecycler(RecyclerView list, int position) {
        // The unchecked cast lets createViewHolder and bindViewHolder be called with one concrete
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A holder is created and bound by hand, so the tap needs no layout pass and works before
        // the list has children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    private boolean isFavourite(String type, Object itemId) {
        // Asks the server's own model, so the check does not depend on any list having refreshed.
        return server.place.isFavourite(me, type, itemId);
    }

    // ---- jobs ----

    @Test
    public void favouritesListsOpenTheirDetailAndASwipeRemovesOne() {
        // Both houses belong to member 3 with status "2"; the later insert, removed, is expected
        // to be listed first.
        String kept = house(3, "收藏的公寓", "2");
        String removed = house(3, "不再收藏的单间", "2");
        favourite("2", kept);
        favourite("2", removed);
        String goods = post("2", "收藏的书桌", "2026-12-01 10:00:00");
        favourite("1", goods);

        MyShoucangActivity activity = Robolectric.buildActivity(MyShoucangActivity.class).setup().get();
        assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.titleTv)).getText().toString());
        Home4Fragment houses = fragment(activity, Home4Fragment.class);
        ListView list = HomeTest.waitForRows(houses.getView(), 2);
        assertEquals("不再收藏的单间", text(row(list, 0), R.id.title));
        allRowsShow(list, 2);
        // The house detail receives the house id under the extra "houseOwnerd".
        assertEquals(removed, tap(houses, list, 0, ZhizuXqActivity.class).getStringExtra("houseOwnerd"));

        ((SwipeMenuListView) list).performMenuItemClick(0, 0);
        // Menu item 0 on row 0 removes the favourite; the list shrinks to one row and the server
        // keeps only the other favourite.
        HomeTest.waitForRows(houses.getView(), 1);
        assertEquals("收藏的公寓", text(row(list, 0), R.id.title));
        assertFalse(isFavourite("2", removed));
        assertTrue(isFavourite("2", kept));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling lets the ViewPager page change add Home6Fragment before fragment() looks for it.
        ShadowLooper.idleMainLooper();
        Home6Fragment second = fragment(activity, Home6Fragment.class);
        ListView goodsList = HomeTest.waitForRows(second.getView(), 1);
        assertEquals("收藏的书桌", text(row(goodsList, 0), R.id.tv_title));
        assertEquals(goods, tap(second, goodsList, 0, ShfwXqActivity.class).getStringExtra("lifeId"));
        ((SwipeMenuListView) goodsList).performMenuItemClick(0, 0);
        HomeTest.waitForRows(second.getView(), 0);
        assertFalse(isFavourite("1", goods));
        // When the last row goes, the ll_kongbaiye view is expected to show in place of the list.
        assertEquals(View.VISIBLE, second.getView().findViewById(R.id.ll_kongbaiye).getVisibility());
    }

    @Test
    public void hostStartedFavouritesOpenTheirDetail() {
        // Item 2 is not seeded by this test; the test expects the server's existing row of that
        // id, with the title asserted below, to open in MinsuXqActivity.
        favourite("3", 2);
        Fragment beds = hosted(new Home5Fragment());
        ListView bedList = HomeTest.waitForRows(beds.getView(), 1);
        assertEquals("墨尔本花园民宿单间", text(row(bedList, 0), R.id.title));
        assertEquals("2", tap(beds, bedList, 0, MinsuXqActivity.class).getStringExtra("houseOwnerd"));

        String goods = post("2", "收藏的电饭煲", "2026-12-01 10:00:00");
        String roommate = post("3", "收藏的找室友", "2026-12-01 10:00:00");
        String butler = post("5", "收藏的管家", "2026-12-01 10:00:00");
        favourite("1", goods);
        favourite("1", roommate);
        favourite("1", butler);
        // Home7Fragment and Home8Fragment list with a RecyclerView. Each pair holds a fragment and
        // the lifeId its single row should open, and each fragment gets its own host activity.
        for (Object[] c : new Object[][]{{new Home7Fragment(), goods}, {new Home8Fragment(), roommate}}) {
            final Fragment f = hosted((Fragment) c[0]);
            final RecyclerView list = f.getView().findViewById(R.id.listView);
            // Loading is asynchronous, so the test waits for the adapter to be set and to hold
            // exactly one row before tapping.
            Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            tapRecycler(list, 0);
            assertEquals(c[1], HomeTest.waitForStart(f.getActivity(), ShfwXqActivity.class).getStringExtra("lifeId"));
        }
        // This fragment uses a ListView, unlike the two above, so the plain tap helper works.
        Fragment butlers = hosted(new MyCollectionGuanJiaFragment());
        ListView butlerList = HomeTest.waitForRows(butlers.getView(), 1);
        assertEquals("收藏的管家", text(row(butlerList, 0), R.id.tv_title));
        assertEquals(butler, tap(butlers, butlerList, 0, ShfwXqActivity.class).getStringExtra("lifeId"));
    }

    @Test
    public void myPostsListTheMembersListingsAndGoodsWithDeleteAndEdit() {
        // Of the three houses, the two owned by me are expected to be listed and the one owned by
        // member 3 is not; the status "2" listing comes first.
        String listing = house(me, "我发布的公寓", "2");
        house(3, "别人的房源", "2");
        house(me, "我发布的单间", "1");
        String kept = post("2", "我的书桌", "2026-12-01 10:00:00");
        String deleted = post("2", "我的旧椅子", "2026-12-02 10:00:00");

        MyFabuActivity activity = Robolectric.buildActivity(MyFabuActivity.class).setup().get();
        FabuFragment rentals = fragment(activity, FabuFragment.class);
        ListView list = HomeTest.waitForRows(rentals.getView(), 2);
        assertEquals("我发布的公寓", text(row(list, 0), R.id.title));
        allRowsShow(list, 2);
        Intent detail = tap(rentals, list, 0, ZhizuXqActivity.class);
        assertEquals(listing, detail.getStringExtra("houseOwnerd"));
        // The rental detail is told it was opened from my posts ("fabu" under "zhizu") and gets
        // the listing's status under "xiajia".
        assertEquals("fabu", detail.getStringExtra("zhizu"));
        assertEquals("2", detail.getStringExtra("xiajia"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // This lookup comes without an idle after the page change; the fragment is expected to be
        // present already.
        Home9Fragment goods = fragment(activity, Home9Fragment.class);
        ListView goodsList = HomeTest.waitForRows(goods.getView(), 2);
        allRowsShow(goodsList, 2);
        // The post with the later createDate is listed first, so the kept post sits at row 1.
        assertEquals("我的旧椅子", text(row(goodsList, 0), R.id.tv_title));
        Intent open = tap(goods, goodsList, 1, ShfwXqActivity.class);
        assertEquals(kept, open.getStringExtra("lifeId"));
        // Opened from my posts, the detail gets "delete" under "fabu".
        assertEquals("delete", open.getStringExtra("fabu"));

        ((SwipeMenuListView) goodsList).performMenuItemClick(1, 1);
        // Menu item 1 on row 1 opens the edit screen. The address extra joins nation, province and
        // city with no separator.
        Intent edit = HomeTest.waitForStart(activity, FabuErshouActivity.class);
        assertEquals(kept, edit.getStringExtra("id"));
        assertEquals("我的书桌", edit.getStringExtra("title"));
        assertEquals("澳大利亚维多利亚州墨尔本", edit.getStringExtra("address"));

        ((SwipeMenuListView) goodsList).performMenuItemClick(0, 0);
        // Menu item 0 on row 0 deletes the newer post; the database then holds only the kept one.
        HomeTest.waitForRows(goods.getView(), 1);
        assertNull(server.db.byId(PlaceApi.LIFE_POSTS, deleted));
        assertNotNull(server.db.byId(PlaceApi.LIFE_POSTS, kept));
        // The change closes my posts with result 2, for the profile tab to refresh.
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    @Test
    public void hostStartedMyPostsDeleteRefreshAndOpen() {
        // One post is made for each lifeType 3, 1 and 4, and two for type 5. Each hosted fragment
        // below is expected to list only its own type.
        String roommate = post("3", "我的找室友", "2026-12-01 10:00:00");
        String service = post("1", "我的搬家服务", "2026-12-01 10:00:00");
        String board = post("4", "我的留言", "2026-12-01 10:00:00");
        String older = post("5", "我的管家一", "2026-12-01 10:00:00");
        String newer = post("5", "我的管家二", "2026-12-02 10:00:00");

        Fragment roommates = hosted(new Home10Fragment());
        ListView list = HomeTest.waitForRows(roommates.getView(), 1);
        // A tap on the roommate row opens its detail. The swipe delete then empties the list and
        // removes the row from the database.
        assertEquals(roommate, tap(roommates, list, 0, ShfwXqActivity.class).getStringExtra("lifeId"));
        ((SwipeMenuListView) list).performMenuItemClick(0, 0);
        HomeTest.waitForRows(roommates.getView(), 0);
        assertNull(server.db.byId(PlaceApi.LIFE_POSTS, roommate));

        Fragment services = hosted(new Home11Fragment());
        list = HomeTest.waitForRows(services.getView(), 1);
        assertEquals(service, tap(services, list, 0, ShfwXqActivity.class).getStringExtra("lifeId"));

        Fragment boards = hosted(new Home12Fragment());
        list = HomeTest.waitForRows(boards.getView(), 1);
        // Board posts open GuanshuiXqActivity and pass their id under "guanshuiid" rather than
        // "lifeId".
        assertEquals(board, tap(boards, list, 0, GuanshuiXqActivity.class).getStringExtra("guanshuiid"));
        // The row's own ll_item view has a click handler too; it opens the same screen and also
        // passes the content.
        row(list, 0).findViewById(R.id.ll_item).performClick();
        Intent fromRow = HomeTest.waitForStart(boards.getActivity(), GuanshuiXqActivity.class);
        assertEquals(board, fromRow.getStringExtra("guanshuiid"));
        assertEquals("我的留言的内容", fromRow.getStringExtra("content"));

        Fragment butlers = hosted(new MyGuanJiaFragment());
        list = HomeTest.waitForRows(butlers.getView(), 2);
        // The newer post is listed first, and the row shows a status label as text.
        assertEquals("我的管家二", text(row(list, 0), R.id.tv_title));
        assertEquals("审核通过", text(row(list, 0), R.id.tv_type));
        ((SwipeMenuListView) list).performMenuItemClick(1, 1);
        // Menu item 1 on row 1 refreshes the older post. After the toast, the older post rises to
        // row 0, which is why the tap below uses position 1 to reach the newer one.
        HomeTest.waitForToast("刷新成功");
        final ListView butlerList = list;
        // The condition builds a fresh row each poll, so it sees the adapter's reordered data.
        Server.waitFor(() -> "我的管家一".equals(text(row(butlerList, 0), R.id.tv_title)));
        assertEquals(newer, tap(butlers, list, 1, ShfwXqActivity.class).getStringExtra("lifeId"));
        ((SwipeMenuListView) list).performMenuItemClick(0, 0);
        // The delete now hits row 0, which holds the older post after the refresh.
        HomeTest.waitForRows(butlers.getView(), 1);
        assertNull(server.db.byId(PlaceApi.LIFE_POSTS, older));
    }

    @Test
    public void theStaticListingPageShows() {
        // The screen is built with no extras; its title, right image and seven grid cells come
        // from the activity itself rather than the server.
        Activity activity = Robolectric.buildActivity(ZhizuXq2Activity.class).setup().get();
        assertEquals("发布中", ((TextView) activity.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_right_img).getVisibility());
        assertEquals(7, ((android.widget.GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    /** After un-favouriting and deleting one of my posts, the profile tab's counts follow. */
    @Test
    public void theProfileTabsCountsFollowMyChanges() {
        // One favourite house and one post of my own make both profile counts start at 1.
        String saved = house(3, "收藏后取消的公寓", "2");
        favourite("2", saved);
        String goods = post("2", "要删除的旧物", "2026-12-01 10:00:00");
        // The controller is kept so the test can later pause and resume the main screen to make it
        // reload its counts.
        ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        final Main1Activity main = controller.get();
        ((RadioButton) main.findViewById(R.id.main1_radiobtn_my)).setChecked(true);
        ShadowLooper.idleMainLooper();
        // Both counts load asynchronously, so the test polls the whole window until each reads
        // "1".
        Server.waitFor(() -> "1".equals(text(main.getWindow().getDecorView(), R.id.tv_sc_count)) && "1".equals(text(main.getWindow().getDecorView(), R.id.tv_fb_count)));

        main.findViewById(R.id.shoucangBtn).performClick();
        Intent open = HomeTest.waitForStart(main, MyShoucangActivity.class);
        // The favourites screen is built from the captured intent, since Robolectric does not
        // launch it.
        MyShoucangActivity favourites = Robolectric.buildActivity(MyShoucangActivity.class, open).setup().get();
        Home4Fragment houses = fragment(favourites, Home4Fragment.class);
        ((SwipeMenuListView) HomeTest.waitForRows(houses.getView(), 1)).performMenuItemClick(0, 0);
        HomeTest.waitForRows(houses.getView(), 0);
        // The test relies on a pause and resume to make the profile tab fetch its counts again
        // after the removal.
        controller.pause().resume();
        Server.waitFor(() -> "0".equals(text(main.getWindow().getDecorView(), R.id.tv_sc_count)));

        main.findViewById(R.id.fabuLinear).performClick();
        // My posts is started for a result, so the request intent is captured here and used later
        // to deliver that result.
        ShadowActivity.IntentForResult mine = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyFabuActivity.class.getName(), mine.intent.getComponent().getClassName());
        MyFabuActivity posts = Robolectric.buildActivity(MyFabuActivity.class, mine.intent).setup().get();
        Home9Fragment second = fragment(posts, Home9Fragment.class);
        ((SwipeMenuListView) HomeTest.waitForRows(second.getView(), 1)).performMenuItemClick(0, 0);
        // Deleting a post is expected both to remove the row and to finish the screen.
        Server.waitFor(() -> server.db.byId(PlaceApi.LIFE_POSTS, goods) == null && posts.isFinishing());
        // The finished screen's result code and data are handed to the main screen by hand, as the
        // system would on return.
        shadowOf(main).receiveResult(mine.intent, shadowOf(posts).getResultCode(), shadowOf(posts).getResultIntent());
        controller.pause().resume();
        Server.waitFor(() -> "0".equals(text(main.getWindow().getDecorView(), R.id.tv_fb_count)));
    }
}
