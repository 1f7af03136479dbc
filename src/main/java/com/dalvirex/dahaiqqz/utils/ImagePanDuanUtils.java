package com.dalvirex.dahaiqqz.utils;

/** Tells (判断) a full image address from a path on the server, as the screens do for images. */
public class ImagePanDuanUtils {

    /** A path containing "http" is kept; any other is a path under the server's tenement folder. */
    public static String getUrl(String path) {
        if (path != null && path.contains("http")) {
            return path;
        }
        return "http://203.0.113.10:80/tenement/" + path;
    }
}
