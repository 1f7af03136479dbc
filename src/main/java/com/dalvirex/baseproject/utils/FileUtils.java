package com.dalvirex.baseproject.utils;

/** Folder names on the device's storage. */
public class FileUtils {

    /** Image cache folder of the image loader. */
    public static final String DATA_DIR = "dahaiqqz/cache";
}
