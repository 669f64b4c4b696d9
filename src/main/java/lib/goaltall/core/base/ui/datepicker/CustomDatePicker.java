/*
 * Bottom dialog with five NumberPicker columns for year, month, day, hour and minute. The
 * constructor fixes the allowed range from the two date strings, and show parses the starting time
 * into selected and calls refresh. Every wheel change rebuilds selected from all five wheel
 * values, and refresh then clamps it into the range and resets each column's bounds and value. OK
 * formats selected and passes it to the handler, so the wheels are only a view of that field.
 */
package lib.goaltall.core.base.ui.datepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.support.core.ui.dialog.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import lib.goaltall.core.R;

/**
 * 日期时间选择框：年月日时分五列，范围在开始、结束时间之间，确定后回调 "yyyy-MM-dd HH:mm"
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private ResultHandler handler;
    private Calendar startTime, endTime, selected = Calendar.getInstance();
    private CustomDialog dialog;
    private NumberPicker year, month, day, hour, minute;

    /**
     * @param startDate 可选的最早时间，格式 yyyy-MM-dd HH:mm
     * @param endDate   可选的最晚时间，格式 yyyy-MM-dd HH:mm
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        // Missing or unreadable bounds fall back to 1900-01-01 00:00 and 2100-12-31 23:59;
        // Calendar months 0 and 11 are January and December.
        startTime = parse(startDate, at(1900, 0, 1, 0, 0));
        endTime = parse(endDate, at(2100, 11, 31, 23, 59));
        initDialog(context);
    }

    private static Calendar at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min);
        return c;
    }

    /**
     * 依次按 yyyy-MM-dd HH:mm、yyyy-MM-dd、yyyy-MM 解析，都不行时返回 def
     */
    private static Calendar parse(String time, Calendar def) {
        if (time != null) {
            for (String f : new String[]{FORMAT, "yyyy-MM-dd", "yyyy-MM"}) {
                try {
                    Calendar c = Calendar.getInstance();
                    // Formats are tried in order; parse ignores trailing text, so "2020-05-06
                    // 12:30:45" matches the first format with its seconds dropped, while "2020-05"
                    // matches only the last one and becomes 1 May 00:00.
                    c.setTime(new SimpleDateFormat(f, Locale.CHINA).parse(time));
                    return c;
                } catch (ParseException e) {
                    // 换下一种格式
                }
            }
        }
        // Parsed values carry no seconds, so only the fallback needs trimming; show passes the
        // current time as its fallback, which would otherwise keep seconds.
        def.set(Calendar.SECOND, 0);
        def.set(Calendar.MILLISECOND, 0);
        return def;
    }

    private void initDialog(Context context) {
        dialog = new CustomDialog(context, R.style.quick_option_dialog);
        View view = View.inflate(context, R.layout.dialog_custom_date_picker, null);
        TextView cancel = (TextView) view.findViewById(R.id.tv_date_cancel);
        TextView ok = (TextView) view.findViewById(R.id.tv_date_ok);
        year = picker((NumberPicker) view.findViewById(R.id.np_date_year), "年");
        month = picker((NumberPicker) view.findViewById(R.id.np_date_month), "月");
        day = picker((NumberPicker) view.findViewById(R.id.np_date_day), "日");
        hour = picker((NumberPicker) view.findViewById(R.id.np_date_hour), "时");
        minute = picker((NumberPicker) view.findViewById(R.id.np_date_minute), "分");
        dialog.setContentView(view);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes from selected, so it is the clamped time, or the time given to
                // show if no wheel was moved.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(p);
    }

    private NumberPicker picker(NumberPicker p, final String unit) {
        p.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value) + unit;
            }
        });
        p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // The month wheel is 1-based, hence the minus one. The day is set to 1 first so
                // the month length is known, and the wheel's day is then capped to it: going from
                // 31 January to February 2021 gives 28 February.
                c.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
                c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                selected = c;
                refresh();
            }
        });
        return p;
    }

    /**
     * 把选中时间限制在范围内，并按选中时间重设每列的可选范围
     */
    private void refresh() {
        if (selected.before(startTime)) selected = (Calendar) startTime.clone();
        if (selected.after(endTime)) selected = (Calendar) endTime.clone();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        int[] lows = {startTime.get(Calendar.YEAR), 0, 1, 0, 0};
        int[] highs = {endTime.get(Calendar.YEAR), 11, selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59};
        NumberPicker[] pickers = {year, month, day, hour, minute};
        // A bound applies to a column only while every larger column equals that bound. With a
        // start of 2020-05-10 08:00, months in 2020 begin at May, days in May 2020 begin at 10,
        // and in June 2020 days begin at 1.
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int value = selected.get(fields[i]);
            int min = atStart ? startTime.get(fields[i]) : lows[i];
            int max = atEnd ? endTime.get(fields[i]) : highs[i];
            // Calendar months are 0-based while the month wheel shows 1 to 12, so bounds and value
            // get the same offset.
            int offset = fields[i] == Calendar.MONTH ? 1 : 0;
            pickers[i].setMinValue(min + offset);
            pickers[i].setMaxValue(max + offset);
            pickers[i].setValue(value + offset);
            atStart = atStart && value == startTime.get(fields[i]);
            atEnd = atEnd && value == endTime.get(fields[i]);
        }
    }

    public void show(String time) {
        // The starting time is parsed like the bounds and falls back to now; refresh clamps it and
        // sets up the wheels before the dialog appears.
        selected = parse(time, Calendar.getInstance());
        refresh();
        dialog.show();
    }

    /**
     * 是否显示时、分两列
     */
    public void showSpecificTime(boolean show) {
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 只显示年月日
     */
    public void showYearMonthDay() {
        showYearMonthDay(true);
    }

    /**
     * @param show true 时只显示年月日，false 时年月日时分都显示
     */
    public void showYearMonthDay(boolean show) {
        // Passing false shows all five columns; either way the day column becomes visible again
        // after showYearMonth hid it.
        day.setVisibility(View.VISIBLE);
        showSpecificTime(!show);
    }

    /**
     * 只显示年月
     */
    public void showYearMonth() {
        day.setVisibility(View.GONE);
        // Hidden columns keep their values, and the result is still formatted with day, hour and
        // minute.
        showSpecificTime(false);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            // Wrapping acts on each column alone: moving minute 59 on to 00 does not advance the
            // hour, because the time is rebuilt from the wheel values.
            p.setWrapSelectorWheel(isLoop);
        }
    }
}
