/*
 * Drives the launcher activity through its delayed start, the consent dialog, the agreement pages
 * reached from that dialog's links, the guide pager and the main activity's tab bar, all under
 * Robolectric. launch() builds the launcher and advances the main looper by 2100 ms so the delayed
 * start step has run before a test looks for dialogs. Whether consent and a device token were
 * stored is read back from the app's shared preferences, the "isFirstIn0" flag in the "Haizhu"
 * file and the "deviceToken" entry, because those are what a later launch acts on.
 */
package com.dalvirex.dahaiqqz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.home.HomeXieYiActivity;
import com.dalvirex.dahaiqqz.activity.login.GuideActivity;
import com.dalvirex.dahaiqqz.activity.login.LauncherActivity;
import com.dalvirex.dahaiqqz.fragment.MainFragment;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: splash, consent dialog, agreement pages, the guide and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * setup() takes the activity through create, start and resume; idling the main looper for 2100
     * ms then runs every task posted with a delay up to that long.
     */
    private LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        return launcher;
    }

    /**
     * The flag is read with a default of true, so this is false on a fresh install and turns true
     * only once something has written false under "isFirstIn0".
     */
    private boolean consentStored() {
        return !RuntimeEnvironment.getApplication()
                .getSharedPreferences("Haizhu", Context.MODE_PRIVATE).getBoolean("isFirstIn0", true);
    }

    /**
     * Read through the app's own preference helper so the test sees the token exactly as the app
     * would.
     */
    private String deviceToken() {
        return SharePreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), "deviceToken");
    }

    /**
     * Cancel must finish the launcher without writing the flag; the looper is idled again so any
     * work the cancel posted has run before the token is checked, and a second launch shows the
     * dialog again because nothing was stored.
     */
    @Test
    public void firstLaunchShowsConsentAndCancelStoresNothing() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("《用户协议》和《隐私政策》"));

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(consentStored());
        ShadowLooper.idleMainLooper();
        assertEquals("", deviceToken());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentLinksOpenAgreementAndPrivacy() {
        LauncherActivity launcher = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        // Both spans are taken from the dialog text in order: the first is expected to open the
        // user agreement (type 1) and the second the privacy policy (type 2).
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] expected = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            assertEquals(i + 1, intent.getBundleExtra("data").getInt("type"));
            // The page is built from the very intent the link started, so its title and body prove
            // the "type" in the "data" bundle selects the matching text resource.
            HomeXieYiActivity page = Robolectric.buildActivity(HomeXieYiActivity.class, intent).setup().get();
            assertEquals(expected[i], ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
            String text = ((TextView) page.findViewById(R.id.tv_xieyi)).getText().toString();
            assertEquals(page.getString(i == 0 ? R.string.xieyi_text_1 : R.string.xieyi_text_2), text);
        }
    }

    /**
     * OK stores the flag, starts Main1Activity and finishes. The second half blanks the token and
     * launches again: the count of shown dialogs must not grow, the token must be written again
     * with the same value, and Main1Activity must start directly.
     */
    @Test
    public void okStoresConsentAndNextLaunchSkipsDialog() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(consentStored());
        assertEquals(Main1Activity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        ShadowLooper.idleMainLooper();
        String token = deviceToken();
        assertFalse(token.isEmpty());

        int shown = ShadowDialog.getShownDialogs().size();
        SharePreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "deviceToken", "");
        LauncherActivity again = launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(token, deviceToken());
        assertEquals(Main1Activity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The pager has four pages; setCurrentItem(3) moves to the last one, whose indicator is page4.
     * Every pager child that has a click listener is clicked, since the clickable view on that
     * page is not looked up by id, and the click must open Main1Activity.
     */
    @Test
    public void guideLastPageOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_welcome_vp);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertTrue(((RadioButton) guide.findViewById(R.id.page4)).isChecked());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(Main1Activity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The tab bar holds five children and starts with the home button checked.
     */
    @Test
    public void mainOpensWithTabBarAndFirstTab() {
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.radioGroup);
        assertEquals(5, tabs.getChildCount());
        assertEquals(R.id.main1_radiobtn_home, tabs.getCheckedRadioButtonId());
    }

    /**
     * recreate() destroys and rebuilds the activity while the fragment manager restores its
     * fragments, so exactly one MainFragment means the rebuilt activity did not add a second home
     * fragment beside the restored one.
     */
    @Test
    public void mainMadeAgainKeepsOneHomeTab() {
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().recreate().get();
        int homeTabs = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homeTabs += fragment instanceof MainFragment ? 1 : 0;
        }
        assertEquals(1, homeTabs);
    }

    /**
     * A volume key pressed before the delay has run must not cancel the scheduled step, so after
     * 2100 ms the consent dialog still shows.
     */
    @Test
    public void aVolumeKeyDuringTheSplashStillLeadsToConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
