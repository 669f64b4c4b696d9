/*
 * Builds a labelled picker row with a required marker, value text, right arrow and divider, and
 * opens one of two wheel dialogs when tapped. The two-argument constructor reads the label, enable
 * flag, label colour, hint, required, line and bold flags from XML. initView then sets the label,
 * colour and hint, creates both dialogs titled with the label, and installs the click handler. A
 * tap is gated by isChose and is handed to the callback from setT when one is set. Otherwise it
 * opens whichever dialog has list data, single wheel first, or shows a toast. Style setters adjust
 * sizes, margins and colours of the inflated children afterwards.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;

import lib.goaltall.core.R;
import lib.goaltall.core.utils.LKToastUtil;

/**
 * LableWheelPicker<br>
 * 功能:自定义基础控件<br>
 * <p>
 * <p>
 * 参数： <br>
 * isEnable：设置是否可用 <br>
 * lable：设置左边标识 <br>
 * <p>
 * <p>
 */
public class LableWheelPicker extends RelativeLayout {
    private String lable_text;
    /**
     * Label colour. From XML it defaults to the color_303133 resource, while the other
     * constructors leave it 0, which initView treats as keeping the layout colour.
     */
    private int Lablecolor;
    boolean isEnable = true;
    boolean showLine = true;
    boolean required = false;
    public TextView leditText;
    public DialogWheelPicker dialog;
    public DialogTwoWheelPicker twoWheelPicker;
    /**
     * Toast text for taps when neither dialog has data; an empty value means a fixed default
     * message is shown.
     */
    private String msg = "";
    private View view;
    TextView lRequired, labelText;
    boolean isBold = false;
    /**
     * Checked first on every tap; false makes taps do nothing, even when a callback is set.
     */
    private boolean isChose = true;//是否允许点击
    private View line;
    ImageView arr_right;//右侧箭头
    /**
     * When set, taps go to this callback with two empty strings instead of opening any dialog.
     */
    LibBaseCallback call;
    private Context mContext;

    public void setT(LibBaseCallback dialog) {
        this.call = dialog;
    }

