package com.dalvirex.dahaiqqz.utils;

/** A page of a detail screen's picture banner: one picture by its web address, as on the home banner. */
public class ImageViewHolder2 extends ImageViewHolder {
}
