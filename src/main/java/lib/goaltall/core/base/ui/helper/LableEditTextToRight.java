/*
 * Shows a labelled input row whose XML attributes are applied once by initView: label, enabled
 * state, hint, line, input type, required marker, right alignment, text color and bold. Later
 * setters change the views directly, except setHint_text and setGravyRight, which only store
 * values that initView alone reads.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

public class LableEditTextToRight extends RelativeLayout {

    public LableEditTextToRight(Context context) {
        super(context);
        initView();
    }

    /**
     * Field initializers run before this body, so inputType starts as "" and is then replaced by
     * the attribute, which may be null; TextUtils.isEmpty covers both cases.
     */
    public LableEditTextToRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = null;
        try {
            array = getContext().obtainStyledAttributes(attrs, R.styleable.LableEditTextToRight);
            lable_text = array.getString(R.styleable.LableEditTextToRight_lable_text);
            isEnable = array.getBoolean(R.styleable.LableEditTextToRight_enable, true);
            hint_text = array.getString(R.styleable.LableEditTextToRight_hint_text);
            showLine = array.getBoolean(R.styleable.LableEditTextToRight_showLine, true);
            required = array.getBoolean(R.styleable.LableEditTextToRight_required, false);
            isRight = array.getBoolean(R.styleable.LableEditTextToRight_parentRight, false);
            textColor = array.getString(R.styleable.LableEditTextToRight_textColor);
            isBold = array.getBoolean(R.styleable.LableEditTextToRight_bold, false);
            inputType = array.getString(R.styleable.LableEditTextToRight_inputType);
        } finally {
            if (array != null)
                array.recycle();
        }
        initView();
    }


    /**
     * Reads no attributes, so all fields keep their defaults.
     */
    public LableEditTextToRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LableEditTextToRight(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    TextView labelText;
    EditText leditText;
    View line;
    boolean isEnable = true;
    boolean showLine = true;
    boolean required = false;
    boolean isRight = false;
    String textColor = "";

    private void initView() {
        View view = inflate(getContext(), R.layout.lable_edittext_toright, this);
        labelText = view.findViewById(R.id.l_text);
        leditText = view.findViewById(R.id.l_editText);
        line = view.findViewById(R.id.l_line);
        // The required marker is looked up only here and is shown or hidden once.
        TextView lRequired = view.findViewById(R.id.l_required);
        if (!TextUtils.isEmpty(lable_text)) {
            labelText.setText(lable_text);
        }
        leditText.setEnabled(isEnable);

        // An enabled field derives "请输入" plus the label when no hint was given. A disabled one
        // shows "暂无" instead.
        if (isEnable) {
            if (TextUtils.isEmpty(hint_text)) {
                hint_text = "请输入" + (lable_text == null ? "" : lable_text);
            }
            leditText.setHint(hint_text);
        } else
            leditText.setHint("暂无");

        // GONE also removes the line's space.
        if (!showLine)
            line.setVisibility(GONE);
        // Only "number", "numberDecimal" and "phone" change the layout's input type; other values
        // are ignored.
        if(!TextUtils.isEmpty(inputType)) {
            if ("number".equals(inputType)) {
                leditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if ("numberDecimal".equals(inputType)) {
                leditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else if("phone".equals(inputType)){
                leditText.setInputType(InputType.TYPE_CLASS_PHONE);
            }
        }
        if (!required) {
            lRequired.setVisibility(GONE);
        } else {
            lRequired.setVisibility(VISIBLE);
        }
        // Right alignment happens only when parentRight was set in XML.
        if (isRight)
            leditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        if (!TextUtils.isEmpty(textColor))
            leditText.setTextColor(Color.parseColor(textColor));
        setIsBold(isBold);
    }

    public void setEditType(int type) {
        leditText.setInputType(type);
    }

    /**
     * Turns on fake bold for both label and input; false leaves them unchanged.
     */
    public void setIsBold(boolean isBold) {
        if (isBold) {
            labelText.getPaint().setFakeBoldText(true);
            leditText.getPaint().setFakeBoldText(true);
        }
    }

    public String getLable_text() {
        return lable_text;
    }

    public String getText() {
        return leditText.getText().toString();
    }

    /**
     * Null or empty input is ignored, so this cannot clear the field.
     */
    public void setText(String text){
        if(!TextUtils.isEmpty(text))
            leditText.setText(text);
    }

    public void setLable_text(String lable_text) {
        this.lable_text = lable_text;
        labelText.setText(lable_text);
    }

    public String getHint_text() {
        return hint_text;
    }

    /**
     * Only stores the value; the shown hint was set once in initView.
     */
    public void setHint_text(String hint_text) {
        this.hint_text = hint_text;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        leditText.setEnabled(isEnable);
    }

    /**
     * Only stores the flag; gravity is applied solely in initView.
     */
    public void setGravyRight(boolean right) {
        isRight = right;
    }

    /**
     * An empty string keeps the current color. Other strings go through Color.parseColor, which
     * throws for input it cannot parse.
     */
    public void setTextColor(String textColor) {
        if (!"".equals(textColor)) {
            this.textColor = textColor;
            leditText.setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * Same rule as setTextColor, applied to the label's color.
     */
    public void setLableTextColor(String lableTextColor) {
        if (!"".equals(lableTextColor)) {
            this.lableTextColor = lableTextColor;
            labelText.setTextColor(Color.parseColor(lableTextColor));
        }
    }



    /**
     * Only hides; passing true leaves the line as it is.
     */
    public void showLine(boolean lineVisible) {
        if (!lineVisible) {
            line.setVisibility(GONE);
        }
    }

    String inputType = "";
    boolean isBold = false;
    private String lableTextColor = "";
    private String lable_text;
    private String hint_text;
}
