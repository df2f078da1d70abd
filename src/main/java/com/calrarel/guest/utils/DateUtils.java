/*
 * Static helpers that turn millisecond timestamps, mostly passed as decimal strings, into
 * formatted text or Date objects. Each call builds its own SimpleDateFormat in the default locale
 * and time zone. Long.valueOf throws NumberFormatException for text that is not a whole number.
 */
package com.calrarel.guest.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    // 格式化时间（倒计时）
    public static String formatMinutes(long millis) {
        SimpleDateFormat time = new SimpleDateFormat("mm:ss");
        // The long is formatted as a Date, so minutes wrap at 60; 90000 gives "01:30" in a zone
        // offset by whole hours.
        return time.format(millis);
    }

    // 格式化时间戳为字符串日期
    public static String formatTimestamp(String timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = Long.valueOf(timestamp);
        return simpleDateFormat.format(new Date(millis));
    }

    // 格式化Date对象为字符串
    public static String formatDate(Date date ){
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(date);
    }

    // 获取星期几
    public static String getWeekdayName(String timestamp) {
        Date date = parseDateTime(timestamp);
        String[] weekdays = {"7", "1", "2", "3", "4", "5", "6"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK is 1 for Sunday, giving index 0 and "7"; Monday gives "1".
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekdays[index >= 0 ? index : 0];
    }

    // 格式化月份和日期
    public static String formatMonthDay(Date date) {
        SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd");
        return monthDay.format(date);
    }

    // 安全格式化时间戳
    public static String formatDateOrEmpty(String timestamp) {
        String rltTime = "";
        // Only null yields the empty string; an empty string still reaches Long.valueOf and
        // throws.
        if (timestamp != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long millis = Long.valueOf(timestamp);
            rltTime = simpleDateFormat.format(new Date(millis));
        }
        return rltTime;
    }

    // 将时间戳转换为Date对象
    public static Date parseDateTime(String timestamp) {
        long time = Long.valueOf(timestamp);
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formatting then parsing drops the milliseconds; a ParseException leaves date null.
            date = simpleDateFormat.parse(simpleDateFormat.format(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
