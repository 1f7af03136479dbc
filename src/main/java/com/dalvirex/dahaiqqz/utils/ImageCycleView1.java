package com.dalvirex.dahaiqqz.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The place of an image carousel in the life and butler pages (found by id; the pages show their
 * banners with other views), with the listener for a tapped image.
 */
public class ImageCycleView1 extends FrameLayout {

    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }

    public ImageCycleView1(Context context) {
        super(context);
    }

    public ImageCycleView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
