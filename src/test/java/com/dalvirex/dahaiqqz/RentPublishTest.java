/*
 * Drives the rental publishing and editing screens under Robolectric against a local HTTP test
 * server, then checks both what the screens show and the rows the server stored. setUp starts the
 * server and grants fine location before any activity is built. The helpers idle the main looper
 * around each click, poll with Server.waitFor for answers that arrive on other threads, and feed
 * activity results such as the album's picture list or the address search's choice back into the
 * form. The publishing tests first log in over HTTP and store the returned access_id in shared
 * preferences. They then chain screens by building each activity from the intent the previous one
 * started.
 */
package com.dalvirex.dahaiqqz;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.myview.wheeldialog.WheelView;
import com.dalvirex.dahaiqqz.activity.fabu.AddressSearchActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FaBuOneActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuZhizu2Activity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuZhizuActivity;
import com.dalvirex.dahaiqqz.activity.fabu.FabuZhizuEnglishActivity;
import com.dalvirex.dahaiqqz.activity.fabu.SelectAddressActivity;
import com.dalvirex.dahaiqqz.activity.home.HomeXieYiActivity;
import com.dalvirex.dahaiqqz.activity.home.ZhizuXqActivity;
import com.dalvirex.dahaiqqz.gaodeditu.StoreAddressActivity1;
import com.dalvirex.dahaiqqz.myview.AlbumPhoto1BaseActivity;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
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

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing and editing a rental listing: the agreement step, the forms, the address search, the last step. */
@RunWith(RobolectricTestRunner.class)
public class RentPublishTest {

    /**
     * Assigned in setUp. Tests read and seed its db directly, both to check what the app sent and
     * to plant listings for the detail and edit screens.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Server.start also sets ButterKnife's static debounce flag back to enabled, so a flag
        // left over from an earlier test cannot swallow this test's clicks.
        server = Server.start();
        // Granted before any activity is built, so screens that check ACCESS_FINE_LOCATION already
        // find it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // ---- helpers ----

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the main screen, whose rentals tab stores its city's place; returns the stored latitude. */
    private static String located() {
        // Only the side effect is wanted here: the main screen writes latitue1 into shared
        // preferences, and the returned activity is ignored.
        HomeTest.mainTab();
        // Polls until the key is non-empty; waitFor fails with "timed out waiting" after 10
        // seconds. The key name is used exactly as stored.
        Server.waitFor(() -> !"".equals(SharePreferenceUtil.getSharedStringData(app(), "latitue1")));
        return SharePreferenceUtil.getSharedStringData(app(), "latitue1");
    }

