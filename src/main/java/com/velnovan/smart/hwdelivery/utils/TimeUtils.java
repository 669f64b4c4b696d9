/*
 * Formats durations as text: milliseconds become a two-digit minutes:seconds string, and seconds
 * become unpadded hour, minute and second fields joined by full-width colons.
 */
package com.velnovan.smart.hwdelivery.utils;

public class TimeUtils {

    /**
     * Hours are removed before minutes, so only the part under an hour is printed. For example,
     * 3,725,000 ms gives hour 1, leaving 125 s, which becomes 2 min 5 s and prints as 02:05.
     * Negative input skips every branch and yields 00:00.
     */
    public static String getCountTimeByLong(long finishTime) {
        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0, minuate = 0, second = 0;
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minuate = totalTime / 60;
            totalTime = totalTime - 60 * minuate;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        if (minuate < 10) {
            sb.append("0").append(minuate).append(":");
        } else {
            sb.append(minuate).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    public static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }
}
