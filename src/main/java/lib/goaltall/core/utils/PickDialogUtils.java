/*
 * Builds and shows picker dialogs for filter conditions, one call per dialog. A wheel list hands
 * the confirmed item to the caller's OnCallBack, and a year-month-day picker writes the chosen day
 * into a TextView. Nothing is kept between calls, so each call makes a new dialog.
 */
package lib.goaltall.core.utils;

import android.content.Context;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.utils.DateTimeUtils;

import java.util.List;

import lib.goaltall.core.base.ui.datepicker.CustomDatePicker;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;

/**
 * 筛选条件的选择框
 */
public class PickDialogUtils {

    /**
     * Receives the item the wheel picker reports on confirm, untyped because the list is raw.
     */
    public interface OnCallBack {
        void onBack(Object obj);
    }

    /**
     * 滚轮单选，确定后回调选中的项
     *
     * @param attName 项为对象时显示的属性名，项为字符串时传 ""
     */
    public static void showSelectDialog(Context context, TextView tv, List list, String attName, final OnCallBack onCallBack) {
        DialogWheelPicker picker = new DialogWheelPicker(context);
        picker.setTitleText("请选择");
        picker.setData(list, attName);
        picker.setT(new LibBaseCallback() {
            @Override
            public void callback(String s, Object o) {
                // Only the picker's Object argument is forwarded; its String argument is dropped.
                onCallBack.onBack(o);
            }
        });
        picker.show();
    }

    /**
     * 选年月日，结果 yyyy-MM-dd 写入 tv
     */
    public static void showYYMMDDDialog(Context context, TextView tv) {
        // Falls back to the fixed earliest day given here.
        showYYMMDDDialog(context, tv, "2000-01-01");
    }

    /**
     * @param startDate 可选的最早日期 yyyy-MM-dd
     */
    public static void showYYMMDDDialog(Context context, final TextView tv, String startDate) {
        // The selectable range runs from the first minute of startDate, made by appending "
        // 00:00", to the last minute of the fixed upper bound.
        CustomDatePicker picker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker reports date and time joined by a space; keeping the text before the
                // first space leaves only the yyyy-MM-dd part.
                tv.setText(time.split(" ")[0]);
            }
        }, startDate + " 00:00", "2100-12-31 23:59");
        picker.showYearMonthDay();
        picker.setIsLoop(false);
        picker.show(DateTimeUtils.getStringDate(DateTimeUtils.yyyyMMDDHHmm));
    }
}
