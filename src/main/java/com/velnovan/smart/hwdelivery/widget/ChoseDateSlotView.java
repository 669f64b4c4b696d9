/*
 * Picks a start and an end time within fixed bounds. The constructor turns both bound strings into
 * milliseconds, and a string that does not parse becomes the current time. setIsLoop and
 * showSpecificTime are read only while show builds the dialog, so they must be called before it.
 * show clamps the starting value, sets up the date pickers and the hour/minute rows, applies the
 * wrap setting to every NumberPicker in the layout, and on confirm formats both sides and joins
 * them with "至".
 */
package com.velnovan.smart.hwdelivery.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.velnovan.smart.hwdelivery.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间段选择: a dialog with a start and an end picker limited to [startDate, endDate] (both
 * "yyyy-MM-dd HH:mm"). Confirm hands "start至end" to the handler, each as "yyyy-MM-dd", or
 * "yyyy-MM-dd HH:mm" when showSpecificTime(true).
 */
public class ChoseDateSlotView {

    /**
     * The pattern used for all three inputs: the two bounds and the time passed to show.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private Context context;
    private ResultHandler handler;
    private long startMillis;
    private long endMillis;
    /**
     * Default true: number wheels wrap around unless setIsLoop(false) is called before show.
     */
    private boolean isLoop = true;
    /**
     * Default true: the hour and minute rows show and the result includes the time.
     */
    private boolean showTime = true;

    public interface ResultHandler {
        void handle(String time);
    }

    public ChoseDateSlotView(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // Bounds are fixed at construction; a bad string silently becomes the current time.
        startMillis = parse(startDate).getTime();
        endMillis = parse(endDate).getTime();
    }

    //是否允许循环滚动
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    //是否显示时和分
    public void showSpecificTime(boolean show) {
        this.showTime = show;
    }

    /**
     * Opens the dialog with both pickers on time, kept inside the allowed range.
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        // Clamps into [startMillis, endMillis], e.g. start 1000, end 5000 and time 7000 give 5000.
        selected.setTimeInMillis(Math.max(startMillis, Math.min(endMillis, parse(time).getTime())));
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_date_slot, null);
        // Both date pickers start on the same clamped value and share the same limits.
        final DatePicker startDate = initDate(root.findViewById(R.id.dp_start), selected);
        final DatePicker endDate = initDate(root.findViewById(R.id.dp_end), selected);
        final LinearLayout startTime = initTime(root.findViewById(R.id.ll_start_time), selected);
        final LinearLayout endTime = initTime(root.findViewById(R.id.ll_end_time), selected);
        setLoop(root);
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            handler.handle(format(startDate, startTime) + "至" + format(endDate, endTime));
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private DatePicker initDate(DatePicker picker, Calendar selected) {
        picker.setMinDate(startMillis);
        picker.setMaxDate(endMillis);
        // Calendar.MONTH is 0-based, just like DatePicker's month argument.
        picker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    //时、分
    private LinearLayout initTime(LinearLayout layout, Calendar selected) {
        // The layout's first child must be the hour picker (0–23) and the second the minute picker
        // (0–59).
        initNumber((NumberPicker) layout.getChildAt(0), 23, selected.get(Calendar.HOUR_OF_DAY));
        initNumber((NumberPicker) layout.getChildAt(1), 59, selected.get(Calendar.MINUTE));
        // When hidden, the rows are still set up but format ignores them.
        layout.setVisibility(showTime ? View.VISIBLE : View.GONE);
        return layout;
    }

    private void initNumber(NumberPicker picker, int max, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /**
     * Walks the whole view tree, so any NumberPicker inside the date pickers' own layouts gets the
     * wrap setting too.
     */
    private void setLoop(View view) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(isLoop);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setLoop(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private String format(DatePicker date, LinearLayout time) {
        // getMonth() is 0-based, hence +1, e.g. month 0 prints as "01".
        String day = String.format(Locale.CHINA, "%04d-%02d-%02d", date.getYear(), date.getMonth() + 1, date.getDayOfMonth());
        // E.g. hour 9 and minute 5 add " 09:05".
        return showTime ? day + String.format(Locale.CHINA, " %02d:%02d",
                ((NumberPicker) time.getChildAt(0)).getValue(), ((NumberPicker) time.getChildAt(1)).getValue()) : day;
    }

    private static Date parse(String time) {
        try {
            return FORMAT.parse(time);
        } catch (ParseException e) {
            // Any unparseable string, including the show argument, falls back to the current time.
            return new Date();
        }
    }
}
