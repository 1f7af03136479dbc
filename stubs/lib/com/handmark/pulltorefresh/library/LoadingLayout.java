// Stand-in for the pull-to-refresh library (not served by any registry): only the members this app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The indicator shown above (start) or below (end) the refreshable view while pulling or
 * refreshing. Hidden (GONE) when nothing is going on.
 */
public class LoadingLayout extends TextView {

    private final CharSequence pullLabel;
    private final CharSequence releaseLabel;

    public LoadingLayout(Context context, boolean start) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        pullLabel = start ? "下拉刷新" : "上拉加载更多";
        releaseLabel = start ? "松开刷新" : "松开加载更多";
        showPull();
    }

    void showPull() {
        setText(pullLabel);
    }

    void showRelease() {
        setText(releaseLabel);
    }

    void showRefreshing() {
        setText("加载中...");
    }
}