    public LableWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray obtainStyledAttributes = null;
        try {
            obtainStyledAttributes = context.obtainStyledAttributes(
                    attrs, R.styleable.LableWheelPicker);
            lable_text = obtainStyledAttributes.getString(R.styleable.LableWheelPicker_lable_text);
            isEnable = obtainStyledAttributes.getBoolean(R.styleable.LableWheelPicker_enable, true);
            Lablecolor = obtainStyledAttributes.getColor(R.styleable.LableWheelPicker_lable_wtext_color, ContextCompat.getColor(mContext,R.color.color_303133));
            hint_text = obtainStyledAttributes.getString(R.styleable.LableWheelPicker_hint_text);
            required = obtainStyledAttributes.getBoolean(R.styleable.LableWheelPicker_required, false);
            showLine = obtainStyledAttributes.getBoolean(R.styleable.LableWheelPicker_showLine, true);
            isBold = obtainStyledAttributes.getBoolean(R.styleable.LableWheelPicker_bold, false);
        } finally {
            if (obtainStyledAttributes != null)
                obtainStyledAttributes.recycle();
        }
        initView();
    }

    public LableWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public LableWheelPicker(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    public LableWheelPicker(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public void initView() {

        // Inflating with this as the root returns this control, so view is the whole row and
        // carries the click listener.
        view = View.inflate(getContext(), R.layout.lable_wheel_picker, this);
        labelText = view.findViewById(R.id.l_text);
        leditText = view.findViewById(R.id.l_editText);
        lRequired = view.findViewById(R.id.l_required);
        line = view.findViewById(R.id.l_line);
        arr_right = view.findViewById(R.id.arr_right);
        if (!TextUtils.isEmpty(lable_text)) {
            labelText.setText(lable_text);
        }
        // isEnable only affects the value view's enabled state and the choice of hint; taps are
        // governed by isChose and setClick.
        leditText.setEnabled(isEnable);
        // A colour value of 0 is fully transparent and here means no colour was chosen, so the
        // layout's colour remains.
        if (Lablecolor != 0) {
            labelText.setTextColor(Lablecolor);
        }
        if (isEnable) {
            if (TextUtils.isEmpty(hint_text)) {
                // With label "Time", the hint becomes the fixed prefix followed by "Time"; without
                // a label it is just the prefix.
                if (TextUtils.isEmpty(lable_text)) {
                    hint_text = "请选择";
                } else {
                    hint_text = "请选择" + lable_text;
                }
            }
            leditText.setHint(hint_text);
        } else {
            if (TextUtils.isEmpty(hint_text)) {
                hint_text = "暂无";
            }
            leditText.setHint(hint_text);
        }
        // Goes through the setter so that the required marker's visibility follows the flag read
        // from XML.
        setRequired(required);
        dialog = new DialogWheelPicker<>(getContext());
        dialog.setTitleText(lable_text);
        twoWheelPicker = new DialogTwoWheelPicker<>(getContext());
        twoWheelPicker.setTitleText(lable_text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChose) {
                    return;
                }
                if (call == null) {
                    // The single-wheel dialog wins when both have data; the two-wheel dialog is
                    // used only when the first is null or empty.
                    if (dialog.getListData() != null && dialog.getListData().size() > 0) {
                        dialog.show();
                    } else if (twoWheelPicker.getListData() != null && twoWheelPicker.getListData().size() > 0) {
                        twoWheelPicker.show();
                    } else {
                        if (TextUtils.isEmpty(msg)) {
                            LKToastUtil.showToastShort("没有选择参数,请稍候再试!");
                        } else {
                            LKToastUtil.showToastShort(msg);
                        }
                    }
                } else {
                    call.callback("", "");
                }
            }
        });
        if (showLine) {
            line.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the line's space in the layout, unlike the GONE used by the sibling
            // controls, so the row height stays the same.
            line.setVisibility(INVISIBLE);
        }
        setIsBold(isBold);
    }

    /**
     * 是否加粗
     *
     * @param flag
     */
    public void setIsBold(boolean flag) {
        // This only turns bold on; false leaves the current paint untouched.
        if (flag) {
            labelText.getPaint().setFakeBoldText(true);
        }
    }

    public void setisChose(boolean is) {
        this.isChose = is;
    }

    public void setToastMsg(String msg) {
        this.msg = msg;
    }

    public String getToastMsg() {
        return this.msg;
    }

    /**
     * 是否显示分割线
     *
     * @param showLine
     */
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        if (showLine) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(INVISIBLE);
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

    public void setText(String text) {
        leditText.setText(text);
    }

    public void setLabelTextSize(float size) {
        if (labelText != null) {
            labelText.setTextSize(size);
            // This also forces the label colour to color_333333 and sets 10dp padding on the top,
            // end and bottom, overriding any earlier label colour.
            labelText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            int aPadding = dp2px(getContext(), 10);
            labelText.setPadding(0, aPadding, aPadding, aPadding);
        }
        if (leditText != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) leditText.getLayoutParams();
            // The cast requires the value view to sit directly in a RelativeLayout; the margin is
            // 20dp converted to pixels.
            lp.setMarginStart(dp2px(getContext(), 20)); //靠右显示
            leditText.setLayoutParams(lp);
            leditText.setTextSize(size);
            leditText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }
    public void setEditTextColor(int color) {
        if (leditText != null) {
            // color is a colour resource id, not a colour value. 0 restores normal weight and
            // color_000000, and any other id makes the text bold in that colour.
            if(color==0){
                leditText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                leditText.setTextColor(getContext().getResources().getColor(R.color.color_000000));
            }else{
                leditText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                leditText.setTextColor(getContext().getResources().getColor(color));
            }

        }
    }
    public void setLabelStyle() {
        if (labelText != null) {
            // The cast requires the label's parent to be a LinearLayout; otherwise a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) labelText.getLayoutParams();
            lp.setMarginStart(dp2px(getContext(), 10));
            labelText.setLayoutParams(lp);
        }
    }
    public void setLabelStyle(int space) {
        if (labelText != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) labelText.getLayoutParams();
            lp.setMarginStart(dp2px(getContext(), 10));
            labelText.setLayoutParams(lp);
        }
        if (leditText != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) leditText.getLayoutParams();
            // space is used as raw pixels here, while the label margin above is 10dp converted to
            // pixels.
            lp.setMarginStart(space ); //靠右显示
            leditText.setLayoutParams(lp);
        }
    }
    public void setLabelTextColor(int color) {
        if (labelText != null) {
            labelText.setTextColor(color);
        }
    }

    public static int dp2px(Context context, float dpVal) {
        // Multiplies by display density and truncates, so 10dp gives 20 at density 2.0 and 15 at
        // density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * 设置显示文字的位置
     *
     * @param gravity
     */
    public void setTextGravity(int gravity) {
        leditText.setGravity(gravity);
    }

    private String hint_text;

    public String getText() {
        return leditText.getText().toString();
    }

    public void setLable_text(String lable_text) {
        this.lable_text = lable_text;
        labelText.setText(lable_text);
    }

    public String getLable_text() {

        return lable_text;
    }

    public void setHint_text(String h) {
        this.hint_text = h;
        leditText.setHint(h);
    }

    public void setEnable(boolean flag) {
        // This only stores the flag; the value view's enabled state and the hint set in initView
        // do not change.
        this.isEnable = flag;
    }

    public void setClick(boolean flag) {
        if (view != null) {
            view.setClickable(flag);
            // Hiding the arrow goes with making the row unclickable, and showing it goes with
            // making the row clickable. view is set once initView has run.
            arr_right.setVisibility(flag ? VISIBLE : GONE);
        }
    }
}
