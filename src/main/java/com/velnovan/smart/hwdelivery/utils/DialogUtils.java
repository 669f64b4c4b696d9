/*
 * Opens a CustomDatePicker bounded by a start and end string in yyyy-MM-dd HH:mm form, preselected
 * to the current minute from DateUtils.getFormatDateYm. When the user picks a value, the handler
 * keeps the text before the first space, writes it into the given TextView, and passes the same
 * text to the optional callback. Variants differ in the lower and upper bounds and in whether the
 * result is cut down to year-month. The picker is created, configured and shown within one call,
 * and nothing is kept afterwards.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.content.Context;
import android.widget.TextView;

import lib.goaltall.core.base.ui.datepicker.CustomDatePicker;

public class DialogUtils {

    /**
     * Receives the same text that was written into the TextView, so it can be null-checked and
     * skipped by callers that only need the view updated.
     */
    public interface OnCallBack {
        void onBack(String data);
    }

    public static void showDateDialog(final Context context, final TextView tvYear, final OnCallBack onCallBack) {
        String nowDate = DateUtils.getFormatDateYm();
        // The upper bound is the current minute, so no future date can be picked.
        CustomDatePicker mTimerPicker = new  CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String timeArray[] = time.split(" ");
                String timNew = timeArray[0];
                tvYear.setText(timNew);
                if (onCallBack != null) onCallBack.onBack(timNew);
            }
        }, "2000-01-01 00:00" ,nowDate);
        mTimerPicker.showYearMonthDay();
        mTimerPicker.setIsLoop(false);
        mTimerPicker.show(nowDate);
    }

    public static void showDateDialog1(final Context context, final TextView tvYear, final OnCallBack onCallBack) {
        CustomDatePicker mTimerPicker = new  CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String timeArray[] = time.split(" ");
                String timNew = timeArray[0];
                tvYear.setText(timNew);
                if (onCallBack != null) onCallBack.onBack(timNew);
            }
        }, "2010-01-01 00:00" ,"2030-01-01 00:00");
        mTimerPicker.showYearMonthDay();
        String nowDate = DateUtils.getFormatDateYm();
        mTimerPicker.setIsLoop(false);
        mTimerPicker.show(nowDate);
    }

    public static void showMonthDialog(final Context context, final TextView tvYear, final OnCallBack onCallBack) {
        String nowDate = DateUtils.getFormatDateYm();
        CustomDatePicker mTimerPicker = new  CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String timeArray[] = time.split(" ");
                String time2 = timeArray[0];
                // Cutting at the last '-' turns yyyy-MM-dd into yyyy-MM, even though the picker
                // shows year, month and day.
                String timNew =time2.substring(0,time2.lastIndexOf("-"));
                tvYear.setText(timNew);
                if (onCallBack != null) onCallBack.onBack(timNew);
            }
        }, "2000-01-01 00:00" ,nowDate);
        mTimerPicker.showYearMonthDay();
        mTimerPicker.setIsLoop(false);
        mTimerPicker.show(nowDate);
    }

    public static void showDateDialog(final Context context, final TextView tvYear, String dateTime, final OnCallBack onCallBack) {
        // The caller passes a yyyy-MM-dd value, and midnight is appended so it matches the
        // picker's bound format.
        dateTime=dateTime+" 00:00";
        String nowDate = DateUtils.getFormatDateYm();
        CustomDatePicker mTimerPicker = new  CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String timeArray[] = time.split(" ");
                String timNew = timeArray[0];
                tvYear.setText(timNew);
                if (onCallBack != null) onCallBack.onBack(timNew);
            }
        }, dateTime ,nowDate);
        mTimerPicker.showYearMonthDay();
        mTimerPicker.setIsLoop(false);
        mTimerPicker.show(nowDate);
    }

    public static void showMonthDialog(final Context context, final TextView tvYear, String dateTime, final OnCallBack onCallBack) {
        // A yyyy-MM value becomes midnight on the first of that month, so the whole starting month
        // stays selectable.
        dateTime=dateTime+"-01 00:00";
        String nowDate = DateUtils.getFormatDateYm();
        CustomDatePicker mTimerPicker = new  CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String timeArray[] = time.split(" ");
                String time2 = timeArray[0];
                String timNew =time2.substring(0,time2.lastIndexOf("-"));
                tvYear.setText(timNew);
                if (onCallBack != null) onCallBack.onBack(timNew);
            }
        }, dateTime ,nowDate);
        mTimerPicker.showYearMonth();
        mTimerPicker.setIsLoop(false);
        mTimerPicker.show(nowDate);
    }

}
