package com.dalvirex.dahaiqqz.utils;

/** A downloaded photo of a post being edited: its place in the post's image list and its file. */
public class PhotoPath {

    private int position;
    private String path;

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
