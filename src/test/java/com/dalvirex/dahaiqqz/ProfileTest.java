/*
 * Exercises the profile screens one at a time, each built directly with Robolectric for the member
 * from ProfileBase. The screens cover profile editing, password change, settings, certification,
 * feedback, complaints, cooperation contacts and gold butler applications. Each test fills fields
 * with type and submits with click. It then waits for the toast, dialog or started screen that
 * marks the reply, and checks the member row or the infos rows the server stored. Toasts asserted
 * without a wait appear during the click itself.
 */
package com.dalvirex.dahaiqqz;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.home.ComplaintsSuccessfullyActivity;
import com.dalvirex.dahaiqqz.activity.home.HomeXieYiActivity;
import com.dalvirex.dahaiqqz.activity.my.BaojieActivity;
import com.dalvirex.dahaiqqz.activity.my.FankuiActivity;
import com.dalvirex.dahaiqqz.activity.my.GuanyuActivity;
import com.dalvirex.dahaiqqz.activity.my.HezuoActivity;
import com.dalvirex.dahaiqqz.activity.my.Renzheng2Activity;
import com.dalvirex.dahaiqqz.activity.my.RenzhengActivity;
import com.dalvirex.dahaiqqz.activity.my.SettingActivity;
import com.dalvirex.dahaiqqz.activity.my.TousuActivity;
import com.dalvirex.dahaiqqz.activity.my.UpdatePasswordActivity;
import com.dalvirex.dahaiqqz.activity.my.ZiliaoActivity;
import com.dalvirex.dahaiqqz.myview.image.AlbumPhotoBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screens on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ProfileBase {

    /**
     * Saving a new avatar and nickname sets nickName and a headImage URL under the server's files
     * path. realName, set beforehand, comes through unchanged.
     */
    @Test
    public void ziliaoSavesAvatarAndNickname() throws Exception {
        member.put("realName", "张三丰");
        final ZiliaoActivity ziliao = Robolectric.buildActivity(ZiliaoActivity.class).setup().get();
        Server.waitFor(() -> "张三".equals(text(ziliao, R.id.userName)));
        click(ziliao, R.id.touxiang);
        pickFromGallery(ziliao);
        type(ziliao, R.id.userName, "李四");
        click(ziliao, R.id.quedingBtn);
        waitForToast("修改成功");
        // The screen finishes itself once the save succeeds.
        assertTrue(ziliao.isFinishing());
        assertEquals("李四", member.get("nickName"));
        String avatar = (String) member.get("headImage");
        assertTrue(avatar.startsWith(server.baseUrl() + "files/"));
        assertEquals("张三丰", member.get("realName"));
    }

    /**
     * A confirmation mismatch is caught during the click, and the server refuses a wrong old
     * password. The right one logs out with result code 3, which makes settings finish with code
     * 2.
     */
    @Test
    public void passwordChangeChecksTheOldOneAndLogsOut() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.edit_pwd);
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class, open).setup().get();
        type(update, R.id.et_yuanmima, "wrong");
        type(update, R.id.et_xinmima, "new-pass");
        type(update, R.id.et_queren_mima, "other");
        // Submit is already enabled with all three fields filled, even though they disagree.
        assertTrue(update.findViewById(R.id.tv_submit).isEnabled());
        click(update, R.id.tv_submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_queren_mima, "new-pass");
        click(update, R.id.tv_submit);
        waitForToast("原密码错误");
        // The stored password stays old-pass after the refusal.
        assertEquals("old-pass", member.get("password"));

        type(update, R.id.et_yuanmima, "old-pass");
        click(update, R.id.tv_submit);
        waitForToast("修改成功请重新登录");
        assertTrue(update.isFinishing());
        assertEquals(3, shadowOf(update).getResultCode());
        // access_id is cleared to an empty string, and login with new-pass succeeds. Gson reads
        // the JSON true as Boolean, which assertEquals matches against true.
        assertEquals("", pref("access_id"));
        assertEquals(true, post("tenement/api/authorize", "email=" + URLEncoder.encode((String) member.get("email"), "UTF-8") + "&password=new-pass").get("success"));

        // Settings receives result code 3 from the password screen and finishes with code 2.
        shadowOf(settings).receiveResult(open, 3, new Intent());
        assertTrue(settings.isFinishing());
        assertEquals(2, shadowOf(settings).getResultCode());
    }

    /**
     * Settings covers clearing the cache, the two agreements, about, logout and account deletion.
     */
    @Test
    public void settingsCacheAgreementsAboutLogoutAndDelete() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File cached = new File(settings.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 = 3072 bytes is 3.00 KB at 1024 bytes per KB. The pattern accepts 3.00 to
            // 3.99, so a few other small cache files still match.
            out.write(new byte[3 * 1024]);
        }
        click(settings, R.id.tv_hc);
        Dialog cache = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) cache.findViewById(R.id.tv_phone)).getText().toString().matches("当前缓存3\\.\\d\\dKB，确定清除？"));
        click(cache.findViewById(R.id.tv_ok));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // Clearing toasts during the click and deletes the file.
        assertFalse(cached.exists());

        click(settings, R.id.tv_fwxy);
        // tv_fwxy passes type 1 and tv_ysxy passes type 2, both inside the data bundle to
        // HomeXieYiActivity.
        assertEquals(1, started(settings, HomeXieYiActivity.class).getBundleExtra("data").getInt("type"));
        click(settings, R.id.tv_ysxy);
        assertEquals(2, started(settings, HomeXieYiActivity.class).getBundleExtra("data").getInt("type"));
        click(settings, R.id.tv_gywm);
        started(settings, GuanyuActivity.class);
        // GuanyuActivity is built on its own to check its title.
        GuanyuActivity about = Robolectric.buildActivity(GuanyuActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.titleTv));

        // The token is kept so the test can check afterwards that the server no longer maps it to
        // a member.
        String access = pref("access_id");
        click(settings, R.id.tv_outlogin);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitForToast("退出成功");
        assertTrue(settings.isFinishing());
        // Logout finishes settings with result code 2, the code ProfileTabTest hands back to the
        // tab.
        assertEquals(2, shadowOf(settings).getResultCode());
        assertEquals("", pref("access_id"));
        assertNull(server.members.memberByAccess(access));

        // x is not a token the server issued. Deletion still toasts during the click, clears
        // access_id, sets ryToken to 1111 and returns code 2.
        pref("access_id", "x");
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(again, R.id.tv_zhuxiao);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("access_id"));
        assertEquals("1111", pref("ryToken"));
        assertEquals(2, shadowOf(again).getResultCode());
    }

    /**
     * Certification by ID card. The code request needs a phone, and a wrong code is refused with
     * nothing stored. The right code with both pictures stores the details and sets status 2.
     */
    @Test
    public void certificationSendsCodeAndPicturesThenIsPending() throws Exception {
        RenzhengActivity renzheng = Robolectric.buildActivity(RenzhengActivity.class).setup().get();
        click(renzheng, R.id.tv_hqyzm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // nanoTime modulo 1000000 gives up to six digits without padding, so 42137 yields
        // 041242137. Each run thus asks for a code on its own number.
        String phone = "0412" + (System.nanoTime() % 1000000);
        type(renzheng, R.id.phoneEdit, phone);
        click(renzheng, R.id.tv_hqyzm);
        waitForToast("发送成功");
        assertFalse(renzheng.findViewById(R.id.tv_hqyzm).isEnabled());
        // After sending, the button is disabled and counts down. The pattern accepts 110s to 129s,
        // so a little time may pass before the check.
        assertTrue(text(renzheng, R.id.tv_hqyzm).matches("1[12][0-9]s"));
        type(renzheng, R.id.chuzuText, "张三");
        click(renzheng, R.id.nvRadio);
        type(renzheng, R.id.zhengjianEdit, "E12345678");
        String code = server.lastCode(phone);
        // Types a six-digit code that differs from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        type(renzheng, R.id.yzmEdit, "000000".equals(code) ? "111111" : "000000");
        click(renzheng, R.id.iv_image1);
        pickFromGallery(renzheng);
        // One picture is not enough for an ID card; the second enables submit.
        assertFalse(renzheng.findViewById(R.id.quedingBtn).isEnabled());
        click(renzheng, R.id.iv_image2);
        pickFromGallery(renzheng);
        assertTrue(renzheng.findViewById(R.id.quedingBtn).isEnabled());
        click(renzheng, R.id.quedingBtn);
        waitForToast("验证码错误");
        // The refused submit leaves cardNum unset on the member.
        assertNull(member.get("cardNum"));
        type(renzheng, R.id.yzmEdit, code);
        click(renzheng, R.id.quedingBtn);
        closeNotice("审核通过后将升级为诚信用户，获得诚信标记");
        waitForStart(renzheng, Renzheng2Activity.class);
        // Status 2 is the pending state that ProfileTabTest's certification row reports. Choosing
        // nvRadio stores sex 女.
        assertEquals("2", member.get("status"));
        assertEquals("女", member.get("sex"));
        assertEquals("E12345678", member.get("cardNum"));
        assertTrue(((String) member.get("cardBackImg")).startsWith(server.baseUrl() + "files/"));
    }

    /**
     * A passport needs only the front picture. Choosing huzhaoRadio hides the back-picture block
     * and enables submit, and cardType is stored as 2.
     */
    @Test
    public void passportHolderSendsTheFrontPictureOnly() throws Exception {
        RenzhengActivity renzheng = Robolectric.buildActivity(RenzhengActivity.class).setup().get();
        String phone = "0413" + (System.nanoTime() % 1000000);
        type(renzheng, R.id.phoneEdit, phone);
        click(renzheng, R.id.tv_hqyzm);
        waitForToast("发送成功");
        type(renzheng, R.id.chuzuText, "李四");
        click(renzheng, R.id.nanRadio);
        type(renzheng, R.id.zhengjianEdit, "P1234567");
        type(renzheng, R.id.yzmEdit, server.lastCode(phone));
        click(renzheng, R.id.iv_image1);
        pickFromGallery(renzheng);
        assertFalse(renzheng.findViewById(R.id.quedingBtn).isEnabled());
        click(renzheng, R.id.huzhaoRadio);
        assertEquals(View.GONE, renzheng.findViewById(R.id.ll_fanmian).getVisibility());
        assertTrue(renzheng.findViewById(R.id.quedingBtn).isEnabled());
        click(renzheng, R.id.quedingBtn);
        closeNotice("审核通过后将升级为诚信用户，获得诚信标记");
        waitForStart(renzheng, Renzheng2Activity.class);
        assertEquals("2", member.get("status"));
        assertEquals("2", member.get("cardType"));
        assertTrue(((String) member.get("cardFrontImg")).startsWith(server.baseUrl() + "files/"));
    }

    /**
     * Feedback needs content and a contact. The server stores it as an infos row of type 4 before
     * the dialog with okBtn shows, and that OK closes the screen.
     */
    @Test
    public void feedbackIsStored() {
        FankuiActivity fankui = Robolectric.buildActivity(FankuiActivity.class).setup().get();
        click(fankui, R.id.quedingBtn);
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        type(fankui, R.id.et_ziwomiaoshu, "希望增加更多城市");
        // The counter counts characters: 希望增加更多城市 has 8, so it reads 8/1000.
        assertEquals("8/1000", text(fankui, R.id.tv_count));
        type(fankui, R.id.userName, "张三");
        // A name alone leaves submit disabled; the wechat field enables it.
        assertFalse(fankui.findViewById(R.id.quedingBtn).isEnabled());
        type(fankui, R.id.weixinEdit, "zhangsan");
        assertTrue(fankui.findViewById(R.id.quedingBtn).isEnabled());
        click(fankui, R.id.quedingBtn);
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) != null);
        // Each test has a new member, so the first infos row for it is this submission.
        Map<String, Object> info = server.db.findAll("infos", "memberId", member.get("id")).get(0);
        assertEquals("4", info.get("type"));
        assertEquals("希望增加更多城市", info.get("content"));
        assertEquals("zhangsan", info.get("wechat"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        assertTrue(fankui.isFinishing());
    }

    /**
     * A complaint with a picture. The album picker is asked for one image, and the stored infos
     * row of type 3 holds a single file URL.
     */
    @Test
    public void complaintWithAPictureIsStored() throws Exception {
        TousuActivity tousu = Robolectric.buildActivity(TousuActivity.class).setup().get();
        click(tousu, R.id.iv_image1);
        Intent album = shadowOf(tousu).getNextStartedActivityForResult().intent;
        assertEquals(AlbumPhotoBaseActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("1", album.getBundleExtra("data").getString("size"));
        ArrayList<String> picked = new ArrayList<>();
        // The returned list starts with an empty entry before the file path. Only one image ends
        // up stored, so the empty entry is not uploaded.
        picked.add("");
        picked.add(picture().getPath());
        // The album reply uses result code 111 and puts the paths under the list extra.
        shadowOf(tousu).receiveResult(album, 111, new Intent().putStringArrayListExtra("list", picked));

        type(tousu, R.id.et_ziwomiaoshu, "房东不退押金");
        type(tousu, R.id.userName, "张三");
        type(tousu, R.id.phoneEdit, "0412000000");
        click(tousu, R.id.quedingBtn);
        waitForStart(tousu, ComplaintsSuccessfullyActivity.class);
        assertTrue(tousu.isFinishing());
        Map<String, Object> info = server.db.findAll("infos", "memberId", member.get("id")).get(0);
        assertEquals("3", info.get("type"));
        List<?> images = (List<?>) info.get("images");
        assertEquals(1, images.size());
        assertTrue(((String) images.get(0)).startsWith(server.baseUrl() + "files/"));
        // The success screen is built on its own to check its title.
        ComplaintsSuccessfullyActivity done = Robolectric.buildActivity(ComplaintsSuccessfullyActivity.class).setup().get();
        assertEquals("投诉成功", text(done, R.id.titleTv));
    }

    /**
     * The copy buttons put the email and the second wechat id on the clipboard. The call button
     * dials the number with its hyphens removed, so 400-820-8820 becomes tel:4008208820.
     */
    @Test
    public void cooperationContactsCopyAndDial() {
        final HezuoActivity hezuo = Robolectric.buildActivity(HezuoActivity.class).setup().get();
        // The phone text fills in asynchronously, so the test waits for it. The wechat text is
        // read once the phone has shown.
        Server.waitFor(() -> "400-820-8820".equals(text(hezuo, R.id.tv_phone)));
        assertEquals("dahai_hezuo", text(hezuo, R.id.tv_wx));
        click(hezuo, R.id.fuzhiText2);
        ClipboardManager clipboard = (ClipboardManager) hezuo.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hezuo@example.com", clipboard.getText().toString());
        click(hezuo, R.id.fuzhiText2_1);
        assertEquals(text(hezuo, R.id.tv_wx2), clipboard.getText().toString());
        click(hezuo, R.id.callPhone);
        Intent dial = shadowOf(hezuo).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008208820", dial.getDataString());
    }

    /**
     * Submitting without the email field gives a toast asking for a contact. With the email filled
     * in, an infos row of type 2 keeping the email is stored.
     */
    @Test
    public void goldButlerApplicationIsStored() {
        BaojieActivity baojie = Robolectric.buildActivity(BaojieActivity.class).setup().get();
        type(baojie, R.id.et_ziwomiaoshu, "十年物业管理经验");
        type(baojie, R.id.userName, "张三");
        click(baojie, R.id.quedingBtn);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        type(baojie, R.id.youxiangEdit, "zs@example.com");
        click(baojie, R.id.quedingBtn);
        // No toast is checked for success here, so the wait is on the row appearing.
        Server.waitFor(() -> !server.db.findAll("infos", "memberId", member.get("id")).isEmpty());
        Map<String, Object> info = server.db.findAll("infos", "memberId", member.get("id")).get(0);
        assertEquals("2", info.get("type"));
        assertEquals("zs@example.com", info.get("email"));
    }

    /** Waits for the notice dialog, checks its text and closes it with its OK button. */
    private static void closeNotice(String text) {
        // Waits for a showing dialog that has okBtn, because an earlier dialog may still be the
        // latest one for a while.
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) != null);
        assertEquals(text, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
    }
}
