package com.dalvirex.dahaiqqz.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvirex.dahaiqqz.myview.CircleImageView;

/** The round head image of the profile page: the same round ImageView as myview.CircleImageView. */
public class CircleImageView1 extends CircleImageView {

    public CircleImageView1(Context context) {
        super(context);
    }

    public CircleImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
