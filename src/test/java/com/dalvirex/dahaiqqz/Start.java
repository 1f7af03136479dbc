/*
 * Walks a first run end to end: it starts the local Server, builds LauncherActivity, lets the
 * splash delay pass, accepts the consent dialog, then builds the activity the launcher asked for
 * and waits for its rentals list to fill. After the splash, after the dialog and after the list
 * fills, the view tree goes through show, which lays it out at 1080×1920, gathers its visible
 * texts with collect and draws the PNG.
 */
package com.dalvirex.dahaiqqz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.login.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (./start): launches LauncherActivity as a user would on a first run and
 * prints every screen that shows with its visible texts, saving a PNG of each under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launch() throws IOException {
        Server.start();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        show("splash", launcher.getWindow().getDecorView());
        // Moves the paused main looper 2100 ms ahead, running every task posted with a delay up to
        // then; the consent dialog must be showing afterwards.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // getLatestDialog gives null if no dialog ever showed, and the next line would then fail.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent dialog", consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_ok).performClick();
        // The shadow only records the intent given to startActivity; nothing is launched, so the
        // next line builds Main1Activity from that intent by hand.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Main1Activity.class, next).setup().get();
        // A device tells the app its connectivity as soon as it listens; the rentals tab loads then.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        final ListView rentals = main.findViewById(R.id.listView);
        // The list has no adapter until data arrives, so the null check must come before the
        // count.
        Server.waitFor(() -> rentals.getAdapter() != null && rentals.getAdapter().getCount() > 0);
        show(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    /** Prints the screen's visible texts and saves it as target/screens/NAME.png. */
    static void show(String name, View root) throws IOException {
        // Laid out at exactly the bitmap's 1080×1920, so the drawing below fills the PNG.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Spaces become underscores, so "consent dialog" is saved as consent_dialog.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name.replace(' ', '_') + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree, so its children are not
        // visited either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, such as a Button, counts; empty ones add no line, and texts come
        // in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
