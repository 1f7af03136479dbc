package com.dalvirex.dahaiqqz.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** How long ago something was posted, for the "发布于..." line of the detail screens. */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * The server's date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as 刚刚 (under a minute, or in the
     * future), n分钟前, n小时前, n天前 (under 30 days), else the day itself. Text that is not such a
     * date is returned as it is, null as "".
     */
    public static String getTimeFormatText(String date) {
        if (date == null) {
            return "";
        }
        Date time = parse(date.trim());
        if (time == null) {
            return date;
        }
        long diff = System.currentTimeMillis() - time.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    private static Date parse(String date) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return format.parse(date);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
