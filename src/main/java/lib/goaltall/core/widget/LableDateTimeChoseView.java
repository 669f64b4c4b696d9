/*
 * Builds a labeled row where the user picks a date from a wheel date picker and a half-day period
 * (上午 or 下午) from a wheel picker, each shown in its own text view. Construction inflates the row,
 * creates the date picker with a range ending at the last day of the current year, and loads the
 * two-item period list. Tapping either text opens its picker. The date picker's handler writes
 * back only the date part, and the period picker reports through callback, which this view
 * registers itself for. getRightText joins both values and returns them only when both are filled
 * in.
 */
package lib.goaltall.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.datepicker.CustomDatePicker;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;

/**
 * Implements LibBaseCallback<String> so the period picker can hand the chosen item to callback.
 */
public class LableDateTimeChoseView extends LinearLayout implements LibBaseCallback<String> {
    private Context mContext;
    private View v_ldc_view;
    private DialogWheelPicker dialogWheelPicker;
    private CustomDatePicker customDatePicker;
    private TextView tv_ldcv_date_text, tv_ldcv_time_text, tv_ldcv_lable;
    private ImageView iv_ldcv_right;
    private String title;
    /**
     * Items offered by the period picker; setSXw replaces this list when it is given a non-null
     * one.
     */
    List<String> sxData;