    /** Logs the member in on the server and stores the access_id as the login screen does. */
    @SuppressWarnings("unchecked")
    private String login(String email) {
        try {
            // Posts straight to the authorize endpoint instead of going through the login screen,
            // so later screens find a member already signed in.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "tenement/api/authorize").openConnection();
            // Enabling output turns the request into a POST with a form body.
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                // The email is URL-encoded so characters such as @ or + survive form encoding;
                // every login uses the fixed password 123456.
                o.write(("email=" + URLEncoder.encode(email, "UTF-8") + "&password=123456").getBytes("UTF-8"));
            }
            // Reads the whole JSON body as a Map. A non-2xx status makes getInputStream throw, and
            // that ends in the AssertionError below.
            Map<String, Object> answer = new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), Map.class);
            // Expects result.access_id to be a string. A missing result object raises a
            // NullPointerException, and a wrong type raises a ClassCastException; the catch below
            // turns both into test failures.
            String access = (String) ((Map<String, Object>) answer.get("result")).get("access_id");
            // Written under the same key the app reads, so later requests made by the screens
            // carry this member's access_id.
            SharePreferenceUtil.setSharedStringData(app(), "access_id", access);
            return access;
        } catch (Exception e) {
            // Wraps any I/O, parse or cast failure so callers need no checked exceptions, and
            // keeps the cause attached.
            throw new AssertionError(e);
        }
    }

    private static void click(View view) {
        // Idling first runs anything already queued, such as a pending debounce reset, so the
        // click is not ignored. Idling afterwards runs whatever the click posted.
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Sets the text programmatically. Text watchers still fire, but no focus or key events occur.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Also works for EditText, which extends TextView. The CharSequence is turned into a String so
     * assertEquals compares by content.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForToast(final String text) {
        try {
            // Waits up to 10 seconds for the latest toast to match.
            Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // On timeout this rethrows with the expected and actual toast text, which says more
            // than waitFor's plain "timed out waiting".
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks a picker's label, waits for the answer's list and picks the item with this text. */
    private static void pick(Activity a, int id, String item) {
        // Remembers the current latest dialog so the wait below notices a new one, even when a
        // dialog from an earlier pick is still recorded.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(a, id);
        // The list is filled from a server answer, so the new dialog exists only after the looper
        // has run that answer.
        Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        // Matching uses exact text. indexOf returns -1 when the item is absent, and the assertion
        // then reports every item that was offered.
        int index = Arrays.asList(items).indexOf(item);
        assertTrue(item + " in " + Arrays.toString(items), index >= 0);
        // Fires the dialog's item listener as a tap would; the idle afterwards applies the label
        // updates it posts.
        shadowOf(dialog).clickOnItem(index);
        ShadowLooper.idleMainLooper();
    }

    /** A picture as the album returns it (result 111, extra "list" with the "" slot first). */
    private static Intent album() throws Exception {
        // A real 40x30 PNG in a temp file, so the form gets a readable picture path.
        File file = File.createTempFile("house", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The list is ["", path]: the same empty first slot that the form's own album bundle
        // starts with (checked in fillForm), followed by one picture.
        return new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("", file.getPath())));
    }

    /** Fills the form's fields shared by both forms, through its pickers where it has them. */
    private static void fillForm(FabuZhizuActivity form, String title) throws Exception {
        // Waits until some dialog has been shown and is no longer showing, so the form's startup
        // work is over before any field is touched.
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.iv_zhizu);
        // Taking the started intent also removes it from Robolectric's queue, so later calls only
        // see newer starts.
        Intent albumIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(AlbumPhotoBaseActivity.class.getName(), albumIntent.getComponent().getClassName());
        Bundle albums = albumIntent.getBundleExtra("data");
        // A form with no pictures yet hands the album a list holding only the empty slot.
        assertEquals(Arrays.asList(""), albums.getStringArrayList("albums"));
        // Delivers result code 111 with the picture list, as the album would on return.
        shadowOf(form).receiveResult(albumIntent, 111, album());
        pick(form, R.id.chuzuText, "整租");
        type(form, R.id.fangyuanEdit, title);
        pick(form, R.id.guojiaText, "澳大利亚");
        pick(form, R.id.zhoushengText, "维多利亚州");
        pick(form, R.id.fwleixingText, "公寓");
        pick(form, R.id.faburenText, "房东");
        type(form, R.id.gongyuEdit, "Unit 5");
        // Bedrooms go up twice; the publish test later expects bedroomNum 2. The other counter
        // goes up once and down twice, so the second decrease is refused at its floor with the
        // minimum toast. One more increase follows.
        click(form, R.id.woMaxBtn);
        click(form, R.id.woMaxBtn);
        click(form, R.id.weiMaxBtn);
        click(form, R.id.weiMinBtn);
        click(form, R.id.weiMinBtn);
        assertEquals("已是最小值", ShadowToast.getTextOfLatestToast());
        click(form, R.id.weiMaxBtn);
        // Dates: a start two years back is refused; today as the start, no end.
        click(form, R.id.startTime);
        // The year wheel of the date dialog. Moving it back two items puts the chosen start two
        // years in the past.
        WheelView year = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_year);
        year.setCurrentItem(year.getCurrentItem() - 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_ok));
        assertEquals("请选择正确的日期", ShadowToast.getTextOfLatestToast());
        // A refused date leaves the start label empty.
        assertEquals("", text(form, R.id.startTime));
        click(form, R.id.startTime);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_ok));
        click(form, R.id.endTime);
        // The no-limit button fills the end label with 不限 instead of a date.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_buxian));
        assertEquals("不限", text(form, R.id.endTime));
        type(form, R.id.zujinText, "520");
        click(form, R.id.ll_rmb);
        // The currency choice is a PopupWindow, not a dialog, so it is found through the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.popup_select_area_txt_ok));
        // Confirming the popup without changing it leaves 澳元 per 周 on the form.
        assertEquals("澳元", text(form, R.id.tv_rmb));
        assertEquals("周", text(form, R.id.tv_zhou));
        type(form, R.id.qitaPrice, "水电另付");
        type(form, R.id.userName, "张先生");
        type(form, R.id.phoneEdit, "0412000111");
    }

    /** The rental detail of a listing, once its answer is shown. */
    private static ZhizuXqActivity detail(Object id) {
        // The detail screen reads the listing id from the houseOwnerd extra as a string.
        // String.valueOf accepts whatever type the db returned for id.
        ZhizuXqActivity xq = Robolectric.buildActivity(ZhizuXqActivity.class,
                new Intent(app(), ZhizuXqActivity.class).putExtra("houseOwnerd", String.valueOf(id))).setup().get();
        // A non-empty title shows that the detail answer has arrived and been bound.
        Server.waitFor(() -> !"".equals(text(xq, R.id.title)));
        return xq;
    }

    /** From the map step (the form's next step) through the last step to the published toast. */
    private static FabuZhizu2Activity mapAndPublish(Intent mapIntent) {
        assertEquals(SelectAddressActivity.class.getName(), mapIntent.getComponent().getClassName());
        SelectAddressActivity map = Robolectric.buildActivity(SelectAddressActivity.class, mapIntent).setup().get();
        // Confirms the map step, which starts the last step.
        click(map, R.id.tv_wancheng);
        Intent next = shadowOf(map).getNextStartedActivity();
        // The latitude handed to the map step must reach the last step unchanged.
        assertEquals(mapIntent.getStringExtra("latitude"), next.getStringExtra("latitude"));
        FabuZhizu2Activity last = Robolectric.buildActivity(FabuZhizu2Activity.class, next).setup().get();
        LinearLayout facilities = (LinearLayout) last.findViewById(R.id.ll_facility);
        ((CheckBox) facilities.getChildAt(0)).setChecked(true);
        click(last, R.id.tv_fabu);
        waitForToast("发布成功");
        // The last step finishes itself only after a successful publish; the refusal test sees it
        // stay open.
        assertTrue(last.isFinishing());
        return last;
    }

    // ---- jobs ----

    @Test
    public void agreementMustBeTickedBeforeTheForm() {
        FaBuOneActivity one = Robolectric.buildActivity(FaBuOneActivity.class).setup().get();
        // Without the agreement ticked, OK only shows a toast and starts nothing.
        click(one, R.id.tv_ok);
        assertEquals("请同意大海租房商家服务协议", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(one).getNextStartedActivity());

        click(one, R.id.tv_xieyi);
        // The agreement text can be opened whether or not the box is ticked.
        assertEquals(HomeXieYiActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());

        click(one, R.id.cb_1);
        click(one, R.id.tv_ok);
        // With cb_1 ticked, OK starts the English form and finishes the agreement screen.
        assertEquals(FabuZhizuEnglishActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        assertTrue(one.isFinishing());
    }

    @Test
    public void addressSearchReturnsTheChosenPlace() {
        AddressSearchActivity search = Robolectric.buildActivity(AddressSearchActivity.class).setup().get();
        type(search, R.id.search_edit, "100 Collins St Melbourne");
        ListView list = (ListView) search.findViewById(R.id.listView);
        // Suggestions come from a request, so the list is empty until its answer has been run.
        Server.waitFor(() -> list.getAdapter().getCount() > 0);
        // Builds row 0 through the adapter to read its text; the row view itself is a TextView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("100 Collins St, 墨尔本, 维多利亚州, 澳大利亚", ((TextView) row).getText().toString());

        shadowOf(list).performItemClick(0);
        // Result code 1111 returns the chosen place split into street, city and state under
        // address2, address3 and address4.
        assertEquals(1111, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("100 Collins St", result.getStringExtra("address2"));
        assertEquals("墨尔本", result.getStringExtra("address3"));
        assertEquals("维多利亚州", result.getStringExtra("address4"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void newListingIsPublishedThroughTheMapAndTheLastStep() throws Exception {
        String latitude = located();
        login("demo@example.com");
        // The nanoTime suffix makes the title unique, so db.find by title returns this listing and
        // no older one.
        String title = "Collins公寓" + System.nanoTime();
        FaBuOneActivity one = Robolectric.buildActivity(FaBuOneActivity.class).setup().get();
        click(one, R.id.cb_1);
        click(one, R.id.tv_ok);
        // Built from the intent that the agreement screen started, so any extras it set reach the
        // form.
        FabuZhizuEnglishActivity form = Robolectric.buildActivity(FabuZhizuEnglishActivity.class,
                shadowOf(one).getNextStartedActivity()).setup().get();
        fillForm(form, title);

        // The street from the address search.
        click(form, R.id.jiedaoText);
        Intent searchIntent = shadowOf(form).getNextStartedActivity();
        AddressSearchActivity search = Robolectric.buildActivity(AddressSearchActivity.class, searchIntent).setup().get();
        type(search, R.id.search_edit, "100 Collins St Melbourne");
        ListView list = (ListView) search.findViewById(R.id.listView);
        Server.waitFor(() -> list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(0);
        // Hands the search's result code and intent to the form, as onActivityResult would receive
        // them.
        shadowOf(form).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("100 Collins St", text(form, R.id.jiedaoText));
        assertEquals("墨尔本", text(form, R.id.cityText));

        // On to the map, then the last step.
        click(form, R.id.rl_address);
        mapAndPublish(shadowOf(form).getNextStartedActivity());
        // The form is finished along with the last step once publishing succeeds.
        assertTrue(form.isFinishing());

        Map<String, Object> house = server.db.find("houses", "title", title);
        // Status 2 marks a published listing; the draft test expects 1 for a saved draft.
        assertEquals("2", house.get("status"));
        assertEquals("墨尔本", house.get("city"));
        assertEquals("维多利亚州", house.get("province"));
        assertEquals("100 Collins St", house.get("county"));
        assertEquals("520", house.get("money"));
        assertEquals("2", house.get("bedroomNum"));
        assertEquals("整租", house.get("rentType"));
        // One stored image for the one picture picked; the empty slot is not stored.
        assertEquals(1, ((List<?>) house.get("housingImages")).size());
        assertEquals("空调", ((Map<?, ?>) ((List<?>) house.get("facility")).get(0)).get("name"));
        // The app holds the latitude as a string, while the server stores a number, hence the
        // parse and the tolerance.
        assertEquals(Double.parseDouble(latitude), (Double) house.get("latitude"), 1e-6);

        ZhizuXqActivity xq = detail(house.get("id"));
        assertEquals(title, text(xq, R.id.title));
        assertEquals("520", text(xq, R.id.price).trim());
        // The unit label joins the currency and the period chosen in the form.
        assertEquals("澳元 / 周", text(xq, R.id.danwei));

        // The newest listing of its city heads the main screen's rentals.
        for (String[] kv : new String[][]{{"nation", "澳大利亚"}, {"province", "维多利亚州"}, {"city", "墨尔本"}, {"city1", "墨尔本"}}) {
            // Points the main screen's place settings at the listing's city, so its rentals list
            // queries that city.
            SharePreferenceUtil.setSharedStringData(app(), kv[0], kv[1]);
        }
        android.support.v4.app.FragmentActivity main = HomeTest.mainTab();
        ListView rentals = main.findViewById(R.id.listView);
        // Polls until the list has an adapter and the new title appears among the rows.
        Server.waitFor(() -> rentals.getAdapter() != null && HomeTest.titles(rentals).contains(title));
    }

    @Test
    public void ownListingIsEditedFromItsDetail() {
        located();
        login("demo@example.com");
        // Seeds a published listing with memberId 1. The test treats it as the logged-in member's
        // own, which is why the owner bar is expected below.
        Map<String, Object> mine = server.db.insert("houses", StubServer.map("memberId", 1, "status", "2", "title", "旧标题",
                "rentType", "整租", "houseType", "公寓", "publisherType", "房东", "nation", "澳大利亚", "province", "维多利亚州",
                "city", "墨尔本", "county", "CBD", "address", "Unit 1", "bedroomNum", "3", "washroomNum", "2", "money", "600",
                "moneyType", "澳元", "moneyUnit", "周", "otherFea", "无", "contact", "李女士", "contactPhone", "0400111222",
                "startDate", "2026-12-20", "endDate", "不限", "latitude", -37.81, "longitude", 144.96,
                "housingImages", new ArrayList<>(Arrays.asList("files/house1_1.png")), "updateDate", "2026-01-01 00:00:00"));
        ZhizuXqActivity xq = detail(mine.get("id"));
        // The owner's bottom bar appears only once the detail answer has marked this listing as
        // the member's own.
        Server.waitFor(() -> xq.findViewById(R.id.bottom1).getVisibility() == View.VISIBLE);
        click(xq, R.id.quedingBtn2);
        Intent edit = shadowOf(xq).getNextStartedActivity();
        assertEquals(FabuZhizuEnglishActivity.class.getName(), edit.getComponent().getClassName());

        // The edit form is built from the detail's intent and comes up prefilled with the stored
        // values checked below.
        FabuZhizuEnglishActivity form = Robolectric.buildActivity(FabuZhizuEnglishActivity.class, edit).setup().get();
        assertEquals("旧标题", text(form, R.id.fangyuanEdit));
        assertEquals("维多利亚州", text(form, R.id.zhoushengText));
        assertEquals("3", text(form, R.id.woshiText));
        assertEquals("600", text(form, R.id.zujinText));
        type(form, R.id.fangyuanEdit, "新标题");
        type(form, R.id.zujinText, "650");
        // The place through the form's labels: each lists the places of the one picked before it.
        pick(form, R.id.guojiaText, "中国");
        pick(form, R.id.zhoushengText, "北京市");
        pick(form, R.id.cityText, "北京");
        assertEquals("北京", text(form, R.id.cityText));
        // quedingBtn moves on to the map step with the edited values.
        click(form, R.id.quedingBtn);
        mapAndPublish(shadowOf(form).getNextStartedActivity());

        // The map returned by insert is checked directly; the test expects the server to update
        // that same row in place.
        assertEquals("新标题", mine.get("title"));
        assertEquals("北京", mine.get("city"));
        // The stored relative image path comes back absolute, prefixed with the server's base URL.
        assertEquals(Arrays.asList(server.baseUrl() + "files/house1_1.png"), mine.get("housingImages"));
        ZhizuXqActivity after = detail(mine.get("id"));
        assertEquals("新标题", text(after, R.id.title));
        assertEquals("650", text(after, R.id.price).trim());
    }

    @Test
    public void chineseFormSavesADraftAndGoesOnToTheMap() throws Exception {
        login("demo@example.com");
        String title = "草稿" + System.nanoTime();
        FabuZhizuActivity form = Robolectric.buildActivity(FabuZhizuActivity.class).setup().get();
        // A form opened without extras shows the title for a new listing.
        assertEquals("房源发布", text(form, R.id.titleTv));
        fillForm(form, title);

        // The street from the map picker.
        click(form, R.id.jiedaoBtn);
        Intent pickIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(StoreAddressActivity1.class.getName(), pickIntent.getComponent().getClassName());
        // The map picker's result: code 2, with the street in address and the unit, city and
        // coordinates in the other extras.
        shadowOf(form).receiveResult(pickIntent, 2, new Intent().putExtra("address", "200 Bourke St")
                .putExtra("city", "墨尔本").putExtra("jiedao", "Unit 9").putExtra("lat", "-37.81").putExtra("lon", "144.96"));
        assertEquals("200 Bourke St", text(form, R.id.jiedaoText));

        click(form, R.id.quedingBtn);
        Intent mapIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The map intent carries the form's values; the two images are the empty slot plus the
        // picked picture.
        assertEquals(title, mapIntent.getStringExtra("title"));
        assertEquals("2", mapIntent.getStringExtra("bedroomNum"));
        assertEquals(2, mapIntent.getStringArrayListExtra("images").size());

        // The right-hand title saves a draft once the dialog's dialog_call button is confirmed.
        click(form, R.id.common_right_title);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call));
        waitForToast("保存成功");
        assertTrue(form.isFinishing());
        Map<String, Object> draft = server.db.find("houses", "title", title);
        assertEquals("1", draft.get("status"));
        // The address comes from the picker's jiedao extra, Unit 9. It replaces the Unit 5 typed
        // into gongyuEdit in fillForm.
        assertEquals("Unit 9", draft.get("address"));
        // The latitude is the picker's lat extra, -37.81, not the device location.
        assertEquals(-37.81, (Double) draft.get("latitude"), 1e-9);
    }

    @Test
    public void albumPicksTheCoverAndRemovesAPhoto() {
        Bundle data = new Bundle();
        // An empty slot followed by three paths; type add opens the album for adding.
        data.putStringArrayList("albums", new ArrayList<>(Arrays.asList("", "/sdcard/a.png", "/sdcard/b.png", "/sdcard/c.png")));
        data.putString("type", "add");
        AlbumPhoto1BaseActivity album = Robolectric.buildActivity(AlbumPhoto1BaseActivity.class,
                new Intent(app(), AlbumPhoto1BaseActivity.class).putExtra("data", data)).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.drag_girdview);
        // Four cells: one for each entry, the empty slot included.
        assertEquals(4, grid.getAdapter().getCount());

        // Closing cell 3 removes c.png, leaving ["", a, b].
        click(grid.getAdapter().getView(3, null, grid).findViewById(R.id.iv_close));
        // Making cell 2 (b.png) the cover moves it to the front, which gives [b, "", a].
        click(grid.getAdapter().getView(2, null, grid).findViewById(R.id.fengmianText));
        click(album, R.id.common_right_title);
        assertEquals(111, shadowOf(album).getResultCode());
        // Confirming returns code 111 with that reordered list.
        assertEquals(Arrays.asList("/sdcard/b.png", "", "/sdcard/a.png"), shadowOf(album).getResultIntent().getStringArrayListExtra("list"));
    }

    @Test
    public void incompleteFormAndOthersListingAreRefused() {
        login("demo@example.com");
        FabuZhizuActivity form = Robolectric.buildActivity(FabuZhizuActivity.class).setup().get();
        // Waits for the form's startup dialog to close before the first click.
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.quedingBtn);
        // With no picture chosen, the form refuses to go on and starts nothing.
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        // The last step for a listing of another member (the seed's landlord).
        Map<String, Object> others = server.db.insert("houses", StubServer.map("memberId", 2, "status", "2", "title", "别人的房源"));
        FabuZhizu2Activity last = Robolectric.buildActivity(FabuZhizu2Activity.class, new Intent(app(), FabuZhizu2Activity.class)
                .putExtra("houseOwnerId", String.valueOf(others.get("id"))).putExtra("title", "改掉")
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("", server.baseUrl() + "files/house1_1.png")))).setup().get();
        click(last, R.id.tv_fabu);
        // The server refuses the update, and the screen shows its message instead of finishing.
        waitForToast("不是您发布的房源");
        assertEquals(false, last.isFinishing());
        // The stored title stays unchanged, so the refused update wrote nothing.
        assertEquals("别人的房源", others.get("title"));
    }
}
