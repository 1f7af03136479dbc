/*
 * Shared location-refresh settings: update interval, fastest interval and minimum displacement,
 * kept as non-final statics that any code can change.
 */
package com.dalvirex.dahaiqqz.gaodeditu;

public class AppConstants {
    //更新时间间隔
    public static int UPDATE_INTERVAL = 3000;
    //最快更新时间间隔
    public static int FATEST_INTERVAL = 3000;
    //刷新最小位移
    public static int DISPLACEMENT = 10;
}
