package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;

import java.util.List;

/** The picture grid of a second-hand post: the same cells as ImgAdapter. */
public class ImgershouAdapter extends ImgAdapter {

    public ImgershouAdapter(List<String> images, Context context) {
        super(images, context);
    }
}
