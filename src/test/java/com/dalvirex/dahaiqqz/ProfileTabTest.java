/*
 * Checks the 我的 tab of Main1Activity, and once that of MainActivity, against the server that
 * ProfileBase sets up. Each test first shapes the server data, by editing the member row or
 * inserting favourites, houses or lifePosts. It then builds a tab with myTab and checks counts,
 * names, dialogs and the screen each row starts. Guest behaviour is checked by clearing access_id
 * and building a new tab. started consumes each intent, so every check sees only the start caused
 * by its own click.
 */
package com.dalvirex.dahaiqqz;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.fabu.FabuGuanJiaActivity;
import com.dalvirex.dahaiqqz.activity.home.HomeXieYiActivity;
import com.dalvirex.dahaiqqz.activity.home.MessageSystemDetailActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.my.BaojieActivity;
import com.dalvirex.dahaiqqz.activity.my.FankuiActivity;
import com.dalvirex.dahaiqqz.activity.my.GuanyuActivity;
import com.dalvirex.dahaiqqz.activity.my.HezuoActivity;
import com.dalvirex.dahaiqqz.activity.my.MyFabuActivity;
import com.dalvirex.dahaiqqz.activity.my.MyOrderActivity;
import com.dalvirex.dahaiqqz.activity.my.MyShoucangActivity;
import com.dalvirex.dahaiqqz.activity.my.RenzhengActivity;
import com.dalvirex.dahaiqqz.activity.my.SettingActivity;
import com.dalvirex.dahaiqqz.activity.my.TousuActivity;
import com.dalvirex.dahaiqqz.activity.my.ZiliaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab (我的) of the main screen and where its rows lead. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest extends ProfileBase {

    /**
     * With one favourite and one house on the server, both counts show 1. For a member each row
     * opens its own screen; for a guest every row opens the login screen, except the about and
     * service-agreement rows.
     */
    @Test
    public void myTabShowsTheMemberAndSendsGuestsToLogin() {
        member.put("headImage", server.baseUrl() + "files/none.png");
        server.db.insert("favourites", new HashMap<String, Object>(StubServer.map("memberId", member.get("id"), "type", 2, "itemId", 1)));
        server.db.insert("houses", new HashMap<String, Object>(StubServer.map("memberId", member.get("id"), "title", "整租")));
        final Main1Activity main = myTab();
        // The counts fill in asynchronously. Once the favourites count shows, the other fields are
        // read without waiting.
        Server.waitFor(() -> "1".equals(text(main, R.id.tv_sc_count)));
        assertEquals("1", text(main, R.id.tv_fb_count));
        assertEquals("张三", text(main, R.id.userName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_txhuiyuan).getVisibility());
        // With no status on the member row, the tab stores 1 under statu.
        assertEquals("1", pref("statu"));

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so the two
        // must change together. baojieLinear and renzhengLinear are left out because their targets
        // depend on the member status.
        int[] rows = {R.id.touxiang, R.id.iv_msg, R.id.shoucangBtn, R.id.fabuLinear, R.id.dingdanBtn, R.id.djfLinear,
                R.id.hezuoLinear, R.id.tousuLinear, R.id.fankuiLinear, R.id.ll_setting};
        Class<?>[] screens = {ZiliaoActivity.class, MessageSystemDetailActivity.class, MyShoucangActivity.class,
                MyFabuActivity.class, MyOrderActivity.class, BaojieActivity.class, HezuoActivity.class,
                TousuActivity.class, FankuiActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // Consuming each intent means the next round sees only its own start.
            started(main, screens[i]);
        }

        // The tab built next reads the empty access_id and shows a guest.
        pref("access_id", "");
        Main1Activity guest = myTab();
        assertEquals("请登录>", text(guest, R.id.userName));
        assertEquals("0", text(guest, R.id.tv_sc_count));
        // All 13 of these views send a guest to LoginActivity, including the name and both
        // status-dependent rows.
        for (int id : new int[]{R.id.touxiang, R.id.iv_msg, R.id.shoucangBtn, R.id.fabuLinear, R.id.dingdanBtn,
                R.id.djfLinear, R.id.baojieLinear, R.id.hezuoLinear, R.id.tousuLinear, R.id.fankuiLinear,
                R.id.ll_setting, R.id.renzhengLinear, R.id.userName}) {
            click(guest, id);
            started(guest, LoginActivity.class);
        }
        // About and the service agreement open without login.
        click(guest, R.id.guanyuLinear);
        started(guest, GuanyuActivity.class);
        click(guest, R.id.fuwuLinear);
        started(guest, HomeXieYiActivity.class);
    }

    /**
     * Covers three cases of the gold butler row: no status, status 4 with a refused application,
     * and an approved application.
     */
    @Test
    public void goldButlerRowFollowsTheMemberStatus() {
        Main1Activity main = myTab();
        click(main, R.id.baojieLinear);
        // Without a status, the row shows this alert, and its positive button leads to
        // RenzhengActivity.
        AlertDialog dialog = waitForAlert("您还没有诚信认证，不能申请金牌管家！");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        started(main, RenzhengActivity.class);

        // Status 4 plus a lifeType 5 post with status 2 makes the row show the refusal with the
        // post's refuseReason appended.
        member.put("status", "4");
        Map<String, Object> keep = server.db.insert("lifePosts", new HashMap<String, Object>(StubServer.map(
                "memberId", member.get("id"), "lifeType", 5, "status", 2, "refuseReason", "资料不全")));
        click(main, R.id.baojieLinear);
        dialog = waitForAlert("申请金牌管家失败，失败原因：资料不全");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The reapply intent carries isGoldKeep 2 and the post id in its String.valueOf form.
        Bundle extras = started(main, FabuGuanJiaActivity.class).getExtras();
        assertEquals("2", extras.getString("isGoldKeep"));
        assertEquals(String.valueOf(keep.get("id")), extras.getString("goldKeepId"));

        // Once the post's status is 1, no dialog appears and the row starts FabuGuanJiaActivity
        // straight away with isGoldKeep 1.
        keep.put("status", 1);
        click(main, R.id.baojieLinear);
        waitForStart(main, FabuGuanJiaActivity.class);
        // waitForStart only peeked, so the intent is still there to read.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getExtras().getString("isGoldKeep"));
    }

    /**
     * A nickname saved in ZiliaoActivity shows on the tab after the tab resumes.
     */
    @Test
    public void savedProfileShowsOnTheTab() {
        // The controller is kept so the tab can be paused and resumed later, which is why myTab is
        // not used here.
        ActivityController<Main1Activity> controller =
                Robolectric.buildActivity(Main1Activity.class).setup();
        final Main1Activity main = controller.get();
        ((RadioButton) main.findViewById(R.id.main1_radiobtn_my)).setChecked(true);
        Server.waitFor(() -> "张三".equals(text(main, R.id.userName)));
        click(main, R.id.touxiang);
        // touxiang opens ZiliaoActivity for a result, and that intent is used to build the real
        // screen.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ZiliaoActivity.class.getName(), open.getComponent().getClassName());
        final ZiliaoActivity ziliao = Robolectric.buildActivity(ZiliaoActivity.class, open).setup().get();
        Server.waitFor(() -> "张三".equals(text(ziliao, R.id.userName)));
        type(ziliao, R.id.userName, "李四");
        click(ziliao, R.id.quedingBtn);
        waitForToast("修改成功");
        // Pausing and resuming the tab is the step expected to reload the name. The wait below
        // checks that the new name arrives.
        controller.pause().resume();
        Server.waitFor(() -> "李四".equals(text(main, R.id.userName)));
    }

    /**
     * Statuses 2, 3 and 1 give the certification row, in turn, a pending alert, a refusal alert
     * that leads on to RenzhengActivity, and a direct start of RenzhengActivity.
     */
    @Test
    public void certificationRowFollowsTheStatus() {
        member.put("headImage", server.baseUrl() + "files/none.png");
        member.put("status", "2");
        final Main1Activity main = myTab();
        Server.waitFor(() -> main.findViewById(R.id.iv_txhuiyuan).getVisibility() == View.VISIBLE);
        click(main, R.id.renzhengLinear);
        waitForAlert("您的认证信息已提交，请等待认证");

        member.put("status", "3");
        // A new tab is built for each status. The wait on statu makes sure the new status has been
        // fetched before the click.
        final Main1Activity refused = myTab();
        Server.waitFor(() -> "3".equals(pref("statu")));
        click(refused, R.id.renzhengLinear);
        click(waitForAlert("您的认证失败请重新认证").getButton(AlertDialog.BUTTON_POSITIVE));
        started(refused, RenzhengActivity.class);

        member.put("status", "1");
        final Main1Activity none = myTab();
        Server.waitFor(() -> "1".equals(pref("statu")));
        click(none, R.id.renzhengLinear);
        started(none, RenzhengActivity.class);
    }

    /**
     * Logging out in settings and passing its result back turns the tab into a guest's.
     */
    @Test
    public void settingsLogoutShowsAGuestOnTheTab() {
        member.put("headImage", server.baseUrl() + "files/none.png");
        final Main1Activity main = myTab();
        Server.waitFor(() -> main.findViewById(R.id.iv_txhuiyuan).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_setting);
        // The settings screen is built from the intent the row started, and its result is handed
        // back through that same intent.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        click(settings, R.id.tv_outlogin);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitForToast("退出成功");
        // receiveResult gives the settings result code to the tab's onActivityResult. The name is
        // checked right after, with no wait.
        shadowOf(main).receiveResult(open, shadowOf(settings).getResultCode(), new Intent());
        assertEquals("请登录>", text(main, R.id.userName));
    }

    /**
     * On MainActivity the profile sits in the fragment inside container_linear, so its views are
     * found through the fragment's view.
     */
    @Test
    public void mainActivityMyTabShowsTheMember() {
        server.db.insert("favourites", new HashMap<String, Object>(StubServer.map("memberId", member.get("id"), "type", 2, "itemId", 1)));
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_radiobtn_my);
        final View my = main.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView();
        Server.waitFor(() -> "1".equals(((TextView) my.findViewById(R.id.tv_sc_count)).getText().toString()));
        assertEquals("张三", ((TextView) my.findViewById(R.id.userName)).getText().toString());
        click(my.findViewById(R.id.hezuoLinear));
        started(main, HezuoActivity.class);
    }
}
