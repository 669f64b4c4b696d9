/*
 * Formats the current time with a pattern and shifts yyyy-MM-dd date strings by one day.
 */
package com.support.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateTimeUtils {

    public static final String yyyyMM = "yyyy-MM";
    public static final String yyyyMMDD = "yyyy-MM-dd";
    public static final String yyyyMMDDHHmm = "yyyy-MM-dd HH:mm";

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getStringDate() {
        return getStringDate("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 按格式返回当前时间
     */
    public static String getStringDate(String format) {
        // Builds a new formatter on each call, using the device's default locale and time zone.
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * yyyy-MM-dd 日期的前一天（pre）或后一天（next）
     */
    public static String preNextDay(String date, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(yyyyMMDD);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date is returned unchanged.
            return date;
        }
        // Only "pre" goes back; any other type, including null, moves forward. Calendar carries
        // across month and year ends, so going back from the first of a month gives the last day
        // of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, "pre".equals(type) ? -1 : 1);
        return sdf.format(calendar.getTime());
    }
}
