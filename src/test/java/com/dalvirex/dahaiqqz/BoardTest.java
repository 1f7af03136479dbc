/*
 * Exercises the overseas board, post comments, my messages and comments, the notice list, the
 * order tabs and chat. Each test seeds the server's tables through server.db and creates members
 * with newMember. A member is "logged in" only by storing their access_id in preferences. The test
 * then builds the screen with Robolectric and waits for adapter counts, toasts or database rows.
 * post is a raw form-encoded HTTP client, used to get real access_ids and to call the API
 * directly. Some waits exist only so that a late server answer from one test cannot arrive during
 * the next.
 */
package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.guanshui.GsMass1Activity;
import com.dalvirex.dahaiqqz.activity.guanshui.GsMassActivity;
import com.dalvirex.dahaiqqz.activity.guanshui.GuanshuiXqActivity;
import com.dalvirex.dahaiqqz.activity.guanshui.MyPingJiaActivity;
import com.dalvirex.dahaiqqz.activity.home.MessageSystemDetailActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.fragment.LiaoTianFragment;
import com.dalvirex.dahaiqqz.rongyun.ReceiverUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StubServer.map;

/** The overseas board, my messages and comments, and the messages tab with notices and chat. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    private StubServer server;
    /**
     * The Robolectric application serves as the context for preferences, intents and the receiver.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = Server.start();
        // Every test starts with the chat client signed out.
        MyApp.getMyApp().logssout();
    }

    // ---- helpers ----

    /** A new member on the server, logged in; returns {member id, access_id}. */
    private String[] newMember(String nickName) throws Exception {
        // nanoTime keeps each address new, so members never collide across tests.
        String email = "board" + System.nanoTime() + "@example.com";
        Map<String, Object> m = server.db.insert("members", map("email", email, "password", "pw", "nickName", nickName, "headImage", ""));
        // This logs in over HTTP with the plain password inserted above. The access_id is taken
        // from the result object of the JSON answer.
        String answer = post("tenement/api/authorize", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=pw");
        Map<?, ?> result = (Map<?, ?>) StubServer.GSON.fromJson(answer, Map.class).get("result");
        // Index 0 is the member id, used to seed rows, and index 1 is the access_id, used by
        // logIn.
        return new String[]{String.valueOf(m.get("id")), (String) result.get("access_id")};
    }

    /**
     * The body must already be URL-encoded. The whole answer is read as UTF-8, because the \A
     * delimiter makes next() return the entire stream. An HTTP error status makes getInputStream
     * throw, which fails the test.
     */
    private String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /**
     * Screens take the current member from this preference, so writing it is all a login takes
     * here.
     */
    private void logIn(String accessId) {
        SharePreferenceUtil.setSharedStringData(app, "access_id", accessId);
    }

    /**
     * Inserts a post with no images in the given city, dated with a fixed creation time. The board
     * screen shows only the stored city.
     */
    private Map<String, Object> boardPost(String memberId, String city, String content) {
        return server.db.insert("lifePosts", map("lifeType", 4, "memberId", memberId, "content", content,
                "images", new ArrayList<Object>(), "nation", "澳大利亚", "province", "维多利亚州", "city", city,
                "createDate", "2026-12-10 10:00:00"));
    }

    private static void waitForToast(final String text) {
        // Only the latest toast counts, so tests reset ShadowToast before waiting for a text that
        // is already showing.
        Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitForCount(final ListAdapter adapter, final int count) {
        // The count must be exact, so a list that grows past it would keep the wait going.
        Server.waitFor(() -> adapter.getCount() == count);
    }

    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call builds a fresh row view from the adapter, reflecting the data at that moment. Row
     * clicks in the tests depend on the listener that getView sets.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * This relies on getItem returning the fragment that is already shown, whose view exists.
     */
    private static ListView orderList(android.support.v4.view.ViewPager pager, int tab) {
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        return adapter.getItem(tab).getView().findViewById(R.id.order_pullTo);
    }

    private static ListAdapter orders(android.support.v4.view.ViewPager pager, int tab) {
        return orderList(pager, tab).getAdapter();
    }

    /** Waits for an order tab's answer (its loading dialog closes), so none arrives in the next test. */
    private static void ordersAnswered(android.support.v4.view.ViewPager pager, int tab) {
        android.support.v4.app.Fragment orders = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // Reads the fragment's private progressDialog by reflection, and waits until it is no
        // longer showing.
        Server.waitFor(() -> !((android.app.ProgressDialog) org.robolectric.util.ReflectionHelpers.getField(orders, "progressDialog")).isShowing());
    }

    /**
     * Pops the intent, so later calls see only starts that came after this one.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    // ---- jobs ----

    /** The board of the stored city, paged; rows and the message button need a login. */
    @Test
    public void boardListsTheCitysPostsPagesAndOpensThem() throws Exception {
        String[] me = newMember("看帖人");
        // Twelve posts make a first page of ten and a second page of two. Row 0 shows the post
        // inserted last.
        for (int i = 1; i <= 12; i++) boardPost(me[0], "吉朗", "吉朗帖子" + i);
        // The board reads its city from this preference.
        SharePreferenceUtil.setSharedStringData(app, "city", "吉朗");
        // With no member logged in, the list still loads, but the clicks below lead to
        // LoginActivity.
        logIn("");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shows the board tab; its fragment is then found in container_linear.
        click(host.findViewById(R.id.main_radiobtn_qianshui));
        View board = host.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView();

        ListView list = board.findViewById(R.id.listView);
        waitForCount(list.getAdapter(), 10);
        assertEquals("吉朗帖子12", text(row(list, 0), R.id.content));
        assertEquals("看帖人", text(row(list, 0), R.id.name));

        PullToRefreshBase<?> pull = board.findViewById(R.id.pullto);
        // Pulling from the end loads the next page, and the true result means the pull was
        // accepted.
        assertTrue(pull.performPullFromEnd());
        waitForCount(list.getAdapter(), 12);
        assertEquals("吉朗帖子1", text(row(list, 11), R.id.content));
        // A pull past the last page is checked right after idling, so the end-of-data toast comes
        // without waiting for an answer.
        pull.performPullFromEnd();
        ShadowLooper.idleMainLooper();
        assertEquals("已经没有更多数据了", ShadowToast.getTextOfLatestToast());
        boardPost(me[0], "吉朗", "吉朗新帖");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Pulling from the start reloads page one: the new post is first and the list is back to
        // ten rows, not thirteen.
        assertTrue(pull.performPullFromStart());
        Server.waitFor(() -> "吉朗新帖".equals(text(row(list, 0), R.id.content)));
        assertEquals(10, list.getAdapter().getCount());

        // As a guest, both a row and the message button open LoginActivity.
        row(list, 0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        click(board.findViewById(R.id.massageBtn));
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());

        logIn(me[1]);
        // Row 1 is now the twelfth post, because the new post sits at row 0. Its id and content go
        // to the detail screen as extras.
        row(list, 1).performClick();
        Intent detail = nextStarted(host);
        assertEquals(GuanshuiXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("吉朗帖子12", detail.getStringExtra("content"));
        // guanshuiid holds the real id of the post.
        assertNotNull(server.db.byId("lifePosts", detail.getStringExtra("guanshuiid")));
        click(board.findViewById(R.id.massageBtn));
        assertEquals(MyPingJiaActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    /** A post's comments; comment, reply, an empty comment, share. */
    @Test
    public void detailShowsCommentsAndPostsCommentsAndReplies() throws Exception {
        String[] author = newMember("发帖人");
        String[] me = newMember("评论人");
        Map<String, Object> p = boardPost(author[0], "墨尔本", "求推荐牙医");
        // A comment already on the post, so the list starts at one row.
        server.db.insert("boardComments", map("overSeaId", p.get("id"), "memberId", author[0], "content", "先说一个：城东诊所", "createDate", "2026-12-10 11:00:00"));
        logIn(me[1]);
        // The post text shown on the screen comes from these extras; only the comments are loaded
        // from the server.
        Intent intent = new Intent(app, GuanshuiXqActivity.class).putExtra("guanshuiid", String.valueOf(p.get("id")))
                .putExtra("nickName", "发帖人").putExtra("content", "求推荐牙医").putExtra("createDate", "2026-12-10")
                .putStringArrayListExtra("images", new ArrayList<String>());
        GuanshuiXqActivity xq = Robolectric.buildActivity(GuanshuiXqActivity.class, intent).setup().get();
        ListView comments = xq.findViewById(R.id.listViewP);
        waitForCount(comments.getAdapter(), 1);
        assertEquals("求推荐牙医", ((TextView) xq.findViewById(R.id.content)).getText().toString());
        // tv_number shows the comment count.
        assertEquals("1", ((TextView) xq.findViewById(R.id.tv_number)).getText().toString());

        // An empty comment is refused on the device and adds no row on the server.
        click(xq.findViewById(R.id.pinglunBtn));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.db.findAll("boardComments", "overSeaId", p.get("id")).size());

        EditText edit = xq.findViewById(R.id.search_edit);
        edit.setText("我也想知道");
        click(xq.findViewById(R.id.pinglunBtn));
        waitForToast("评论成功!");
        waitForCount(comments.getAdapter(), 2);
        assertEquals("我也想知道", text(row(comments, 1), R.id.content));
        assertEquals("2", ((TextView) xq.findViewById(R.id.tv_number)).getText().toString());

        // Clicking a comment turns the next send into a reply to its author, which the hint shows.
        comments.performItemClick(row(comments, 0), 0, 0);
        assertEquals("回复发帖人", edit.getHint().toString());
        edit.setText("谢谢推荐");
        // The reset is needed because the same success toast is still the latest one.
        ShadowToast.reset();
        click(xq.findViewById(R.id.pinglunBtn));
        waitForToast("评论成功!");
        waitForCount(comments.getAdapter(), 3);
        // The reply names both members and is listed at row 1, right under the comment it answers.
        assertEquals("评论人 回复 发帖人", text(row(comments, 1), R.id.name));
        assertEquals("谢谢推荐", text(row(comments, 1), R.id.content));
        // After a reply the hint goes back, so the next send is a plain comment.
        assertEquals("您想说些什么....", edit.getHint().toString());
        edit.setText("还有别的推荐吗");
        ShadowToast.reset();
        click(xq.findViewById(R.id.pinglunBtn));
        waitForToast("评论成功!");
        waitForCount(comments.getAdapter(), 4);
        // A plain comment is stored without a parentId.
        assertNull(server.db.findAll("boardComments", "content", "还有别的推荐吗").get(0).get("parentId"));

        // The title's right button opens a share list. Clicking item 0 shares, and a toast
        // confirms it.
        click(xq.findViewById(R.id.common_right_title));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        shadowOf(board).clickOnItem(0);
        waitForToast("分享成功啦");
    }

    /** Replies to my comments and replying from there; my comments and deleting one. */
    @Test
    public void myMessagesAndMyComments() throws Exception {
        String[] me = newMember("我");
        String[] other = newMember("小王");
        Map<String, Object> p = boardPost(other[0], "墨尔本", "二手自行车转让");
        Map<String, Object> mine = server.db.insert("boardComments", map("overSeaId", p.get("id"), "memberId", me[0], "content", "还在吗？", "createDate", "2026-12-10 11:00:00"));
        // A reply by the other member to my comment. parentId, beMemberId and beContent link it to
        // that comment.
        server.db.insert("boardComments", map("overSeaId", p.get("id"), "memberId", other[0], "content", "还在的", "createDate", "2026-12-10 12:00:00",
                "parentId", mine.get("id"), "beMemberId", me[0], "beContent", "还在吗？"));
        logIn(me[1]);
        MyPingJiaActivity screen = Robolectric.buildActivity(MyPingJiaActivity.class).setup().get();
        // Fragment 0 of this screen is the replies list, and fragment 1 is the comments list.
        GsMassActivity messages = (GsMassActivity) screen.getSupportFragmentManager().getFragments().get(0);
        ListView list = ((PullToRefreshListView) messages.getView().findViewById(R.id.listView)).getRefreshableView();
        // Two rows: my comment and the reply to it, with the reply at row 1.
        waitForCount(list.getAdapter(), 2);
        View reply = row(list, 1);
        assertEquals("还在的", text(reply, R.id.content));
        assertEquals("小王", text(reply, R.id.name));

        // Clicking a reply opens the inline reply box.
        reply.performClick();
        assertEquals(View.VISIBLE, messages.getView().findViewById(R.id.ll_huifu).getVisibility());
        ((EditText) messages.getView().findViewById(R.id.search_edit)).setText("明天来看");
        click(messages.getView().findViewById(R.id.pinglunBtn));
        waitForToast("回复成功!");
        // The answer targets the other member and sits under my original comment.
        List<Map<String, Object>> answers = server.db.findAll("boardComments", "beMemberId", other[0]);
        assertEquals(1, answers.size());
        assertEquals("明天来看", answers.get(0).get("content"));
        assertEquals(mine.get("id"), answers.get(0).get("parentId"));

        ((RadioButton) screen.findViewById(R.id.rb2)).setChecked(true);
        // Checking rb2 switches to the comments list, and the idle lets it start loading.
        ShadowLooper.idleMainLooper();
        GsMass1Activity comments = (GsMass1Activity) screen.getSupportFragmentManager().getFragments().get(1);
        ListView mineList = ((PullToRefreshListView) comments.getView().findViewById(R.id.listView)).getRefreshableView();
        waitForCount(mineList.getAdapter(), 3);
        assertEquals("明天来看", text(row(mineList, 1), R.id.content));
        // Each of my comments names the post it was made on.
        assertEquals("评论了：二手自行车转让", text(row(mineList, 1), R.id.tv_becontent));

        // Deleting asks for confirmation first, and tv_right in the dialog confirms.
        click(row(mineList, 1).findViewById(R.id.tv_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getWindow().getDecorView().findViewById(R.id.tv_right));
        waitForToast("删除成功");
        waitForCount(mineList.getAdapter(), 2);
        assertEquals("还在吗？", text(row(mineList, 1), R.id.content));
        // The deleted row was the answer, so no comment to the other member is left.
        assertTrue(server.db.findAll("boardComments", "beMemberId", other[0]).isEmpty());
    }

    /** The messages tab's order tabs and latest notice; the notice list, deleting one. */
    @Test
    public void messagesTabShowsTheLatestNoticeAndTheNoticeList() throws Exception {
        String[] me = newMember("收信人");
        // One notice is already read and one newer notice is unread. The newest one is shown on
        // the tab, and the unread one drives the red dot.
        server.db.insert("notices", map("memberId", me[0], "content", "旧通知", "createDate", "2026-12-01 08:00:00", "read", true));
        server.db.insert("notices", map("memberId", me[0], "content", "您的房源已审核通过", "createDate", "2026-12-09 08:00:00"));
        // Two orders of this member with different statuses, so the first and last order tabs list
        // different rows.
        server.db.insert("ownerOrders", map("orderSn", "B-DOING", "memberId", Long.valueOf(me[0]), "status", "3", "title", "退款中的定金",
                "payPrice", "300", "contactPhone", "0412", "createDate", "2026-12-10 10:00:00", "tuiTime", ""));
        server.db.insert("ownerOrders", map("orderSn", "B-EXPIRED", "memberId", Long.valueOf(me[0]), "status", "9", "title", "过期的定金",
                "payPrice", "200", "contactPhone", "0412", "createDate", "2026-12-11 10:00:00", "tuiTime", ""));
        logIn(me[1]);
        // The controller is kept so the activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        Main1Activity main = controller.get();
        click(main.findViewById(R.id.main1_radiobtn_liaotian));
        final TextView info = main.findViewById(R.id.item_message_info1);
        Server.waitFor(() -> "您的房源已审核通过".equals(info.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_red).getVisibility());
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.viewPage);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("已失效", pager.getAdapter().getPageTitle(2));
        // The first tab lists both orders, and the last tab lists only the order titled as
        // expired.
        waitForCount(orders(pager, 0), 2);
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        waitForCount(orders(pager, 2), 1);
        assertEquals("过期的定金", text(row(orderList(pager, 2), 0), R.id.title));
        // The middle tab's list is awaited too, so no answer of this test arrives in the next one.
        waitForCount(orders(pager, 1), 1);

        // The notices entry opens the notice list screen with the intent that is then built.
        click(main.findViewById(R.id.linear_xitong_xiaoxi));
        Intent next = nextStarted(main);
        assertEquals(MessageSystemDetailActivity.class.getName(), next.getComponent().getClassName());
        MessageSystemDetailActivity notices = Robolectric.buildActivity(MessageSystemDetailActivity.class, next).setup().get();
        ListView list = ((PullToRefreshListView) notices.findViewById(R.id.message_oederDetail_pullTo)).getRefreshableView();
        waitForCount(list.getAdapter(), 3);
        // Long-pressing row 1 and confirming deletes that notice on the server, leaving only the
        // old one.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Server.waitFor(() -> server.db.findAll("notices", "memberId", me[0]).size() == 1);
        assertEquals("旧通知", server.db.findAll("notices", "memberId", me[0]).get(0).get("content"));

        // Pausing and resuming makes the tab show the latest notice again. It is now the read one,
        // so the red dot is gone.
        controller.pause().resume();
        Server.waitFor(() -> "旧通知".equals(info.getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.tv_red).getVisibility());
    }

    /** A comment the server refuses shows its message; only an author deletes a comment. */
    @Test
    public void refusedCommentsAndDeletes() throws Exception {
        String[] author = newMember("楼主");
        String[] other = newMember("路人");
        Map<String, Object> p = boardPost(author[0], "墨尔本", "周末徒步");
        Map<String, Object> c = server.db.insert("boardComments", map("overSeaId", p.get("id"), "memberId", author[0], "content", "集合点在车站", "createDate", "2026-12-10 11:00:00"));
        // The server does not know this access_id. It refuses the comment with its message, and
        // nothing is stored.
        logIn("expired-session");
        Intent intent = new Intent(app, GuanshuiXqActivity.class).putExtra("guanshuiid", String.valueOf(p.get("id")))
                .putStringArrayListExtra("images", new ArrayList<String>());
        GuanshuiXqActivity xq = Robolectric.buildActivity(GuanshuiXqActivity.class, intent).setup().get();
        ((EditText) xq.findViewById(R.id.search_edit)).setText("几点出发？");
        click(xq.findViewById(R.id.pinglunBtn));
        waitForToast("请先登录");
        assertEquals(1, server.db.findAll("boardComments", "overSeaId", p.get("id")).size());

        // Direct API calls: a member who is not the author cannot delete the comment, and it
        // stays.
        String answer = post("tenement/api/member/other/deleteMyComment", "access_id=" + other[1] + "&commentId=" + c.get("id"));
        assertFalse((Boolean) StubServer.GSON.fromJson(answer, Map.class).get("success"));
        assertNotNull(server.db.byId("boardComments", c.get("id")));
        // A reply that quotes content matching no comment is refused with the server's message.
        answer = post("tenement/api/lifeInfo/reply", "access_id=" + other[1] + "&overSeaId=" + p.get("id")
                + "&content=" + URLEncoder.encode("好", "UTF-8") + "&bMemberId=" + author[0] + "&beContent=" + URLEncoder.encode("不存在的评论", "UTF-8"));
        assertEquals("评论不存在", StubServer.GSON.fromJson(answer, Map.class).get("msg"));
    }

    /** Chat: connecting on showing the tab, a chat from a listing, a partner's name from the server, another device. */
    @Test
    public void chatConnectsShowsThePartnerAndReportsAnotherDevice() throws Exception {
        String[] me = newMember("聊天人");
        String[] partner = newMember("房东张");
        logIn(me[1]);
        // A chat token stored in advance, which the chat tab connects with.
        SharePreferenceUtil.setSharedStringData(app, "ryToken", "chat-token-1");
        final List<String> statuses = new ArrayList<String>();
        // Collects every status the app broadcasts on ReceiverUtils.ACTION, so the waits below can
        // look for one.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getStringExtra("status"));
            }
        }, new IntentFilter(ReceiverUtils.ACTION));
        // Opens a chat with the partner before any connection, so a conversation with them is on
        // the list.
        RongIM.getInstance().startPrivateChat(app, partner[0], "");
        // The listing's private-chat button adds the conversation that becomes the first in the
        // client's list, with target id 3.
        com.dalvirex.dahaiqqz.activity.home.ZhizuXq1Activity listing = Robolectric.buildActivity(com.dalvirex.dahaiqqz.activity.home.ZhizuXq1Activity.class,
                new Intent(app, com.dalvirex.dahaiqqz.activity.home.ZhizuXq1Activity.class).putExtra("houseOwnerd", "2")).setup().get();
        Server.waitFor(() -> "卡尔顿独立屋单间出租".equals(((TextView) listing.findViewById(R.id.title)).getText().toString()));
        click(listing.findViewById(R.id.tv_sixin));
        assertEquals("3", RongIMClient.getInstance().getConversationList().get(0).getTargetId());
        org.robolectric.android.controller.ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        Main1Activity main = controller.get();
        click(main.findViewById(R.id.main1_radiobtn_liaotian));
        // Showing the chat tab connects with the stored token.
        Server.waitFor(() -> statuses.contains("connectSuccess"));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());

        View tab = main.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView();
        final ListView conversations = (ListView) ((android.view.ViewGroup) tab.findViewById(R.id.container_linear)).getChildAt(0);
        // Row 0's name is there at once. The partner's name in row 1 comes from the server, so it
        // is waited for.
        assertEquals("王房东", ((TextView) row(conversations, 0)).getText().toString());
        Server.waitFor(() -> "房东张".equals(((TextView) row(conversations, 1)).getText().toString()));
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.viewPage);
        // Both order tabs load along with the chat tab, and their answers are awaited so that none
        // reaches the next test.
        ordersAnswered(pager, 0);
        ordersAnswered(pager, 1);

        // The chat client reports a sign-in on another device, which the app must broadcast as
        // logOnOtherDevice.
        RongIMClient.getInstance().signedInElsewhere();
        Server.waitFor(() -> statuses.contains("logOnOtherDevice"));
        // Destroying the main activity ends its work before the next test.
        controller.destroy();
    }
}
