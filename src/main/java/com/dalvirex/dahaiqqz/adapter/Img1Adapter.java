package com.dalvirex.dahaiqqz.adapter;

import java.util.List;

/** The picture grid of a favourite post: one cell per image, as ImgAdapter shows them. */
public class Img1Adapter extends ImgAdapter {

    public Img1Adapter(List<String> images) {
        super(images, null);
    }
}
