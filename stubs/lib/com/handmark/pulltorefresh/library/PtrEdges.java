// Stand-in for the pull-to-refresh library (not served by any registry): only the members this app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ScrollView;

/** Edge checks shared by the stand-in's views: "is the inner view scrolled to its top / bottom?" */
final class PtrEdges {

    private PtrEdges() {
    }

    static boolean scrollViewAtTop(ScrollView view) {
        return view.getScrollY() <= 0;
    }

    static boolean scrollViewAtBottom(ScrollView view) {
        View child = view.getChildAt(0);
        if (child == null) {
            return true;
        }
        int viewport = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int range = Math.max(0, child.getHeight() - viewport);
        return view.getScrollY() >= range;
    }

    static boolean listAtTop(AbsListView view) {
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        if (view.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = view.getChildAt(0);
        return first == null || first.getTop() >= view.getPaddingTop();
    }

    static boolean listAtBottom(AbsListView view) {
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int childCount = view.getChildCount();
        if (childCount == 0) {
            return false; // not laid out yet: position unknown
        }
        if (view.getLastVisiblePosition() < view.getCount() - 1) {
            return false;
        }
        View last = view.getChildAt(childCount - 1);
        return last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
