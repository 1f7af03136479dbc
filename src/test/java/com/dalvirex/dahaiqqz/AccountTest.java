/*
 * Drives the login, registration, password reset and third-party login screens through Robolectric
 * against the server from Server.start(). Each test builds an activity, types into its fields and
 * clicks. It then waits for a toast, a started activity or a change in the server's members. The
 * click helper idles the main looper around each click so that posted work runs. Results are read
 * from the app's string preferences and from server.members. Setup signs the chat client out and
 * replays a first launch, so the tests can compare the stored device token with the member's.
 */
package com.dalvirex.dahaiqqz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.login.ForgetActivity;
import com.dalvirex.dahaiqqz.activity.login.LoginActivity;
import com.dalvirex.dahaiqqz.activity.login.ThreeBdyxActivity;
import com.dalvirex.dahaiqqz.activity.login.ZhuceActivity;
import com.dalvirex.dahaiqqz.activity.login.ZhuceThreeActivity;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.dahaiqqz.pre.LoginPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts on the stand-in server: register, log in, reset the password, third-party login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new server is set in setUp before each test; tests read its members, db and sent codes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Server.start();
        // The chat client lives as long as the process: each test starts signed out of it.
        MyApp.getMyApp().logssout();
        // A first launch, as on a device: the push registration stores the device token.
        Server.firstLaunch();
        // Grants both permissions in advance, so permission checks made during the tests pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * nanoTime makes each call return an address that is not yet registered, so registrations
     * never meet an existing member.
     */
    private static String unique(String name) {
        return name + System.nanoTime() + "@example.com";
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The first idle runs work posted by earlier steps. The second runs what the click posted,
     * such as toasts, dialogs and started activities, before anything is asserted. Server answers
     * can still come later, which is what the wait helpers are for.
     */
    private static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String pref(String key) {
        return SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * Only the latest toast is compared, so an equal toast from an earlier step also meets the
     * condition.
     */
    private static void waitForToast(final String text) {
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * This peeks instead of popping, so getNextStartedActivity can still take the intent
     * afterwards. Only the oldest queued start is checked, so an unrelated earlier start keeps the
     * condition false.
     */
    private static void waitForStart(final Activity activity, final Class<?> target) {
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                Intent next = shadowOf(activity).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(target.getName());
            }
        });
    }

    /** The push-token update (178) has put this install's device token on the member. */
    private void waitForPushToken(final String email) {
        // The token must already be stored before waiting, so the wait cannot pass by matching two
        // missing values.
        assertFalse(pref("deviceToken").isEmpty());
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return pref("deviceToken").equals(server.members.memberByEmail(email).get("deviceToken"));
            }
        });
    }

    /** Asks for a code on the screen and returns it from the server's outbox. */
    private String askCode(Activity activity, String email) {
        // The e-mail goes into the same field on every screen that asks for a code.
        type(activity, R.id.phone_edit, email);
        click(activity, R.id.tv_hqyzm);
        waitForToast("发送成功！");
        TextView button = activity.findViewById(R.id.tv_hqyzm);
        assertFalse(button.isEnabled());
        // The pattern accepts 110s to 129s, which shows the countdown has started on the disabled
        // button.
        assertTrue(button.getText().toString().matches("1[12][0-9]s"));
        // The code is read from what the server sent, not from the screen.
        return server.lastCode(email);
    }

    @Test
    public void registerStoresTheMemberAndLogsIn() {
        String email = unique("new");
        // setup() runs create, start and resume, so the views exist before typing.
        ZhuceActivity zhuce = Robolectric.buildActivity(ZhuceActivity.class).setup().get();
        String code = askCode(zhuce, email);

        type(zhuce, R.id.et_yzm, code);
        type(zhuce, R.id.pass_edit1, "secret1");
        type(zhuce, R.id.pass_edit2, "secret2");
        click(zhuce, R.id.login_btn);
        // Mismatched passwords are rejected on the device before any request, which is why a plain
        // assert follows here instead of a wait.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(zhuce, R.id.pass_edit2, "secret1");
        // This picks a six-digit code that differs from the real one, whatever the real one is.
        type(zhuce, R.id.et_yzm, "000000".equals(code) ? "111111" : "000000");
        click(zhuce, R.id.login_btn);
        waitForToast("验证码错误");
        // A wrong code must not create the member.
        assertNull(server.members.memberByEmail(email));

        type(zhuce, R.id.et_yzm, code);
        click(zhuce, R.id.login_btn);
        waitForToast("注册成功");
        // A finished screen, the stored e-mail and an access_id that belongs to this member
        // together show that registration also logged in.
        assertTrue(zhuce.isFinishing());
        assertEquals(email, pref("email"));
        assertEquals(server.members.memberByAccess(pref("access_id")), server.members.memberByEmail(email));
        waitForPushToken(email);
    }

    @Test
    public void takenAndUnknownEmailsShowTheServersMessage() {
        ZhuceActivity zhuce = Robolectric.buildActivity(ZhuceActivity.class).setup().get();
        // The address is already registered: the code request succeeds, and only the registration
        // is refused.
        type(zhuce, R.id.et_yzm, askCode(zhuce, "demo@example.com"));
        type(zhuce, R.id.pass_edit1, "secret");
        type(zhuce, R.id.pass_edit2, "secret");
        click(zhuce, R.id.login_btn);
        waitForToast("该邮箱已注册");
        assertFalse(zhuce.isFinishing());

        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.phone_edit, unique("nobody"));
        click(forget, R.id.tv_hqyzm);
        waitForToast("该邮箱未注册");
        // A refused code request leaves the button enabled, with no countdown.
        assertTrue(forget.findViewById(R.id.tv_hqyzm).isEnabled());
    }

    /** A request the server can't answer reaches the screen as a failure, not a success. */
    @Test
    public void failedRequestReportsOnFaild() {
        // The value is an array so that the anonymous class can write it. It starts at 0, meaning
        // no failure yet.
        final int[] failed = {0};
        // A LoginActivity subclass is created directly only to catch onFaild. The request goes to
        // a path the server has no answer for, with request code 111 as the marker.
        new LoginPre(new LoginActivity() {
            @Override
            public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
                failed[0] = requestCode;
            }
        }).post(new RequestParams(RuntimeEnvironment.getApplication().getString(R.string.server_url)
                + "/tenement/api/none"), 111, BaseBean.class);
        // The wait passes only when the failure callback received the same request code that was
        // given to post.
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return failed[0] == 111;
            }
        });
    }

    @Test
    public void loginSavesTheMemberAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_edit, "demo@example.com");
        type(login, R.id.pass_edit, "wrong");
        click(login, R.id.login_btn);
        waitForToast("密码错误");
        // A wrong password keeps the login screen open.
        assertFalse(login.isFinishing());

        type(login, R.id.pass_edit, "123456");
        click(login, R.id.login_btn);
        // The chat token may be stored after Main1Activity starts, so it gets a wait of its own.
        waitForStart(login, Main1Activity.class);
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                return !pref("ryToken").isEmpty();
            }
        });
        assertEquals("demo@example.com", pref("email"));
        assertEquals("演示用户", pref("nickName"));
        assertEquals(server.members.memberByEmail("demo@example.com"), server.members.memberByAccess(pref("access_id")));
        assertEquals(server.members.memberByEmail("demo@example.com").get("chatToken"), pref("ryToken"));
        // The member's device token equals the one stored during the first launch in setUp.
        assertEquals(pref("deviceToken"), server.members.memberByEmail("demo@example.com").get("deviceToken"));
        // This waits for a broadcast whose status extra is connectSuccess, showing that the chat
        // client connected with the stored token.
        Server.waitFor(new Server.Condition() {
            @Override
            public boolean met() {
                for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                    if ("connectSuccess".equals(intent.getStringExtra("status"))) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void loginLinksAndPasswordEye() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.pass_edit);
        // Each click on the eye toggles between a shown and a hidden password.
        click(login, R.id.iv_pwd);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.iv_pwd);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.forget_btn);
        // getNextStartedActivity pops the intent, so each assert sees only the start caused by the
        // click just before it.
        assertEquals(ForgetActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.btnBack);
        assertEquals(Main1Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.sign_btn);
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(ZhuceActivity.class.getName(), register.getComponent().getClassName());
        // The register intent carries the zhuce extra with this value.
        assertEquals("chengxinzhuce", register.getStringExtra("zhuce"));
        // Moving to registration closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgetSetsANewPassword() {
        String email = unique("forget");
        // The member is inserted straight into the table with a known old password, without going
        // through registration.
        server.db.insert("members", new HashMap<String, Object>(StubServer.map(
                "email", email, "password", "old-pass", "nickName", "f", "headImage", "")));
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        String code = askCode(forget, email);
        type(forget, R.id.et_yzm, code);
        type(forget, R.id.pass_edit1, "new-pass");
        type(forget, R.id.pass_edit2, "new-pass");
        click(forget, R.id.login_btn);
        waitForToast("登录成功！");
        assertTrue(forget.isFinishing());
        assertEquals(email, pref("email"));

        // Logging in with the old password must now fail, which proves the reset changed it on the
        // server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_edit, email);
        type(login, R.id.pass_edit, "old-pass");
        click(login, R.id.login_btn);
        waitForToast("密码错误");
    }

    /** A WeChat or QQ login of a user the server doesn't know goes on to bind an e-mail. */
    private ThreeBdyxActivity thirdPartyLogin(int button, String uid) {
        // nextAuthUser is the profile that the next third-party authorization returns. The uid is
        // unique for each test, so the server does not know it yet.
        Map<String, String> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", "三方用户");
        user.put("iconurl", "");
        UMShareAPI.nextAuthUser = user;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, button);
        waitForStart(login, ThreeBdyxActivity.class);
        Intent bind = shadowOf(login).getNextStartedActivity();
        // The server has already made a member for this uid and hands its access_id to the bind
        // screen through the intent.
        assertEquals(server.members.memberByAccess(bind.getStringExtra("access_id")).get("thirdUserId"), uid);
        // The bind screen is built from the exact intent the login screen started.
        return Robolectric.buildActivity(ThreeBdyxActivity.class, bind).setup().get();
    }

    @Test
    public void thirdPartyLoginWithAKnownEmail() {
        ThreeBdyxActivity bind = thirdPartyLogin(R.id.tvweixin, "wx-" + System.nanoTime());
        // Binding an address that is already registered logs in straight away.
        String code = askCode(bind, "demo@example.com");
        type(bind, R.id.et_yzm, code);
        click(bind, R.id.login_btn);
        waitForStart(bind, Main1Activity.class);
        assertEquals("demo@example.com", pref("email"));
        assertEquals(server.members.memberByEmail("demo@example.com").get("chatToken"), pref("ryToken"));
        waitForPushToken("demo@example.com");
    }

    @Test
    public void thirdPartyLoginWithANewEmailSetsAPassword() {
        String email = unique("qq");
        ThreeBdyxActivity bind = thirdPartyLogin(R.id.tvlogqq, "qq-" + System.nanoTime());
        String code = askCode(bind, email);
        type(bind, R.id.et_yzm, code);
        click(bind, R.id.login_btn);
        // A new address needs a password first, and it is passed on in the youxiang extra.
        waitForStart(bind, ZhuceThreeActivity.class);
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(email, next.getStringExtra("youxiang"));

        ZhuceThreeActivity password = Robolectric.buildActivity(ZhuceThreeActivity.class, next).setup().get();
        assertEquals(email, ((EditText) password.findViewById(R.id.phone_edit)).getText().toString());
        type(password, R.id.pass_edit1, "third-pass");
        click(password, R.id.login_btn);
        waitForStart(password, Main1Activity.class);
        assertEquals(email, pref("email"));
        // The password is stored exactly as it was typed.
        assertEquals("third-pass", server.members.memberByEmail(email).get("password"));
    }
}
