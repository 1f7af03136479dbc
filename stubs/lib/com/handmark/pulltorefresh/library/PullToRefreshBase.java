// Stand-in for the pull-to-refresh library (not served by any registry): only the members this app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;


/**
 * A vertical LinearLayout holding: start indicator (GONE when idle), the refreshable view T
 * (fills the rest), end indicator (GONE when idle).
 *
 * <p>Pulling: when T is at its top and the user drags down further than {@link #getPullThreshold()}
 * and lets go, the start refresh begins (state REFRESHING, listener called); likewise dragging up
 * at the bottom for the end. {@link #onRefreshComplete()} goes back to idle. No animations.
 *
 * <p>Without a touch gesture (tests): {@link #performPullFromStart()} / {@link #performPullFromEnd()}
 * do exactly what a completed pull does; {@link #setRefreshing()} starts a refresh in code.
 *
 * <p>XML: no custom attributes are read. The view's own attributes are also handed to T (so list
 * or scroll attributes such as divider or scrollbars apply to it); T's id, padding, background and
 * visibility are then cleared so those stay on this outer view only. Child views declared inside
 * this view in XML are added to T (for the scroll views: the single content child).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls are allowed. */
    public enum Mode {
        /** No pulling and no refreshing. */
        DISABLED,
        /** Pull down at the top (onPullDownToRefresh). */
        PULL_FROM_START,
        /** Pull up at the bottom (onPullUpToRefresh). */
        PULL_FROM_END,
        /** Both directions. */
        BOTH,
        /** No pulling; only {@link PullToRefreshBase#setRefreshing()} refreshes. */
        MANUAL_REFRESH_ONLY;

        /** True if a pull gesture is possible at all. */
        public boolean permitsPullToRefresh() {
            return this == PULL_FROM_START || this == PULL_FROM_END || this == BOTH;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** What the view is doing. */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    /** One callback for any refresh, whichever direction. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Separate callbacks for the pull down (start) and pull up (end) refresh. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float DEFAULT_THRESHOLD_DP = 60f;

    private final T refreshableView;
    private final LoadingLayout startLayout;
    private final LoadingLayout endLayout;
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    /** Direction of the current (or last) pull / refresh: PULL_FROM_START or PULL_FROM_END. */
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private float downX;
    private float downY;
    private boolean dragging;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        startLayout = new LoadingLayout(context, true);
        endLayout = new LoadingLayout(context, false);
        startLayout.setVisibility(GONE);
        endLayout.setVisibility(GONE);

        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID);
        refreshableView.setVisibility(VISIBLE);
        refreshableView.setPadding(0, 0, 0, 0);
        refreshableView.setBackground(null);

        addViewInternal(startLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addViewInternal(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addViewInternal(endLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    /** Creates the inner view; attrs are this view's XML attributes (may be null). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the inner view is scrolled to its very top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the inner view is scrolled to its very bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    // ---- children declared in XML go into the refreshable view ----

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException(
                    "Refreshable view " + refreshableView.getClass().getSimpleName() + " cannot hold child views");
        }
    }

    /** Adds a view to this layout itself (not to the refreshable view). */
    protected final void addViewInternal(View child, ViewGroup.LayoutParams params) {
        super.addView(child, -1, params);
    }

    // ---- mode and listeners ----

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** PULL_FROM_START or PULL_FROM_END: the direction of the current or last pull / refresh. */
    public Mode getCurrentMode() {
        return currentMode;
    }

    public State getState() {
        return state;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public boolean isPullToRefreshEnabled() {
        return mode.permitsPullToRefresh();
    }

    // ---- refreshing ----

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    /** Ends the refresh: indicators hidden, state RESET. Does nothing when not refreshing. */
    public void onRefreshComplete() {
        if (isRefreshing()) {
            reset();
        }
    }

    /**
     * Starts a refresh from code and calls the listener, like a finished pull: from the start
     * (onPullDownToRefresh / onRefresh), or from the end if the mode is PULL_FROM_END. Works in
     * every mode except DISABLED (MANUAL_REFRESH_ONLY included); ignored while refreshing.
     */
    public void setRefreshing() {
        setRefreshing(true);
    }

    /** Same as {@link #setRefreshing()}; the flag (scroll to the indicator) has no effect here. */
    public void setRefreshing(boolean doScroll) {
        if (isRefreshing() || mode == Mode.DISABLED) {
            return;
        }
        startRefresh(mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
    }

    /**
     * The stand-in's way to do a pull down without a touch gesture: does what releasing a long
     * enough pull at the top does (state REFRESHING, then onPullDownToRefresh or onRefresh).
     * Like a gesture it needs a mode allowing the pull (PULL_FROM_START or BOTH) and no refresh in
     * progress; the scroll position is not checked. Returns whether the refresh started.
     */
    public boolean performPullFromStart() {
        if (isRefreshing() || !mode.showHeaderLoadingLayout()) {
            return false;
        }
        startRefresh(Mode.PULL_FROM_START);
        return true;
    }

    /**
     * The stand-in's way to do a pull up without a touch gesture: does what releasing a long
     * enough pull at the bottom does (state REFRESHING, then onPullUpToRefresh or onRefresh).
     * Needs PULL_FROM_END or BOTH and no refresh in progress; the scroll position is not checked.
     * Returns whether the refresh started.
     */
    public boolean performPullFromEnd() {
        if (isRefreshing() || !mode.showFooterLoadingLayout()) {
            return false;
        }
        startRefresh(Mode.PULL_FROM_END);
        return true;
    }

    private void startRefresh(Mode direction) {
        dragging = false;
        currentMode = direction;
        state = State.REFRESHING;
        LoadingLayout shown = direction == Mode.PULL_FROM_END ? endLayout : startLayout;
        LoadingLayout other = shown == startLayout ? endLayout : startLayout;
        other.setVisibility(GONE);
        shown.showRefreshing();
        setIndicatorHeight(shown, LayoutParams.WRAP_CONTENT);
        shown.setVisibility(VISIBLE);

        if (onRefreshListener2 != null) {
            if (direction == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void reset() {
        dragging = false;
        state = State.RESET;
        for (LoadingLayout l : new LoadingLayout[] {startLayout, endLayout}) {
            l.setVisibility(GONE);
            l.showPull();
            setIndicatorHeight(l, LayoutParams.WRAP_CONTENT);
        }
    }

    private static void setIndicatorHeight(View indicator, int height) {
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            indicator.setLayoutParams(lp);
        }
    }

    // ---- touch handling ----

    /**
     * Distance in px a pull must reach before letting go starts a refresh: 60dp, but at most a
     * quarter of this view's height once laid out (and always more than the touch slop).
     */
    public int getPullThreshold() {
        int threshold = (int) (DEFAULT_THRESHOLD_DP * getResources().getDisplayMetrics().density);
        if (getHeight() > 0) {
            threshold = Math.min(threshold, getHeight() / 4);
        }
        return Math.max(threshold, touchSlop + 1);
    }

    private boolean canStartPull() {
        return isEnabled() && mode.permitsPullToRefresh() && !isRefreshing();
    }

    /** Starts owning the gesture if the finger moved far enough vertically at an allowed edge. */
    private void maybeStartDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && mode.showHeaderLoadingLayout() && isReadyForPullStart()) {
            dragging = true;
            currentMode = Mode.PULL_FROM_START;
        } else if (dy < 0 && mode.showFooterLoadingLayout() && isReadyForPullEnd()) {
            dragging = true;
            currentMode = Mode.PULL_FROM_END;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            dragging = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    maybeStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!canStartPull()) {
                    return false;
                }
                // Nothing below took the touch: watch it here so a pull can still start.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (canStartPull()) {
                        maybeStartDrag(ev);
                    }
                    if (!dragging) {
                        return true;
                    }
                }
                updatePull(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    boolean allowed = currentMode == Mode.PULL_FROM_END
                            ? mode.showFooterLoadingLayout() : mode.showHeaderLoadingLayout();
                    if (state == State.RELEASE_TO_REFRESH && allowed) {
                        startRefresh(currentMode);
                    } else {
                        reset();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    reset();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void updatePull(float y) {
        boolean fromEnd = currentMode == Mode.PULL_FROM_END;
        float distance = fromEnd ? downY - y : y - downY;
        if (distance < 0) {
            distance = 0;
        }
        int threshold = getPullThreshold();
        LoadingLayout shown = fromEnd ? endLayout : startLayout;
        LoadingLayout other = fromEnd ? startLayout : endLayout;
        other.setVisibility(GONE);
        if (distance >= threshold) {
            state = State.RELEASE_TO_REFRESH;
            shown.showRelease();
        } else {
            state = State.PULL_TO_REFRESH;
            shown.showPull();
        }
        // The indicator grows with the finger (capped) so the pull is visible.
        setIndicatorHeight(shown, (int) Math.min(distance, threshold * 1.5f));
        shown.setVisibility(VISIBLE);
    }
}
