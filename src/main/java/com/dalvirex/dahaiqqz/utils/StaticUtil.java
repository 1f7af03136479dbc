package com.dalvirex.dahaiqqz.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app keeps its cached files. */
public class StaticUtil {

    /** The app's external cache folder when external storage is mounted, else its internal one. */
    public static String getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
