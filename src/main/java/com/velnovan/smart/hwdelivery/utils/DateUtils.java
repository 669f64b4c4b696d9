/*
 * Formats and parses date strings through six shared SimpleDateFormat patterns, from full
 * yyyy-MM-dd HH:mm:ss down to mm:ss, in the device's default time zone. HHMMSS is the exception:
 * its only user switches it to GMT. Most string inputs must be full yyyy-MM-dd HH:mm:ss text.
 * getFormatDateYsByLong turns such text into epoch milliseconds, and the comparison and difference
 * helpers build on it. Month helpers take yyyy-MM text and return that month's first or last day
 * as a string. Parse errors are printed and replaced by a default value such as 0 or an empty
 * string.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.support.core.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    private static SimpleDateFormat YYYYMMDDHHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat YYYYMMDDHHMM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat YYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat YYYYMM = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat HHMMSS = new SimpleDateFormat("HH:mm:ss");
    private static SimpleDateFormat MMSS = new SimpleDateFormat("mm:ss");

    //获取当前日期 年-月-日 时:分
    public static String getFormatDateYm() {
        return getFormatDateYm(new Date().getTime());
    }

    public static String getFormatDateYym() {
        return getFormatDateYym(new Date().getTime());
    }

    //获取当前日期 年-月-日
    public static String getFormatDateYMD() {
        return getFormatDateYd(new Date().getTime());
    }

    //将字符串转为时间戳
    public static long getFormatDateYsByLong(String dateStr) {
        // Null or empty text returns 0, the same value an unparseable string gets, so callers see
        // both as the epoch start.
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        try {
            return YYYYMMDDHHMMSS.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //获取当前日期 年-月-日 时：分：秒
    public static String getFormatDateYs() {
        return getFormatDateYs(new Date().getTime());
    }

    //将时间戳格式化为 年-月-日 时:分
    public static String getFormatDateYm(long time) {
        return YYYYMMDDHHMM.format(new Date(time));
    }

    public static String getFormatDateYym(long time) {
        return YYYYMM.format(new Date(time));
    }

    //将时间戳格式化为 分:秒
    public static String getFormatDateMs(long time) {
        return MMSS.format(new Date(time));
    }

    //将时间戳格式化为 年-月-日 时：分：秒
    public static String getFormatDateYs(long time) {
        return YYYYMMDDHHMMSS.format(new Date(time));
    }

    //将时间戳格式化为 时：分：秒
    public static String getFormatDateHs(long time) {
        // Formatting in GMT turns a duration in milliseconds into a clock reading with no zone
        // offset, e.g. 3723000 ms gives 01:02:03. Durations of a day or more wrap around, because
        // only the time of day is shown.
        HHMMSS.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return HHMMSS.format(time);
    }

    //将时间戳格式化为 年-月-日
    public static String getFormatDateYd(long time) {
        return YYYYMMDD.format(new Date(time));
    }

    public static boolean compare(String time1, String time2) {
        // Each string goes through getFormatDateYsByLong, so an empty or unparseable value becomes
        // 0 and counts as earlier than any valid time.
        return compare(getFormatDateYsByLong(time1), getFormatDateYsByLong(time2));
    }

    //传入两个相同格式的时间戳，对比大小
    public static boolean compare(long time1, long time2) {
        return time1 <= time2;
    }

    //获取多少天前的时间，返回 年-月-日 时：分：秒
    public static String getBeforeDay(int before) {
        Calendar calendar = Calendar.getInstance();
        // The count is added as given, so a negative value moves back in time (-3 gives three days
        // ago) and a positive one moves forward.
        calendar.add(Calendar.DAY_OF_MONTH, before);
        return getFormatDateYs(calendar.getTime().getTime());
    }

    //将传入字符串转时间戳，获取 时:分：秒
    public static String getHour(String p) {
        if (TextUtils.isEmpty(p)) {
            return "00:00:00";
        }
        // Starts as the current time, so text that fails to parse yields the present clock time
        // instead of an error.
        Date date = new Date();
        try {
            date = YYYYMMDDHHMMSS.parse(p);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }

    //传入两个字符串格式的时间，获取格式化 时:分：秒
    public static String getHour(String time1, String time2) {
        long a = getFormatDateYsByLong(time1);
        long b = getFormatDateYsByLong(time2);
        // Taking the absolute difference makes the argument order irrelevant.
        return getHourByZh(Math.abs(a - b));
    }

    /* 两个时间的毫秒差除以60 */
    public static String getMinuteHour(String time, String time1) {
        long a = getFormatDateYsByLong(time);
        long b = getFormatDateYsByLong(time1);
        long c = a - b;
        LogUtil.i("时间差" + c);
        return (int) (c / 60) + "";
    }

    //传入毫秒获取格式化 时:分：秒
    public static String getHourByZh(long millisecond) {
        String hourByZh = "";
        // Whole seconds first, then hours, minutes and seconds by division and remainder, e.g.
        // 3723000 ms gives 1时2分3秒 with no zero padding.
        long seconds = millisecond / 1000;
        int hour = (int) (seconds / 3600);
        long temp = seconds % 3600;
        int min = (int) (temp / 60);
        int second = (int) (temp % 60);
        hourByZh = hour + "时" + min + "分" + second + "秒";
        return hourByZh;
    }

    //传入毫秒获取格式化 时:分：秒
    public static String getHour(long millisecond) {
        String hourByZh = "";
        int hour = (int) (millisecond / 3600);
        long temp = millisecond % 3600;
        int min = (int) (temp / 60);
        int second = (int) (temp % 60);
        hourByZh = hour + ":" + min + ":" + second;
        return hourByZh;
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static String getMonthStartDay(String startYear) {
        String time = "";
        try {
            // Parsing yyyy-MM text gives midnight on the first of that month, so the output ends
            // in 00:00:00.
            Date date = YYYYMM.parse(startYear);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
            time = YYYYMMDDHHMMSS.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getMinuteAgoTime(int minute) {
        Date date = new Date(); //此处为任意时间
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MINUTE, -minute);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    public static String getMonthEndDay(String startYear) {
        String time = "";
        try {
            Date date = YYYYMM.parse(startYear);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // getActualMaximum follows the month length, so February in a leap year ends on day
            // 29. The time part is appended as fixed text, not computed.
            cal.set(cal.DATE, cal.getActualMaximum(Calendar.DATE));
            time = YYYYMMDD.format(cal.getTime()) + " " + "23:59:59";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getMonthEndDayNoSecend(String startYear) {
        String time = "";
        try {
            Date date = YYYYMM.parse(startYear);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(cal.DATE, cal.getActualMaximum(Calendar.DATE));
            // Same as getMonthEndDay, but the fixed time part has no seconds, matching the
            // yyyy-MM-dd HH:mm pattern.
            time = YYYYMMDD.format(cal.getTime()) + " " + "23:59";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getOldDate(int day) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt = new Date();
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(dt);
        // Calendar is lenient by default, so subtracting past day one rolls back into the previous
        // month or year.
        rightNow.set(Calendar.DATE, rightNow.get(Calendar.DATE) - day);
        Date dt1 = null;
        try {
            // Formatting and then parsing with the day-only pattern drops the time of day. The
            // final string equals a direct format of rightNow.
            dt1 = df.parse(df.format(rightNow.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return df.format(dt1);
    }

    /**
     * 比较两个时间相差的时间
     *
     * @return 比较时间
     */
    public static int getGapMinutes(String endTime, String startTime) {
        LogUtils.e("开始结束时间" + endTime + "\u00a0 " + startTime);
        long startSecond = 0;
        long endSecond = 0;
        try {
            /* 如果输入的  2012-12-20  则报错java.text.ParseException: Unparseable date: "2012-12-20"  */
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both strings must include seconds. If the first one fails to parse, both values stay
            // 0 and the method returns 0.
            startSecond = formatter.parse(endTime).getTime();
            endSecond = formatter.parse(startTime).getTime();
        } catch (Exception e) {
        }
        int gapMinutes = 0;
        // Integer division truncates toward zero, so a 90-second gap gives 1 and -90 seconds gives
        // -1.
        gapMinutes = (int) ((endSecond - startSecond) / (1000 * 60));
        LogUtils.e("开始结束时间" + gapMinutes);
        return gapMinutes;
    }

}
