/*
 * Converts between epoch milliseconds, Date objects and text with SimpleDateFormat patterns, and
 * builds short Chinese labels for how long ago a timestamp was. Every method creates its own
 * formatter, so no formatter state is shared between calls, and all of them use the device's
 * default time zone. getTime is the most involved path: it measures the gap to the end of the
 * current day to choose a day bucket, then formats through getStrTime and, for recent times,
 * getHoursMin.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class LKDateTimeUtil {
    /**
     * None of these patterns has a zone or millisecond field, so parsed values fall on whole
     * seconds or minutes in the default time zone.
     */
    private final static String T_HOUR = "yyyy-MM-dd'T'HH:mm:ss";
    private final static String DATE_TIME = "yyyy-MM-dd";
    private final static String DATE_TIME0 = "yyyy-MM-dd HH:mm";
    private final static String DATE_TIME1 = "MM-dd";
    private final static String DATE_TIME_HOUR = "HH:mm";
    private final static String DATE_TIME_MILL = "yyyy-MM-dd HH:mm:ss";
    private final static String DATE_TIME_MILL_HOUR_MIN_MILL = "HH:mm:ss";
    private final static String DATE_TIME_MONTH = "MM-dd HH:mm:ss";
    private static final String DATE_CALENDAR = "yyyyMMdd";

    /**
     * Yields "刚刚" (just now) for 0 or for up to 60 seconds back, minutes or hours ago for up to
     * two hours back, "今天" (today) with HH:mm beyond that, "昨天" (yesterday) or "前天" (the day
     * before) for the two days before, and yyyy-MM-dd otherwise.
     */
    public static String getTime(long time) {
        Calendar calendar = Calendar.getInstance();
        if (0 == time) {
            return "刚刚";
        }
        calendar.setTime(new Date(time));
        Calendar curCalendar = new GregorianCalendar();
        long nowTime = System.currentTimeMillis();
        curCalendar.setTime(new Date(nowTime));
        // Measuring to 23:59:59.999 today makes diffDay count calendar days. With now at 15:00, a
        // time at 20:00 yesterday is about 28 hours back, so diffDay is 1 and the label is "昨天
        // 20:00".
        curCalendar.set(Calendar.HOUR_OF_DAY, 23);
        curCalendar.set(Calendar.MINUTE, 59);
        curCalendar.set(Calendar.SECOND, 59);
        curCalendar.set(Calendar.MILLISECOND, 999);
        long diffTime = curCalendar.getTimeInMillis() - time;
        long diffDay = diffTime / (1000L * 60 * 60 * 24);
        String subStr = "";
        // A negative value means past the end of today, and a value above 2 means three or more
        // days back; both show the date only. The division truncates toward zero, so a time less
        // than a day after tonight's end still gives 0.
        if (diffDay < 0 || diffDay > 2) {
            subStr = getStrTime(time, DATE_TIME);
        } else {
            String hm = getStrTime(time, "HH:mm");
            if (diffDay > 1) {// 前天
                subStr = "前天 " + hm;
            } else if (diffDay > 0) {
                subStr = "昨天 " + hm;
            } else {
                String ymdhm = getStrTime(time, "yyyy年MM月dd日 HH:mm");
                // These seconds count from the real current moment. 3600 gives "1小时前", exactly
                // 7200 still gives "2小时前", and a later time today gives a negative value that
                // falls through to "刚刚".
                long diffSecond = (nowTime - time) / 1000;
                if (diffSecond > 2 * 60 * 60) {
                    subStr = "今天 " + hm;
                } else if (diffSecond > 60) {
                    subStr = getHoursMin(diffSecond) + "前";
                } else {
                    subStr = "刚刚";
                }
            }
        }
        return subStr;
    }

    /**
     * Truncates seconds to whole hours when there is at least one hour, and to whole minutes
     * otherwise. 5400 gives "1小时", 150 gives "2分钟", and 0 gives no text.
     */
    private static String getHoursMin(long time) {
        String strTime = "";
        int secondsTime = (int) time;
        int hour = secondsTime / 3600;
        int minutes = (secondsTime % 3600);
        if (hour > 0) {
            strTime = hour + "小时";
        } else {
            if (minutes > 0) {
                minutes = (secondsTime % 3600) / 60;
                strTime = minutes + "分钟";
            }
        }
        return strTime;
    }

    /**
     * Each wrapper below only picks a pattern and defers to formatDateTime(long, String).
     */
    public static String formatDateTime(long mTime) {
        String strTime = "";
        strTime = formatDateTime(mTime, DATE_TIME);
        return strTime;
    }

    public static String formatDateTime0(long mTime) {
        String strTime = "";
        strTime = formatDateTime(mTime, DATE_TIME0);
        return strTime;
    }

    public static String formatDateTimeMonth(long mTime) {
        String strTime = "";
        strTime = formatDateTime(mTime, DATE_TIME1);
        return strTime;
    }


    public static String formatDateTimeHour(long mTime) {
        String strTime = "";
        strTime = formatDateTime(mTime, DATE_TIME_HOUR);
        return strTime;
    }

    public static String formatDateTimeHMM(long mTime) {

        return formatDateTime(mTime, DATE_TIME_MILL_HOUR_MIN_MILL);

    }
    /**
     * 将毫秒数 按给定格式转换
     *
     * @param mTime
     * @param formatStr
     * @return
     */
    public static String formatDateTime(long mTime, String formatStr) {
        String strTime = "";
        Date date = new Date(mTime);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        strTime = sdf.format(date);
        return strTime;

    }

    /**
     * 将毫秒数 转换为yyyy-MM-dd HH:mm:ss 格式
     *
     * @param mTime
     * @return
     */
    public static String formatDateTimeMill(long mTime) {
        String strTime = "";
        Date date = new Date(mTime);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_MILL);
        strTime = sdf.format(date);
        return strTime;
    }

    /**
     * 将毫秒数 转换为MM-dd HH:mm:ss格式
     *
     * @param mTime
     * @return
     */
    public static String formatDateTimeMMSS(long mTime) {
        String strTime = "";
        Date date = new Date(mTime);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_MONTH, new Locale(""));
        strTime = sdf.format(date);
        return strTime;
    }

    /**
     * 获取当前系统时间
     *
     * @return
     */
    public static String getCurrentDateTime() {
        String strTime = "";
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_MILL);
        strTime = sdf.format(date);
        return strTime;
    }

    /**
     * Returns the current date as eight digits without separators, so values compare as text in
     * date order.
     */
    public static String getCalendarTime() {
        String strTime = "";
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_CALENDAR);
        strTime = sdf.format(date);
        return strTime;

    }

    public static String getCalendarTime1() {
        String strTime = "";
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME);
        strTime = sdf.format(date);
        return strTime;

    }

    /**
     * 获取当前系统时间，并只显示小时:分钟:秒
     *
     * @return
     */
    public static String getCalendarTimeHour() {
        String strTime = "";
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_MILL_HOUR_MIN_MILL);
        strTime = sdf.format(date);
        return strTime;
    }

    /**
     * 按照格式yyyy-MM-dd'T'HH:mm:ss 格式化时间为HH:mm
     */
    public static String formatTime(String str) throws java.text.ParseException {
        // The input needs the literal T between date and time, or ParseException reaches the
        // caller. Only hours and minutes are kept, so a value ending in T08:05:30 becomes 08:05.
        SimpleDateFormat df = new SimpleDateFormat(T_HOUR);
        Date date = df.parse(str);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_HOUR);
        str = sdf.format(date);
        return str;
    }

    public static long getTimeMill(String str) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_MILL);
        Date date = sdf.parse(str);
        long miTime = date.getTime();
        return miTime;
    }

    /**
     * Unlike getTimeMill, a parse failure here is printed and returned as 0, so a result of 0
     * signals that the text did not match TYPE.
     */
    @SuppressLint("SimpleDateFormat")
    public static long getTimeModel(String str, String TYPE) {
        SimpleDateFormat sdf = new SimpleDateFormat(TYPE);
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long miTime = date.getTime();
        return miTime;
    }


    @SuppressLint("SimpleDateFormat")
    public static String getStrTime(Long time, String DateDormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(DateDormat);
        Date date = new Date(time);
        String dateString = sdf.format(date);
        return dateString;

    }

    /**
     * 给定两个时间（beginDate<endDate）求相差天数
     *
     * @param beginDate: 开始时间
     * @param endDate:   结束时间
     * @return int
     */
    public static int getTimeDistance(Date beginDate, Date endDate) {
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTime(beginDate);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);

        long beginTime = beginCal.getTime().getTime();
        long endTime = endCal.getTime().getTime();

        // Counts the whole 24-hour spans between the two instants, truncated.
        int betweenDays = (int) ((endTime - beginTime) / (1000 * 60 * 60 * 24));

        // Stepping end back by those spans plus one day, then comparing only the day-of-month,
        // adds one when the leftover time crosses midnight. Begin at 10:00 and end at 09:00 two
        // days later is 47 hours, so betweenDays is 1; end steps back to 09:00 on the begin day,
        // the days match, and 2 is returned. End at 11:00 the next day is 25 hours and returns 1.
        endCal.add(Calendar.DAY_OF_MONTH, -betweenDays);
        endCal.add(Calendar.DATE, -1);

        // 通过日历，比较日，其他的不进行比较
        if (beginCal.get(Calendar.DAY_OF_MONTH) == endCal
                .get(Calendar.DAY_OF_MONTH)) {
            return betweenDays + 1;
        } else {
            return betweenDays;
        }
    }

    /**
     * 获取算法周期
     *
     * @param period：公式周期
     * @return String
     */
    public static String getPeriodName(int period) {
        // Maps period codes 1 to 5 to the Chinese unit words for day, week, month, quarter and
        // year; any other value yields no text.
        String periodName = "";
        switch (period) {
            case 1:
                periodName = "天";
                break;
            case 2:
                periodName = "周";
                break;
            case 3:
                periodName = "个月";
                break;
            case 4:
                periodName = "个季度";
                break;
            case 5:
                periodName = "年";
                break;
            default:
                break;
        }
        return periodName;
    }

}
