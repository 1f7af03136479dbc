package com.dalvirex.dahaiqqz;

import android.content.Intent;
import android.os.Looper;

import com.dalvirex.dahaiqqz.activity.login.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stand-in server on the app's configured port, and waiting for its answers. */
public final class Server {

    private Server() {
    }

    /** Starts the stand-in server (once per run) on the port of R.string.server_url. */
    public static StubServer start() {
        // ButterKnife ignores clicks until a runnable posted after the last click has run; one left
        // over when an earlier test ended would swallow this test's clicks.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        return StubServer.ensureStarted(URI.create(url).getPort());
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            looper.idle();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A first launch as on a device: splash, OK in the consent dialog, push registration. Returns
     * the launcher's intent for the main screen (taken off the started activities).
     */
    public static Intent firstLaunch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(launcher).getNextStartedActivity();
    }
}
