/*
 * A labelled pick-a-value form row: it inflates a layout holding a label, a value text view, a
 * required marker and a divider, then sets them up from fields filled by XML attributes or
 * defaults. Tapping the row either hands off to the callback stored by setT or opens one of two
 * picker dialogs built in initView, picked by which one has list data, else shows a toast. Callers
 * fill the dialogs' data and write the chosen value back with setText.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;

import lib.goaltall.core.R;
import lib.goaltall.core.utils.LKToastUtil;

public class LableWheelPicker2 extends RelativeLayout {

    public TextView leditText;
    TextView lRequired;
    private View line;

    /**
     * Defaults apply unless the attribute constructor overrides them; initView reads these flags,
     * so they must be set before it runs.
     */
    boolean isEnable = true;
    boolean showLine = true;
    boolean required = false;
    /**
     * Empty means the click handler shows its built-in toast text instead.
     */
    private String msg = "";

    TextView labelText;

    LibBaseCallback call;

    public LableWheelPicker2(Context context) {
        super(context);
        initView();
    }

    private String lable_text;
    private String hint_text;

    /**
     * Only this constructor reads XML attributes; the others build the row from field defaults.
     */
    public LableWheelPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = null;
        try {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LableWheelPicker);
            lable_text = mTypedArray.getString(R.styleable.LableWheelPicker_lable_text);
            isEnable = mTypedArray.getBoolean(R.styleable.LableWheelPicker_enable, true);
            hint_text = mTypedArray.getString(R.styleable.LableWheelPicker_hint_text);
            required = mTypedArray.getBoolean(R.styleable.LableWheelPicker_required, false);
            showLine = mTypedArray.getBoolean(R.styleable.LableWheelPicker_showLine, true);

        }finally {
            if(null != mTypedArray){
                // Recycled in finally so the typed array is released even if a read throws.
                mTypedArray.recycle();
            }
        }

        // Runs after the attributes are read, because it uses them to set label, hint, marker and
        // divider.
        initView();
    }

    public LableWheelPicker2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LableWheelPicker2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * With a callback set, clicks call it with two empty strings and no dialog opens.
     */
    public void setT(LibBaseCallback call) {
        this.call = call;

    }

    public DialogWheelPicker dialog;

    public DialogTwoWheelPicker twoWheelPicker;

    public void initView() {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the click listener below covers the whole row.
        View view = View.inflate(getContext(), R.layout.lable_wheel_picker2, this);
        labelText = (TextView) view.findViewById(R.id.l_text);
        leditText = (TextView) view.findViewById(R.id.l_editText);
        lRequired = view.findViewById(R.id.l_required);
        line = view.findViewById(R.id.l_line);
        if (!TextUtils.isEmpty(lable_text)) {
            labelText.setText(lable_text);
        }
        leditText.setEnabled(isEnable);
        if (isEnable) {
            // An enabled row with no hint gets a prefix plus the label, or the prefix alone when
            // the label is null; the result is stored back in hint_text.
            if (TextUtils.isEmpty(hint_text)) {
                hint_text = "请选择" + (lable_text == null ? "" : lable_text);
            }
            leditText.setHint(hint_text);
        } else {
            // A disabled row with no hint gets a fixed placeholder.
            if (TextUtils.isEmpty(hint_text)) {
                hint_text = "暂无";
            }
            leditText.setHint(hint_text);
        }
        setRequired(required);
        dialog = new DialogWheelPicker(getContext());
        // Titles are copied from the label here; setLable_text later updates only the label view.
        dialog.setTitleText(lable_text);
        twoWheelPicker = new DialogTwoWheelPicker(getContext());
        twoWheelPicker.setTitleText(lable_text);
        // Without a callback, show whichever picker has data, otherwise toast a message
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call == null) {
                    // The single-wheel dialog wins when both dialogs have data.
                    if (dialog.getListData() != null && dialog.getListData().size() > 0) {
                        dialog.show();
                    } else if(twoWheelPicker.getListData()!=null && twoWheelPicker.getListData().size()>0){
                        twoWheelPicker.show();
                    }else {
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
        // INVISIBLE keeps the divider's space, unlike the GONE used for the required marker.
        if (showLine) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.INVISIBLE);
        }

    }

    public void setToastMsg(String msg) {
        this.msg = msg;
    }

    public String getToastMsg() {
        return msg;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        if (showLine) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.INVISIBLE);
        }

    }

    public void setRequired(boolean required) {
        this.required = required;
        if (!this.required) {
            lRequired.setVisibility(View.GONE);
        } else {
            lRequired.setVisibility(View.VISIBLE);
        }

    }

    public void setText(String str) {
        leditText.setText(str);
    }

    /**
     * Size goes to TextView.setTextSize(float), so it is in sp; also applies a fixed color, 10 dp
     * label padding and a 20 dp start margin on the value.
     */
    public void setLabelTextSize(float size) {
        if (labelText != null) {
            labelText.setTextSize(size);
            labelText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            int padding = dp2px(getContext(), 10);
            labelText.setPadding(padding, padding, padding, padding);
        }
        if (leditText != null) {
            // The cast requires the value view's parent in the layout to be a RelativeLayout, or
            // it throws ClassCastException.
            RelativeLayout.LayoutParams rp = (LayoutParams) leditText.getLayoutParams();
            rp.setMarginStart(dp2px(getContext(), 20));
            leditText.setLayoutParams(rp);
            leditText.setTextSize(size);
            leditText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }

    public void setLabelStyle() {
        if (labelText != null) {
            // Requires the label to sit in a LinearLayout in the inflated layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelText.getLayoutParams();
            layoutParams.setMarginStart(dp2px(getContext(), 10));
            labelText.setLayoutParams(layoutParams);
        }
    }

    /**
     * The value goes straight to setTextColor, so pass a resolved ARGB color, not a resource ID.
     */
    public void setLabelTextColor(int colorId) {
        if (labelText != null) {
            labelText.setTextColor(colorId);
        }
    }

    /**
     * Converts a dp value to pixels.
     */
    public static int dp2px(Context context, float dpValue) {
        // The cast truncates: 10 dp at density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public void setTextGravity(int textGravity) {
        leditText.setGravity(textGravity);
    }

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

    public void setHint_text(String hint_text) {
        this.hint_text = hint_text;
        leditText.setHint(hint_text);
    }

    /**
     * Only stores the flag; enabled state and hint are applied in initView, so a later call does
     * not reach the views.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
