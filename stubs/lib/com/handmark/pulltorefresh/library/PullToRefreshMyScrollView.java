// Stand-in for the pull-to-refresh library (not served by any registry): only the members this app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a {@link MyScrollView} (a ScrollView reporting its scroll changes); the
 * child declared in XML becomes the scroll view's content.
 */
public class PullToRefreshMyScrollView extends PullToRefreshBase<MyScrollView> {

    public PullToRefreshMyScrollView(Context context) {
        super(context);
    }

    public PullToRefreshMyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new MyScrollView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return PtrEdges.scrollViewAtTop(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return PtrEdges.scrollViewAtBottom(getRefreshableView());
    }
}