    public LableDateTimeChoseView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LableDateTimeChoseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initAttr runs after initView because it styles the views that initView looks up; the
        // one-argument constructor skips it, so the right arrow stays hidden there.
        initView();
        initAttr(attrs, 0);
    }

    public LableDateTimeChoseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initAttr(attrs, defStyleAttr);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (mContext == null) {
            return;
        }
        // Inflating with a null parent drops the layout root's own layout params, so addView gives
        // it this LinearLayout's default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_time_chose_view, null);
        tv_ldcv_lable = view.findViewById(R.id.tv_ldcv_lable);
        tv_ldcv_date_text = view.findViewById(R.id.tv_ldcv_date_text);
        tv_ldcv_time_text = view.findViewById(R.id.tv_ldcv_time_text);
        v_ldc_view = view.findViewById(R.id.v_ldc_view);
        iv_ldcv_right = view.findViewById(R.id.iv_ldcv_right);
        // Hidden by default; initAttr shows it unless is_detial is true.
        iv_ldcv_right.setVisibility(View.GONE);
        addView(view);
        // Creates customDatePicker and sets endTime, which the date click listener below relies
        // on.
        DatePicker();
        tv_ldcv_date_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDatePicker != null) {
                    // Opens the picker positioned at endTime, the last selectable moment.
                    customDatePicker.show(endTime);
                }
            }
        });
        sxData = new ArrayList<>();
        sxData.add("上午");
        sxData.add("下午");
        // Builds the period picker and registers this view as its callback.
        setSXw(sxData);
        tv_ldcv_time_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogWheelPicker != null) {
                    dialogWheelPicker.show();
                }

            }
        });
    }

    /**
     * 初始化自定义属性
     *
     * @param attrs
     * @param defStyleAttr
     */

    private void initAttr(AttributeSet attrs, int defStyleAttr) {
        // The TypedArray is recycled at the end of this method once all values are read.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.LableTexStudent, defStyleAttr, 0);
        title = ta.getString(R.styleable.LableTexStudent_labe_text);
        int lable_color = ta.getColor(R.styleable.LableTexStudent_lable_text_color, ContextCompat.getColor(mContext, R.color.color_666666));
        int text_color = ta.getColor(R.styleable.LableTexStudent_text_color, ContextCompat.getColor(mContext, R.color.color_333333));
        String typeface_s = ta.getString(R.styleable.LableTexStudent_typeface);
        boolean isDetial = ta.getBoolean(R.styleable.LableTexStudent_is_detial, false);
        if (tv_ldcv_lable != null) {
            tv_ldcv_lable.setTextColor(lable_color);
            // Only the value bold changes the label typeface; any other value keeps the default.
            if (TextUtils.equals("bold", typeface_s)) {
                tv_ldcv_lable.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        if (tv_ldcv_date_text != null) {
            tv_ldcv_date_text.setTextColor(text_color);
        }
        if (tv_ldcv_time_text != null) {
            tv_ldcv_time_text.setTextColor(text_color);
        }
        // An empty or absent label attribute leaves the layout's own label text in place.
        if (tv_ldcv_lable != null && !TextUtils.isEmpty(title)) {
            tv_ldcv_lable.setText(title);
        }
        if (isDetial) {
            iv_ldcv_right.setVisibility(GONE);
        } else {
            iv_ldcv_right.setVisibility(VISIBLE);
        }

        ta.recycle();
    }


    /**
     * 设置是否为详情
     *
     * @param isDetial
     */
    public void setIsDetial(boolean isDetial) {
        // Returns early if any view is missing; in either mode the time text and divider end up
        // hidden, and only the arrow's visibility follows the flag.
        if (iv_ldcv_right == null || tv_ldcv_date_text == null || tv_ldcv_time_text == null || v_ldc_view == null) {
            return;
        }
        if (isDetial) {
            iv_ldcv_right.setVisibility(GONE);
            tv_ldcv_time_text.setVisibility(GONE);
            v_ldc_view.setVisibility(GONE);
        } else {
            iv_ldcv_right.setVisibility(VISIBLE);
            tv_ldcv_time_text.setVisibility(GONE);
            v_ldc_view.setVisibility(GONE);
        }

    }


    /**
     * 设置右边日期文本
     *
     * @param myright
     */
    public void setRightText(String myright) {
        if (tv_ldcv_date_text != null) {

            // Null or empty input is ignored, so this cannot clear the date.
            if (!TextUtils.isEmpty(myright)) {
                tv_ldcv_date_text.setText(myright);
            }
        }
    }

    public void setSXw(List<String> sxData) {
        // Null is ignored; otherwise the list replaces sxData and goes to the picker, which is
        // created once and reused on later calls.
        if (sxData != null) {
            this.sxData = sxData;
            if (dialogWheelPicker == null) {
                dialogWheelPicker = new DialogWheelPicker(mContext);
            }
            dialogWheelPicker.setT(this);
            dialogWheelPicker.setData(sxData, "");
        }
    }


    /**
     * 获取右边文本（日期+上下午），任一为空时返回空串
     *
     * @return
     */
    public String getRightText() {
        if (tv_ldcv_date_text == null || tv_ldcv_time_text == null) {
            return "";
        }
        String date = tv_ldcv_date_text.getText().toString().trim();
        String time = tv_ldcv_time_text.getText().toString().trim();
        // A date with an empty period, for example, yields "" rather than the date alone.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
            return "";
        }
        // No separator is put between the date and the period.
        return date + time;
    }

    public String getDateText() {
        if (tv_ldcv_date_text == null) {
            return "";
        }
        return "" + tv_ldcv_date_text.getText().toString().trim();
    }

    public String getTimeText() {
        if (tv_ldcv_time_text == null) {
            return "";
        }
        return "" + tv_ldcv_time_text.getText().toString().trim();
    }

    public void setStartEndTime() {
        // Sets endTime to 31 December, 00:00, of the current year, in the yyyy-MM-dd HH:mm form
        // passed to CustomDatePicker.
        Calendar nextYear = Calendar.getInstance();
        String endYear = nextYear.get(Calendar.YEAR) + "";
        endTime = endYear + "-12-31 00:00";
    }

    /**
     * Its initializer runs before any constructor body, so the value DatePicker sets during
     * initView is not overwritten.
     */
    String endTime = "";

    private void DatePicker() {

        setStartEndTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (TextUtils.isEmpty(endTime))
            endTime = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this.getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps the part before the first space, the yyyy-MM-dd date, and drops the hour
                // and minute.
                tv_ldcv_date_text.setText("" + time.split(" ")[0]);
            }
        }, "1900-01-01 00:00", endTime); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.showSpecificTime(false); // 不显示时和分
    }

    /**
     * 上下午回调
     *
     * @param first
     * @param time
     */
    @Override
    public void callback(String first, String time) {
        // time is the period item the user chose; first is not used here.
        if (tv_ldcv_time_text != null) {

            tv_ldcv_time_text.setText(time);
        }
    }
}
