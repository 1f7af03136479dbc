package com.dalvirex.dahaiqqz.adapter;

import java.util.List;

/** The picture grid of one of my posts: one cell per image, as ImgAdapter shows them. */
public class Img3Adapter extends ImgAdapter {

    public Img3Adapter(List<String> images) {
        super(images, null);
    }
}
