/*
 * Gives the profile tests a logged-in member and helpers for driving Robolectric screens. setUp
 * starts a StubServer, inserts a member row with its own email and logs it in through post. It
 * then copies the returned access_id, nickname and email into shared preferences, which screens
 * built afterwards read. The helpers act on views with the main looper idled around each click,
 * read texts and preferences, and wait through Server.waitFor on toasts, started activities and
 * alert dialogs. Tests change and read the member map returned by insert to set and check what the
 * server holds.
 */
package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up and helpers of the profile tests: a new member, logged in on the stand-in server. */
public abstract class ProfileBase {

    protected StubServer server;
    /**
     * Row returned by the members insert. Tests put fields such as status or headImage into it
     * before building a screen, and read it after a save.
     */
    protected Map<String, Object> member;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        String email = "profile" + System.nanoTime() + "@example.com";
        // old-pass is the password the login below and the password-change test rely on. 张三
        // matches the nickName preference set below and the name the tests wait for.
        member = server.db.insert("members", new HashMap<String, Object>(StubServer.map(
                "email", email, "password", "old-pass", "nickName", "张三", "headImage", "")));
        // The email is URL-encoded because the body is form-encoded and contains '@'. If the reply
        // has no result map, login.get throws and setUp fails.
        Map<?, ?> login = (Map<?, ?>) post("tenement/api/authorize", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=old-pass").get("result");
        // Tests clear this key to make later screens treat the user as a guest.
        pref("access_id", (String) login.get("access_id"));
        pref("nickName", "张三");
        pref("email", email);
    }

    /**
     * Sends body as a POST, because setDoOutput is on, and parses the JSON reply with Gson into a
     * map. Values therefore come back as Gson's generic types: objects as maps, booleans as
     * Boolean and numbers as Double.
     */
    protected Map<?, ?> post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so a failing call fails the
        // test instead of returning a map.
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return StubServer.GSON.fromJson(r, Map.class);
        }
    }

    /**
     * Both pref overloads use SharePreferenceUtil with the Robolectric application context.
     */
    protected static void pref(String key, String value) {
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), key, value);
    }

    protected static String pref(String key) {
        return SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), key);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling first runs work that is already posted. Idling afterwards runs what the click posted,
     * so callers can assert straight after.
     */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing exactly this text inside root. */
    protected static boolean clickText(View root, String text) {
        // Needs an exact match on the whole text. Buttons qualify, because Button extends
        // TextView.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
            return true;
        }
        // Searches depth-first in child order and stops at the first match. False means no view
        // under root shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void waitForToast(final String text) {
        // Only the latest toast is compared. If the same text is still showing from an earlier
        // step, the wait ends at once.
        Server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForStart(final Activity activity, final Class<?> target) {
        Server.waitFor(() -> {
            // Peeks without consuming, so a following started() or getNextStartedActivity still
            // finds the intent. Only the head of the queue is checked, so an earlier unconsumed
            // start keeps this waiting.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(target.getName());
        });
    }

    protected static Intent started(Activity activity, Class<?> target) {
        // Consumes the next started intent. If nothing was started, next is null and the following
        // line throws NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static AlertDialog waitForAlert(final String message) {
        // The latest dialog must be showing and its message must equal message. That same dialog
        // is returned so callers can press its buttons.
        Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The main screen on its 我的 tab. */
    protected Main1Activity myTab() {
        // setup drives the activity through create, start and resume. Checking the radio button
        // switches to the profile tab, and idling lets the tab's handlers run.
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main1_radiobtn_my)).setChecked(true);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** A small picture file, as the gallery hands it back. */
    protected static File picture() throws Exception {
        File file = File.createTempFile("picked", ".png");
        // Writes a black 60 by 40 RGB image as a PNG.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Picks a picture from the gallery through the screen's action sheet (TakePhoto). */
    protected static void pickFromGallery(Activity activity) throws Exception {
        // assertTrue fails if no view in the latest dialog shows 相册选择.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择"));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric records a startActivityForResult intent in the plain started queue as well.
        // Taking it out here keeps a later started() from seeing the picker.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the temp file's URI as the data, as a gallery pick would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
    }
}
