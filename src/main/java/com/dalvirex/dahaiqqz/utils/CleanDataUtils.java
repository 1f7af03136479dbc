/*
 * Measures and empties the app's internal cache folder and, when shared storage is available, its
 * external one. Sizes are summed by walking both trees and are formatted in 1024-based units.
 * Clearing walks the same trees and deletes their files.
 */
package com.dalvirex.dahaiqqz.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** The app's cache: the internal and the external cache folders, their size and their clearing. */
public class CleanDataUtils {

    /** Size of both cache folders, formatted, e.g. "0K", "12.5KB", "3.2MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir is null when shared storage is unavailable, so that folder is then
        // skipped.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** Deletes the contents of both cache folders. */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Only files are deleted; a directory at any depth is walked but kept. The first file that
     * fails to delete stops the walk with false, and null counts as done.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++) {
                if (!deleteDir(new File(dir, children[i]))) {
                    return false;
                }
            }
            return true;
        }
        return dir == null || dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // A null or unreadable folder lists as null and adds 0.
        File[] files = file == null ? null : file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            size += files[i].isDirectory() ? getFolderSize(files[i]) : files[i].length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes the result is "0K". For example, 12800 bytes is 12.5 KB and is shown
        // with two decimals as "12.50KB".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
