/*
 * Parses date-time strings and clips a time span to a single calendar day, giving the part inside
 * that day as minutes from midnight.
 */
package lib.goaltall.core.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 按 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm 解析，都不行时为 null
     */
    public static Date stringToDate(String time) {
        if (time == null) {
            return null;
        }
        // The seconds pattern goes first: with a ParsePosition the shorter pattern would also
        // accept "yyyy-MM-dd HH:mm:ss" text and silently drop the seconds.
        for (String format : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            // Parsing with a ParsePosition returns null on failure instead of throwing, and
            // ignores any text after a match.
            Date date = new SimpleDateFormat(format).parse(time.trim(), new ParsePosition(0));
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * 时间段 start~end 落在 date（yyyy-MM-dd）这一天的部分，以当天的分钟数 {开始, 结束} 返回（0-1440）；
     * 不在这一天或无法解析时为 null
     */
    public static int[] compareTime(String start, String end, String date) {
        Date s = stringToDate(start), e = stringToDate(end);
        Date day = date == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(date.trim(), new ParsePosition(0));
        if (s == null || e == null || day == null) {
            return null;
        }
        Calendar next = Calendar.getInstance();
        next.setTime(day);
        // Adding a calendar day rather than 24 hours puts the end at the next midnight even on
        // days of another length.
        next.add(Calendar.DAY_OF_MONTH, 1);
        long dayStart = day.getTime(), dayEnd = next.getTimeInMillis();
        // Clips the span to [dayStart, dayEnd): a span from 22:00 the evening before to 01:30 on
        // that day gives from = dayStart and to = dayStart + 90 minutes, so {0, 90}.
        long from = Math.max(s.getTime(), dayStart), to = Math.min(e.getTime(), dayEnd);
        // No overlap with the day, or an end not after the start, leaves from >= to.
        if (from >= to) {
            return null;
        }
        // Integer division drops seconds; a span covering the whole day yields {0, 1440}.
        return new int[]{(int) ((from - dayStart) / 60000), (int) ((to - dayStart) / 60000)};
    }
}
