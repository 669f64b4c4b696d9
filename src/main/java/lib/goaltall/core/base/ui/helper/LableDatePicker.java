/*
 * Shows a labelled row whose value is a date or time picked from a CustomDatePicker, with an
 * optional required marker and divider line. The two-argument constructor reads XML attributes
 * into fields. initView then inflates the layout, applies those fields, sets the selectable time
 * range and builds the picker once. Tapping item_layout opens the picker. The picked string is
 * trimmed by setText according to is_hourmin, is_yearmonthday and is_day, and is also passed to
 * the LibBaseCallback set through setI. Clicking the row itself shows a DialogListItem instead.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.utils.DateTimeUtils;
import com.support.core.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lib.goaltall.core.R;
import lib.goaltall.core.base.ui.datepicker.CustomDatePicker;
import lib.goaltall.core.utils.log.LogOperate;

public class LableDatePicker extends RelativeLayout {

    /**
     * Built in initView for every instance and shown by the row's own click listener, not by
     * item_layout.
     */
    public DialogListItem dialog;
    ImageView arr_right;
    TextView labelText, lRequired, textVal;
    private View view;
    private LinearLayout layTitle;
    private View line;
    boolean showLine = true, isCurrYear = false, isCurrEndYear = false, is_hourmin = false,
            required = false, is_yearmonthday = false,
            startRequired = false, isBold = false;
    public boolean isEnable = true, isEnables = true;
    /**
     * startTime is handed to the picker when it is built. endTime is filled with the current time
     * in DatePicker when still empty, and is passed to show() each time the picker opens.
     */
    String startTime = "2021-01-01 00:00", endTime = "";
    /**
     * Receives "1" and the picked value after each selection; when null, the selection is only
     * shown.
     */
    public LibBaseCallback call;

    public void setI(LibBaseCallback i) {
        this.call = i;
    }

    public LableDatePicker(Context context) {
        super(context);
        initView();
    }

    public LableDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = null;
        try {
            // Attributes must be read before initView, which consumes these fields.
            // is_yearmonthday defaults to true here but false in its field, so the other
            // constructors leave it false.
            array = context.obtainStyledAttributes(attrs, R.styleable.LableDatePicker);
            lable_text = array.getString(R.styleable.LableDatePicker_lable_text);
            hint_text = array.getString(R.styleable.LableDatePicker_hint_text);
            showLine = array.getBoolean(R.styleable.LableDatePicker_showLine, true);
            isCurrYear = array.getBoolean(R.styleable.LableDatePicker_isCurrYear, false);
            isCurrEndYear = array.getBoolean(R.styleable.LableDatePicker_isCurrendYear, false);
            startRequired = array.getBoolean(R.styleable.LableDatePicker_isStartTime, false);
            is_hourmin = array.getBoolean(R.styleable.LableDatePicker_is_hourmin, false);
            is_yearmonthday = array.getBoolean(R.styleable.LableDatePicker_is_yearmonthday, true);
            is_day = array.getBoolean(R.styleable.LableDatePicker_is_day, false);
            required = array.getBoolean(R.styleable.LableDatePicker_required, false);
            isEnable = array.getBoolean(R.styleable.LableDatePicker_enable, true);
            isBold = array.getBoolean(R.styleable.LableDatePicker_bold, false);
        } finally {
            if (array != null)
                array.recycle();
        }
        initView();
    }

    /**
     * Reads no attributes, so every field keeps its declared default, including is_yearmonthday
     * false.
     */
    public LableDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LableDatePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setTextMsg(String textMsg) {
        this.textVal.setText(textMsg);
    }


    /**
     * Expects a "yyyy-MM-dd HH:mm"-shaped string. Without is_yearmonthday it keeps characters 11
     * to 15, the HH:mm part. With is_day it keeps characters 0 to 6, the yyyy-MM part. Otherwise
     * it shows the whole string. A string too short for the chosen substring makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public void setText(String text) {
        if (!is_yearmonthday) {
            textVal.setText(text.substring(11, 16));
        } else {
            if (is_day) {
                textVal.setText(text.substring(0, 7));
            } else {
                textVal.setText(text);
            }
        }
    }

    private void initView() {
        // Inflating with this as root attaches the layout and returns this, so view is the widget
        // itself.
        view = inflate(getContext(), R.layout.lable_datepicker, this);
        arr_right = view.findViewById(R.id.arr_right);
        labelText = view.findViewById(R.id.l_text);
        layTitle = view.findViewById(R.id.lay_title);
        lRequired = view.findViewById(R.id.l_required);
        textVal = view.findViewById(R.id.l_val);
        line = view.findViewById(R.id.l_line);
        if (!TextUtils.isEmpty(lable_text)) {
            labelText.setText(lable_text);
        }
        // A default hint of "请选择" plus the label is built only when no hint_text came from XML.
        if (TextUtils.isEmpty(hint_text) && !Tools.isEmpty(lable_text)) {
            hint_text = "请选择" + lable_text;
        }
        textVal.setHint(hint_text);
        setRequired(required);
        dialog = new DialogListItem(getContext());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        if (!showLine)
            line.setVisibility(GONE);
        // The range setters must run before DatePicker(), which reads startTime when it builds the
        // picker. When isCurrYear and isCurrEndYear are both set, setCurrentEndTime runs second
        // and its endTime wins.
        if (isCurrYear)
            setStartEndTime();
        if (isCurrEndYear)
            setCurrentEndTime();
        if (startRequired)
            setStartEndTime1();

        DatePicker();
        itemLay = view.findViewById(R.id.item_layout);
        // item_layout opens the date picker, separate from the row click above that opens the
        // dialog.
        itemLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDatePicker != null)
                    customDatePicker.show(endTime);
            }
        });

        setIsBold(isBold);

    }

    private RelativeLayout itemLay;
    private boolean is_day = false;

    /**
     * Only turns fake bold on; false leaves the paint as it is.
     */
    public void setIsBold(boolean isBold) {
        if (isBold) {
            labelText.getPaint().setFakeBoldText(true);
        }
    }

    public void setRequired(boolean required) {
        this.required = required;
        if (!this.required) {
            lRequired.setVisibility(GONE);
        } else {
            lRequired.setVisibility(VISIBLE);
        }
    }

    /**
     * The cast needs textVal's parent to be a RelativeLayout, or it throws ClassCastException. The
     * label color is also reset to color_333333, and the value gets a 25 dp start margin.
     */
    public void setLabelTextSize(float size){
        if(labelText!=null) {
            labelText.setTextSize(size);
            labelText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        if (textVal!=null){
            LayoutParams layoutParams= (LayoutParams) textVal.getLayoutParams();
            layoutParams.setMarginStart(dp2px(getContext(),25));
            textVal.setLayoutParams(layoutParams);
            textVal.setTextSize(size);
        }
    }

    /**
     * The cast needs labelText's parent to be a LinearLayout; the label gets a 10 dp start margin.
     */
    public void setLabelStyle(){
        if (labelText!=null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelText.getLayoutParams();
            layoutParams.setMarginStart(dp2px(getContext(),10));
            labelText.setLayoutParams(layoutParams);
        }
    }

    public void setLabelTextColor(int color){
        if(labelText!=null)
            labelText.setTextColor(color);
    }

    /**
     * Scales by screen density and truncates: 25 dp at density 2.0 gives 50 px, and 10.5 dp at
     * density 1.5 gives 15, since 15.75 is cut down.
     */
    public static int dp2px(Context context, float dpValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public String getText() {
        return textVal.getText().toString();
    }

    public void setTextGravity(int textGravity) {
        this.textVal.setGravity(textGravity);
    }

    /**
     * Sets endTime to the current moment in "yyyy-MM-dd HH:mm" form.
     */
    public void setCurrentEndTime() {
        endTime = LKDateTimeUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    /**
     * startTime becomes now. endTime becomes December 31 at 00:00 of the current year plus three,
     * so a current year Y gives "(Y+3)-12-31 00:00".
     */
    public void setStartEndTime() {
        int year = Calendar.getInstance().get(Calendar.YEAR) + 3;
        startTime = DateTimeUtils.getStringDate(DateTimeUtils.yyyyMMDDHHmm);
        endTime = year + "-12-31 00:00";
    }

    public void setStartEndTime1() {
        startTime = DateTimeUtils.getStringDate(DateTimeUtils.yyyyMMDDHHmm);
    }

    /**
     * Called once from initView. The display flags passed to showYearMonthDay, showYearMonth and
     * showSpecificTime are applied only here, while handle reads is_hourmin again on every pick.
     */
    private void DatePicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (TextUtils.isEmpty(endTime))
            endTime = format.format(new Date());//系统时间的获取
        LogOperate.e("截止时间===" + endTime);

        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm"
        customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                Log.d("yyyyy", time);
                // With hours and minutes the full string is shown and reported. Otherwise only the
                // part before the first space, the date, is used.
                if (is_hourmin) {
                    setText(time);
                    if (call != null)
                        call.callback("1", time);
                } else {
                    setText("" + time.split(" ")[0]);
                    if (call != null)
                        call.callback("1", "" + time.split(" ")[0]);
                }
            }
        }, startTime, "2055-12-31 23:59");
        customDatePicker.showYearMonthDay(is_yearmonthday);
        if (is_day) {
            customDatePicker.showYearMonth();
        }
        customDatePicker.showSpecificTime(is_hourmin); // 是否显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    private CustomDatePicker customDatePicker;

    /**
     * The hint is rebuilt only when none exists. Since initView already derived one from any XML
     * label, a later label does not replace that hint.
     */
    public void setLable_text(String lable_text) {
        this.lable_text = lable_text;
        labelText.setText(lable_text);
        if (TextUtils.isEmpty(hint_text)) {
            hint_text = "请选择" + lable_text;
            textVal.setHint(hint_text);
        }
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        if (showLine)
            line.setVisibility(VISIBLE);
        else
            line.setVisibility(GONE);
    }

    private String lable_text, hint_text;

    public String getLable_text() {
        return lable_text;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * Only item_layout follows the flag; disabled, the picker no longer opens. The row's own click
     * still shows the dialog.
     */
    public void setEnableds(boolean isEnables) {
        this.isEnables = isEnables;
                itemLay.setClickable(isEnables);
                itemLay.setEnabled(isEnables);
    }

    /**
     * view is this widget, so this toggles the row's own clickability, which gates the dialog
     * listener. It also hides the arrow when the row is not clickable.
     */
    public void setClick(boolean isClick) {
        if (view != null) {
            view.setClickable(isClick);
            arr_right.setVisibility(isClick ? VISIBLE : GONE);
        }
    }
}
