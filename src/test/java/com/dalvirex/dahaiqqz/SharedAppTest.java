/*
 * Checks two shared behaviours under Robolectric: HomeWebActivity, started with a banner's extras,
 * shows its title and loads its link, and DateUtils.getTimeFormatText turns a publish-time string
 * into text relative to now.
 */
package com.dalvirex.dahaiqqz;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.activity.home.HomeWebActivity;
import com.dalvirex.dahaiqqz.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared screens and rules: a banner's link page, and how long ago a post was published. */
@RunWith(RobolectricTestRunner.class)
public class SharedAppTest {

    @Test
    public void bannerLinkOpensItsPageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWebActivity.class);
        // The test expects the page from "homeurl" and the title from "hometitle"; "homeimage" is
        // sent, but nothing here checks it.
        intent.putExtra("homeurl", "http://127.0.0.1:18080/tenement/about.html");
        intent.putExtra("hometitle", "新春租房季");
        intent.putExtra("homeimage", "http://127.0.0.1:18080/tenement/banner.png");
        HomeWebActivity web = Robolectric.buildActivity(HomeWebActivity.class, intent).setup().get();

        assertEquals("新春租房季", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());
        WebView view = web.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the URL given to loadUrl without fetching it, so no
        // server has to answer here.
        assertEquals("http://127.0.0.1:18080/tenement/about.html", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Formats the moment millis before now, in the default time zone and to whole seconds; a
     * negative millis gives a time in the future, as in the 刚刚 case below.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void publishTimeReadsAsHowLongAgo() {
        long minute = 60 * 1000L;
        assertEquals("刚刚", DateUtils.getTimeFormatText(ago(10 * 1000L)));
        assertEquals("刚刚", DateUtils.getTimeFormatText(ago(-5 * minute)));
        // Each span is one second past its whole count (5 min 1 s here) and is expected to read as
        // that count, 5, not 6.
        assertEquals("5分钟前", DateUtils.getTimeFormatText(ago(5 * minute + 1000)));
        assertEquals("3小时前", DateUtils.getTimeFormatText(ago(3 * 60 * minute + 1000)));
        assertEquals("2天前", DateUtils.getTimeFormatText(ago(2 * 24 * 60 * minute + 1000)));
        // An old timestamp comes back as its date alone; a bare date, or text that is no date,
        // comes back unchanged, and null gives an empty string.
        assertEquals("2020-03-09", DateUtils.getTimeFormatText("2020-03-09 08:00:00"));
        assertEquals("2020-03-09", DateUtils.getTimeFormatText("2020-03-09"));
        assertEquals("昨天", DateUtils.getTimeFormatText("昨天"));
        assertEquals("", DateUtils.getTimeFormatText(null));
    }
}
