// Stand-in for ImagePicker (com.zzti.fengyongge.imagepicker) (not served by any registry): only
// the members this app calls, written from its callers.
package com.zzti.fengyongge.imagepicker.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public final class ImageUtils {

    private static final int MAX_SIDE = 1280;

    private ImageUtils() {
    }

    /**
     * Scales {@code image} down, keeping its aspect ratio, so that its longer side is at most
     * 1280 px. Returns the same bitmap when it is already small enough (or null).
     */
    public static Bitmap comp(Bitmap image) {
        if (image == null) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int longer = Math.max(w, h);
        if (longer <= MAX_SIDE) {
            return image;
        }
        float scale = (float) MAX_SIDE / longer;
        int nw = Math.max(1, Math.round(w * scale));
        int nh = Math.max(1, Math.round(h * scale));
        return Bitmap.createScaledBitmap(image, nw, nh, true);
    }
}
