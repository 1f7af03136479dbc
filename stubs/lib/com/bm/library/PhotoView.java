// Stand-in for PhotoView (com.bm.library) (not served by any registry): only the members this app
// calls, written from its callers.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that, once enabled, zooms: pinch between 1 and the maximum scale, double tap to
 * toggle between 1 and the maximum.
 */
public class PhotoView extends ImageView {

    private boolean enabled;
    private float maxScale = 2.5f;
    private int animaDuring = 340;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScaleX() * detector.getScaleFactor(), 0);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScaleX() > 1f ? 1f : maxScale, animaDuring);
                return true;
            }
        });
    }

    /**
     * This stub scales the whole view about its centre and cannot pan. PhotoView, by contrast,
     * transforms the image inside the view and lets the zoomed image be dragged.
     */
    private void zoomTo(float scale, int duration) {
        float s = Math.max(1f, Math.min(maxScale, scale));
        animate().cancel();
        if (duration > 0) {
            animate().scaleX(s).scaleY(s).setDuration(duration).start();
        } else {
            setScaleX(s);
            setScaleY(s);
        }
    }

    public void enable() {
        enabled = true;
    }

    public void setAnimaDuring(int during) {
        animaDuring = during;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.dispatchTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        super.dispatchTouchEvent(event);
        return true;
    }
}
