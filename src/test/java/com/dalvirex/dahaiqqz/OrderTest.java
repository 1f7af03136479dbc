/*
 * Robolectric tests for booking and payment: bed and room details, the stay calendar, the order
 * form with its tenant picker, the payment screen, order lists, deposit orders and refunds. setUp
 * starts the server, logs the seed member in over HTTP and stores the returned access_id in shared
 * preferences for the app's requests. start builds any activity from an intent, including intents
 * captured from another screen. click idles the main looper on both sides of a tap, and the
 * waitFor helpers poll through Server.waitFor until asynchronous loads land. Results from screens
 * started for a result are passed back with receiveResult, and each test checks the server's
 * tables through order and server.db.
 */
package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.home.DjMsActivity;
import com.dalvirex.dahaiqqz.activity.home.LianxirenActivity;
import com.dalvirex.dahaiqqz.activity.home.MinsuXqActivity;
import com.dalvirex.dahaiqqz.activity.home.MinzuXqActivity;
import com.dalvirex.dahaiqqz.activity.home.OrderXqActivity;
import com.dalvirex.dahaiqqz.activity.home.OrderzzXqActivity;
import com.dalvirex.dahaiqqz.activity.home.TjOrderActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhifuActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.activity.my.AddLxrActivity;
import com.dalvirex.dahaiqqz.activity.my.MyOrder1Activity;
import com.dalvirex.dahaiqqz.activity.my.MyOrderActivity;
import com.dalvirex.dahaiqqz.activity.my.MyfbDjjlActivity;
import com.dalvirex.dahaiqqz.activity.my.TuiDingJinActivity;
import com.dalvirex.dahaiqqz.activity.my.rili.MonthTimeActivity;
import com.dalvirex.dahaiqqz.activity.pay.PayDemoActivity;
import com.dalvirex.dahaiqqz.adapter.SinglePagerAdapter;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.google.gson.Gson;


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
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B&B booking, tenants, payment (answering unpaid), orders and deposit refunds on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * A fresh server for each test, assigned in setUp.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        // The token is stored under "access_id" before any screen is built, so every screen's
        // first request is made as the logged-in member.
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "access_id", login());
    }

    /** Logs the seed member in on the server and returns its access_id. */
    private String login() throws Exception {
        // setDoOutput turns the request into a POST whose form-encoded body carries the seed
        // member's credentials.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "tenement/api/authorize").openConnection();
        c.setDoOutput(true);
        // Closing the stream finishes the body before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write("email=demo@example.com&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        // The reply is parsed as a generic JSON map. The token sits inside its "result" object,
        // and the cast fails if it is not a string.
        Map<?, ?> answer = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        return (String) ((Map<?, ?>) answer.get("result")).get("access_id");
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass overwrites any component already set, so an intent captured from another screen
        // or a blank one both build the requested class.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // The first idle flushes pending work such as loaded data or attached listeners before the
        // tap. The second lets the tap's follow-up run before the caller asserts.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitForText(final Activity activity, final int id, final String text) {
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                // contains rather than equals, so labels that wrap the value in other text still
                // match.
                return text(activity, id).contains(text);
            }
        });
    }

    private static void waitForToast(final String text) {
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                // Only the latest toast is compared, so an earlier toast with the same text cannot
                // satisfy the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static Intent waitForStart(final Activity activity, final Class<?> target) {
        // A one-element array carries the intent out of the anonymous class. Each poll takes the
        // next started activity off the queue, so intents for other screens are discarded while
        // waiting.
        final Intent[] next = new Intent[1];
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null && next[0].getComponent().getClassName().equals(target.getName());
            }
        });
        return next[0];
    }

    private Map<String, Object> order(String table, String orderSn) {
        // Returns the row whose orderSn matches; the delete test expects null once the order is
        // gone.
        return server.db.find(table, "orderSn", orderSn);
    }

    @Test
    public void bedDetailShowsItsRoomsAndBookingOpensTheCalendar() {
        MinsuXqActivity detail = start(MinsuXqActivity.class, new Intent().putExtra("houseOwnerd", "1"));
        // The customer-service name arrives with the detail data, so waiting for it means the rest
        // of the screen has loaded.
        waitForText(detail, R.id.tv_kefuname, "李女士");
        assertEquals("墨尔本海景民宿", text(detail, R.id.title));
        RecyclerView rooms = detail.findViewById(R.id.gridView3);
        assertEquals(2, rooms.getAdapter().getItemCount());
        // Measuring and laying out the RecyclerView makes it create child views; without that,
        // getChildAt(0) would have nothing to tap.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 480, 800);
        rooms.getChildAt(0).findViewById(R.id.itemView).performClick();
        // A room tap opens another MinsuXqActivity, this time with the room's id.
        assertEquals("101", waitForStart(detail, MinsuXqActivity.class).getStringExtra("houseOwnerd"));

        CheckBox favourite = detail.findViewById(R.id.scImg);
        // Checking against the starting state lets the test pass whether or not the seed already
        // marks this bed as a favourite.
        boolean was = favourite.isChecked();
        favourite.performClick();
        waitForToast(was ? "取消成功" : "收藏成功");
        // The server is asked about member 1, type "3" and item "1", which is the bed opened
        // above.
        assertEquals(!was, server.place.isFavourite(1L, "3", "1"));

        click(detail, R.id.quedingBtn);
        Intent calendar = waitForStart(detail, MonthTimeActivity.class);
        assertEquals("1", calendar.getStringExtra("houseBedId"));
        assertEquals("120", calendar.getStringExtra("orderzonge"));
        // The calendar receives the bed id together with a total and a deposit string taken from
        // the detail.
        assertEquals("200", calendar.getStringExtra("orderyajin"));
    }

    @Test
    public void roomDetailOfTheOtherScreenOpensPayment() {
        MinzuXqActivity room = start(MinzuXqActivity.class, new Intent().putExtra("houseOwnerd", "101"));
        waitForText(room, R.id.title, "海景大床房");
        // The price is shown with a currency sign and a per-night suffix.
        assertEquals("￥90每晚", text(room, R.id.tv_money));
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.gridView3)).getAdapter().getItemCount());
        click(room, R.id.quedingBtn);
        waitForStart(room, ZhifuActivity.class);
    }

    @Test
    public void refusedFavouriteTurnsTheBoxBack() {
        // Overwriting the access_id stored by setUp makes the favourite request be refused; the
        // checkbox must then return to its earlier state.
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "access_id", "");
        MinzuXqActivity room = start(MinzuXqActivity.class, new Intent().putExtra("houseOwnerd", "101"));
        waitForText(room, R.id.title, "海景大床房");
        CheckBox favourite = room.findViewById(R.id.scImg);
        boolean was = favourite.isChecked();
        favourite.performClick();
        waitForToast("请先登录");
        assertEquals(was, favourite.isChecked());
    }

    @Test
    public void calendarPicksBookableDaysAndOpensTheOrder() {
        MonthTimeActivity month = start(MonthTimeActivity.class, new Intent().putExtra("houseBedId", "1").putExtra("orderwoshi", "墨尔本海景民宿"));
        GridView grid = month.findViewById(R.id.gridView);
        Calendar today = Calendar.getInstance();
        // The grid pads the start of the month with blank cells, so cell count minus the month's
        // length gives the index of day 1. For example, 33 cells and a 31-day month put day 1 at
        // index 2 and day d at index 2 + d - 1.
        int first = grid.getCount() - today.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        if (day > 1) {
            // Yesterday must be refused. This is only tried when today is not day 1, since
            // otherwise yesterday belongs to the previous month's page.
            grid.performItemClick(null, first + day - 2, 0);
            waitForToast("该日期不可预订");
        }
        // Today is picked as arrival. Confirming without a departure date gives a toast instead of
        // opening the order.
        grid.performItemClick(null, first + day - 1, 0);
        click(month, R.id.quedingBtn);
        assertEquals("请选择离开日期", ShadowToast.getTextOfLatestToast());
        click(month, R.id.tv_next);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // After tv_next the grid shows next month. The same formula, using next month's length,
        // picks its day 1 as departure, hence end_day 1 below.
        grid.performItemClick(null, grid.getCount() - next.getActualMaximum(Calendar.DAY_OF_MONTH), 0);
        click(month, R.id.quedingBtn);
        Intent order = waitForStart(month, TjOrderActivity.class);
        assertEquals("1", order.getStringExtra("houseBedId"));
        assertEquals(day, order.getIntExtra("start_day", 0));
        assertEquals(1, order.getIntExtra("end_day", 0));
    }

    @Test
    public void orderShowsPoliciesTakesATenantAndSubmitsThePickedDates() {
        Calendar in = Calendar.getInstance();
        // Check-in is three days ahead and check-out two days later, so the form should read two
        // nights.
        in.add(Calendar.DAY_OF_MONTH, 3);
        Calendar out = (Calendar) in.clone();
        out.add(Calendar.DAY_OF_MONTH, 2);
        TjOrderActivity order = start(TjOrderActivity.class, new Intent().putExtra("houseBedId", "1")
                .putExtra("start_year", in.get(Calendar.YEAR)).putExtra("start_month", in.get(Calendar.MONTH) + 1).putExtra("start_day", in.get(Calendar.DAY_OF_MONTH))
                .putExtra("end_year", out.get(Calendar.YEAR)).putExtra("end_month", out.get(Calendar.MONTH) + 1).putExtra("end_day", out.get(Calendar.DAY_OF_MONTH)));
        assertEquals("2晚", text(order, R.id.tv_days));
        final Intent[] opened = new Intent[1];
        // The policy text loads asynchronously, so the link is clicked again on each poll until
        // the started intent carries a non-empty description.
        Server.waitFor(() -> {
            click(order, R.id.tv_tdzc);
            opened[0] = shadowOf(order).getNextStartedActivity();
            return !"".equals(opened[0].getStringExtra("zhifubaomiaoshu"));
        });
        // The policy screen is built from the captured intent and shows the text that was passed
        // in.
        DjMsActivity policy = start(DjMsActivity.class, opened[0]);
        assertEquals("退订政策", text(policy, R.id.titleTv));
        assertTrue(text(policy, R.id.tv_zhifubaomiaoshu).startsWith("入住前3天取消"));

        // Checks run in order: the service agreement must be ticked first, then a contact must be
        // chosen, and no screen opens while either is missing.
        click(order, R.id.quedingBtn);
        assertEquals("请阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) order.findViewById(R.id.checkbox)).setChecked(true);
        click(order, R.id.quedingBtn);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(order).getNextStartedActivity());
        click(order, R.id.tv_lianxiren);
        Intent pick = waitForStart(order, LianxirenActivity.class);
        LianxirenActivity tenants = start(LianxirenActivity.class, pick);
        final RecyclerView list = tenants.findViewById(R.id.listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Picking a row finishes the picker with result code 2, which is handed back to the order
        // form below.
        list.getChildAt(0).performClick();
        assertEquals(2, shadowOf(tenants).getResultCode());
        shadowOf(order).receiveResult(pick, 2, shadowOf(tenants).getResultIntent());
        assertEquals("张三", text(order, R.id.tv_lianxiren));

        click(order, R.id.quedingBtn);
        Intent pay = waitForStart(order, ZhifuActivity.class);
        // The order is looked up by the order number passed to the payment screen. It starts with
        // status "1", stores the day count and keeps the check-in as a date in %tF form.
        Map<String, Object> made = order("bedOrders", pay.getStringExtra("payorder"));
        assertEquals("1", made.get("status"));
        assertEquals("2", made.get("days"));
        assertEquals(String.format("%tF", in), made.get("startDate"));
        assertEquals("440", pay.getStringExtra("paymoney"));
    }

    @Test
    public void tenantsAreAddedAndDeleted() {
        AddLxrActivity add = start(AddLxrActivity.class, new Intent());
        // Saving with an empty form stops at the name check first.
        click(add, R.id.common_right_title);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("0412-999-000");
        ((EditText) add.findViewById(R.id.et_sfzh)).setText("G7654321");
        click(add, R.id.common_right_title);
        waitForToast("添加成功");
        final Map<String, Object> added = server.db.find("tenants", "name", "李四");
        // No sex was chosen in the form; the stored row is expected to hold this value anyway.
        assertEquals("男士", added.get("sex"));

        LianxirenActivity tenants = start(LianxirenActivity.class, new Intent());
        final RecyclerView list = tenants.findViewById(R.id.listView);
        // At least two rows: the seeded tenant plus the one just added.
        Server.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        // The taller layout gives every row a child view, so the last one can be reached.
        list.layout(0, 0, 480, 1600);
        // A long click on the last row, the new tenant, opens a confirm dialog whose tv_right
        // button deletes it.
        list.getChildAt(list.getAdapter().getItemCount() - 1).performLongClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitForToast("删除成功");
        // Both the database row and the list row have to go before the test moves on.
        Server.waitFor(() -> server.db.byId("tenants", added.get("id")) == null && list.getAdapter().getItemCount() == 1);
        click(tenants, R.id.common_right_title);
        // The right-hand title on the list opens the add screen.
        assertEquals(AddLxrActivity.class.getName(), shadowOf(tenants).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weixinAndAlipayBothLeaveTheOrderUnpaid() {
        ZhifuActivity pay = start(ZhifuActivity.class, new Intent().putExtra("payorder", "202612070001").putExtra("paymoney", "440"));
        // The order number is shown after a fixed prefix.
        assertEquals("订单号：202612070001", text(pay, R.id.tv_ordersn));
        click(pay, R.id.quedingBtn);
        // Paying with no method chosen only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(pay, R.id.p2);
        click(pay, R.id.quedingBtn);
        // With no client for the p2 method installed, the screen shows a toast and keeps the order
        // marked unpaid.
        waitForToast("您还未安装微信客户端，订单未支付");
        assertEquals("未支付", text(pay, R.id.tv_zfzt));

        click(pay, R.id.p3);
        click(pay, R.id.quedingBtn);
        // The p3 method opens PayDemoActivity, which finishes on its own with RESULT_CANCELED;
        // that result is handed back, and the order stays at status "1" on the server.
        Intent alipay = waitForStart(pay, PayDemoActivity.class);
        final PayDemoActivity demo = start(PayDemoActivity.class, alipay);
        Server.waitFor(demo::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(demo).getResultCode());
        shadowOf(pay).receiveResult(alipay, shadowOf(demo).getResultCode(), null);
        assertEquals("未支付", text(pay, R.id.tv_zfzt));
        assertEquals("1", order("bedOrders", "202612070001").get("status"));
    }

    @Test
    public void depositPaymentMakesAnUnpaidDepositOrder() {
        // With houseOwnerId instead of an order number, the screen takes a deposit whose amount
        // the user types.
        ZhifuActivity pay = start(ZhifuActivity.class, new Intent().putExtra("houseOwnerId", "1"));
        click(pay, R.id.p3);
        click(pay, R.id.quedingBtn);
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.tv_zfje)).setText("150.555");
        // The amount field keeps only two decimal places, so 150.555 becomes 150.55, and that is
        // the amount stored on the new order.
        assertEquals("150.55", text(pay, R.id.tv_zfje));
        click(pay, R.id.quedingBtn);
        Intent alipay = waitForStart(pay, PayDemoActivity.class);
        // The new deposit order is found through the orderSn extra handed to PayDemoActivity.
        Map<String, Object> made = order("ownerOrders", alipay.getStringExtra("orderSn"));
        assertEquals("1", made.get("status"));
        assertEquals("150.55", made.get("payPrice"));
    }

    @Test
    public void depositOrdersListAndOpenTheirDetail() {
        MyOrder1Activity orders = start(MyOrder1Activity.class, new Intent());
        final ListView list = orders.findViewById(R.id.order_pullTo);
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Intent detail = waitForStart(orders, OrderzzXqActivity.class);
        // Deposit orders open OrderzzXqActivity with "1" under "leixing".
        assertEquals("1", detail.getStringExtra("leixing"));
    }

    @Test
    public void rentalDepositPopupMakesUnpaidDepositOrders() {
        ZhizuXqActivity rental = start(ZhizuXqActivity.class, new Intent().putExtra("houseOwnerd", "2"));
        waitForText(rental, R.id.title, "卡尔顿独立屋单间出租");
        // The count is taken first, since the seed may already hold deposit orders for house 2.
        int before = server.db.findAll("ownerOrders", "houseOwnerId", 2L).size();

        click(rental, R.id.quedingBtn);
        // The deposit form is a popup window, so its views are reached through the latest popup's
        // content view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.p3).performClick();
        ((EditText) popup.findViewById(R.id.tv_zfje)).setText("100");
        popup.findViewById(R.id.quedingBtn).performClick();
        Intent alipay = waitForStart(rental, PayDemoActivity.class);
        final PayDemoActivity demo = start(PayDemoActivity.class, alipay);
        Server.waitFor(demo::isFinishing);
        shadowOf(rental).receiveResult(alipay, shadowOf(demo).getResultCode(), null);
        assertEquals("1", order("ownerOrders", alipay.getStringExtra("orderSn")).get("status"));

        // With a WeChat app on the device the order is made, and WeChat refuses the pay request.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Once a package with that name is installed, the p2 path goes on to create the order. The
        // pay request then fails, and the toast ends with the unpaid message.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        click(rental, R.id.quedingBtn);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.p2).performClick();
        ((EditText) popup.findViewById(R.id.tv_zfje)).setText("200");
        popup.findViewById(R.id.quedingBtn).performClick();
        Server.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("订单未支付"));
        List<Map<String, Object>> made = server.db.findAll("ownerOrders", "houseOwnerId", 2L);
        // Both attempts made an order. The test takes the last row returned as the 200 one and
        // expects it to stay at status "1".
        assertEquals(before + 2, made.size());
        assertEquals("200", made.get(made.size() - 1).get("payPrice"));
        assertEquals("1", made.get(made.size() - 1).get("status"));
    }

    @Test
    public void bedOrderDetailOpensItsBedAndIsDeleted() {
        // Bed orders open with the order number, the row id and "2" under "leixing".
        OrderXqActivity detail = start(OrderXqActivity.class, new Intent().putExtra("ordern", "202611090003")
                .putExtra("ordernumber", "3").putExtra("leixing", "2"));
        waitForText(detail, R.id.tv_states, "已完成");
        assertEquals("2晚", text(detail, R.id.tv_days));
        click(detail, R.id.fuzhiText1);
        // fuzhiText1 copies the order number to the clipboard.
        assertEquals("202611090003", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(detail, R.id.ll_order);
        // ll_order opens the bed the order was for.
        assertEquals("3", waitForStart(detail, MinsuXqActivity.class).getStringExtra("houseOwnerd"));

        // The right image asks for confirmation; after tv_right is pressed the screen finishes and
        // the order row is gone.
        click(detail, R.id.common_right_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Server.waitFor(detail::isFinishing);
        assertNull(order("bedOrders", "202611090003"));
    }

    @Test
    public void myOrdersPayConfirmDialAndRefundDeposits() {
        // Two deposit orders for member 1 with statuses "2" and "4". The later createDate puts
        // T-CONFIRM first, so T-PAID is row 1.
        server.db.insert("ownerOrders", StubServer.map("orderSn", "T-PAID", "memberId", 1L, "status", "2", "title", "测试定金",
                "payPrice", "300", "contactPhone", "0412-345-672", "createDate", "2026-12-10 10:00:00", "tuiTime", ""));
        server.db.insert("ownerOrders", StubServer.map("orderSn", "T-CONFIRM", "memberId", 1L, "status", "4", "title", "测试定金",
                "payPrice", "200", "contactPhone", "0412-345-672", "createDate", "2026-12-11 10:00:00", "tuiTime", ""));
        // An unpaid bed order for the same member, expected to sit at the top of the second page.
        server.db.insert("bedOrders", StubServer.map("orderSn", "T-BED", "memberId", 1L, "status", "1", "title", "测试民宿",
                "payPrice", "240", "deposit", "100", "startDate", "2026-12-20", "endDate", "2026-12-21", "days", "1", "createDate", "2026-12-11 10:00:00"));
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent());
        ViewPager pager = orders.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // getItem is expected to hand back the fragment already attached to the pager, since its
        // view is read here.
        final ListView deposits = ((Fragment) ((SinglePagerAdapter) pager.getAdapter()).getItem(0)).getView().findViewById(R.id.order_pullTo);
        final ListView beds = ((Fragment) ((SinglePagerAdapter) pager.getAdapter()).getItem(1)).getView().findViewById(R.id.order_pullTo);
        // Both lists load asynchronously; the deposits page needs both seeded orders before the
        // rows are used.
        Server.waitFor(() -> deposits.getAdapter().getCount() > 1 && beds.getAdapter().getCount() > 0);

        // The newest B&B order is unpaid: pay opens the payment screen with it.
        beds.getAdapter().getView(0, null, beds).findViewById(R.id.queding_btn).performClick();
        assertEquals("T-BED", waitForStart(orders, ZhifuActivity.class).getStringExtra("payorder"));

        // The newest deposit order waits for confirmation; the one below it is paid.
        View toConfirm = deposits.getAdapter().getView(0, null, deposits);
        // The phone button asks first, and the dial intent carries contactPhone with its dashes
        // stripped: 0412-345-672 becomes tel:0412345672.
        toConfirm.findViewById(R.id.tv_lxfd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.quedingBtn).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0412345672", dial.getDataString());
        // Confirming the order moves it from status "4" to "6".
        toConfirm.findViewById(R.id.queding_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitForToast("确认订单成功");
        assertEquals("6", order("ownerOrders", "T-CONFIRM").get("status"));

        // Row 1 holds the paid order, and its button opens the refund form.
        deposits.getAdapter().getView(1, null, deposits).findViewById(R.id.queding_btn).performClick();
        Intent refund = waitForStart(orders, TuiDingJinActivity.class);
        TuiDingJinActivity form = start(TuiDingJinActivity.class, refund);
        ((EditText) form.findViewById(R.id.jineEdit)).setText("300");
        ((EditText) form.findViewById(R.id.xingmingEdit)).setText("演示用户");
        ((EditText) form.findViewById(R.id.yinhangkaEdit)).setText("6222000011112222");
        ((EditText) form.findViewById(R.id.phoneEdit)).setText("0412000111");
        ((EditText) form.findViewById(R.id.weixinEdit)).setText("wx_demo");
        click(form, R.id.quedingBtn);
        Server.waitFor(form::isFinishing);
        // A submitted refund sets the order to status "3".
        assertEquals("3", order("ownerOrders", "T-PAID").get("status"));
        // Handing the form's result back makes the list reload, and row 1 then shows the
        // refund-in-progress label.
        shadowOf(orders).receiveResult(refund, shadowOf(form).getResultCode(), null);
        Server.waitFor(() -> "退款中".equals(((TextView) deposits.getAdapter().getView(1, null, deposits).findViewById(R.id.item_order_status)).getText().toString()));
    }

    @Test
    public void paidDepositIsRefundedFromItsDetail() {
        // The seeded order's id goes into "ordernumber". Its status is read later from this same
        // map, so the test expects the server to update it in place.
        Map<String, Object> paid = order("ownerOrders", "202612020002");
        OrderzzXqActivity detail = start(OrderzzXqActivity.class, new Intent().putExtra("ordern", "202612020002")
                .putExtra("ordernumber", String.valueOf(paid.get("id"))).putExtra("leixing", "1"));
        waitForText(detail, R.id.tv_states, "已支付");
        click(detail, R.id.tv_yitui);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Server.waitFor(detail::isFinishing);
        // The detail finishes with result code 1111 after the refund.
        assertEquals(1111, shadowOf(detail).getResultCode());
        assertEquals("3", paid.get("status"));
    }

    @Test
    public void refundFormRefusesMoreThanTheDeposit() {
        TuiDingJinActivity form = start(TuiDingJinActivity.class, new Intent().putExtra("ordereId", "2").putExtra("price", "500"));
        ((EditText) form.findViewById(R.id.jineEdit)).setText("600");
        click(form, R.id.quedingBtn);
        assertEquals("申请金额不能大于定金金额", ShadowToast.getTextOfLatestToast());
        // An amount above the deposit is refused with a toast, and the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void ownListingShowsItsDepositRecords() {
        MyfbDjjlActivity records = start(MyfbDjjlActivity.class, new Intent().putExtra("houseId", "1"));
        final ListView list = records.findViewById(R.id.order_pullTo);
        // The deposit records for house 1 load asynchronously; the test only needs one row to be
        // present.
        Server.waitFor(() -> list.getAdapter().getCount() > 0);
        assertNotNull(list.getAdapter().getItem(0));
    }
}
