// Stand-in for the pull-to-refresh library (not served by any registry): only the members this app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The indicator shown above (start) or below (end) the refreshable view while pulling or
 * refreshing: a TextView with the current label and, under it, the "last updated" label.
 * Hidden (GONE) when nothing is going on.
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final TextView labelView;
    private final TextView lastUpdatedView;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;
    private CharSequence lastUpdatedLabel;

    public LoadingLayout(Context context, boolean start) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        lastUpdatedView = new TextView(context);
        lastUpdatedView.setGravity(Gravity.CENTER);
        lastUpdatedView.setVisibility(GONE);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(lastUpdatedView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pullLabel = start ? "Pull down to refresh" : "Pull up to load more";
        releaseLabel = start ? "Release to refresh" : "Release to load more";
        refreshingLabel = "Loading...";
        showPull();
    }

    void showPull() {
        labelView.setText(pullLabel);
    }

    void showRelease() {
        labelView.setText(releaseLabel);
    }

    void showRefreshing() {
        labelView.setText(refreshingLabel);
    }

    /** The label currently displayed (pull, release or refreshing text). */
    public CharSequence getCurrentLabel() {
        return labelView.getText();
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
        lastUpdatedView.setText(label);
        lastUpdatedView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence label) {
        pullLabel = label;
    }

    @Override
    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    @Override
    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public CharSequence getPullLabel() {
        return pullLabel;
    }

    public CharSequence getReleaseLabel() {
        return releaseLabel;
    }

    public CharSequence getRefreshingLabel() {
        return refreshingLabel;
    }

    public CharSequence getLastUpdatedLabel() {
        return lastUpdatedLabel;
    }
}
