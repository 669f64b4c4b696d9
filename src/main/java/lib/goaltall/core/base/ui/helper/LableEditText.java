/*
 * Shows a labelled EditText row with a required marker, a divider and an optional overlay that
 * launches an activity. The two-argument constructor copies XML attributes into fields. initView
 * then inflates the layout and applies them: enabled state, initial text, hint, line, alignment,
 * text color and input type. Setters called later change the inflated views directly, and getText
 * reads the EditText's current content.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

public class LableEditText extends RelativeLayout {

    public LableEditText(Context context) {
        super(context);
        initView();
    }

    /**
     * Field initializers such as text and inputType run before this body, so the attribute values
     * read here replace them before initView uses them.
     */
    public LableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = null;
        try {
            array = getContext().obtainStyledAttributes(attrs, R.styleable.LableEditText);
            lable_text = array.getString(R.styleable.LableEditText_lable_text);
            isEnable = array.getBoolean(R.styleable.LableEditText_enable, true);
            hint_text = array.getString(R.styleable.LableEditText_hint_text);
            showLine = array.getBoolean(R.styleable.LableEditText_showLine, true);
            required = array.getBoolean(R.styleable.LableEditText_required, false);
            isRight = array.getBoolean(R.styleable.LableEditText_parentRight, false);
            textColor = array.getString(R.styleable.LableEditText_textColor);
            isBold = array.getBoolean(R.styleable.LableEditText_bold, false);
            inputType = array.getString(R.styleable.LableEditText_inputType);
            text = array.getString(R.styleable.LableEditText_text);
        } finally {
            if (array != null)
                array.recycle();
        }
        initView();
    }


    /**
     * No attributes are read, so fields keep their declared defaults.
     */
    public LableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LableEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    TextView labelText, lRequired;
    public EditText leditText;
    View line, view_birthday;
    boolean isEnable = true;
    boolean showLine = true;
    boolean required = false;
    boolean isRight = false;
    boolean isclick = false;
    String textColor = "";
    boolean isBold = false;
    LinearLayout lay_title;
    private String lable_text;
    private String hint_text;
    private void initView() {
        View view = inflate(getContext(), R.layout.lable_edittext, this);
        labelText = view.findViewById(R.id.l_text);
        leditText = view.findViewById(R.id.l_editText);
        line = view.findViewById(R.id.l_line);
        lRequired = view.findViewById(R.id.l_required);
        view_birthday = view.findViewById(R.id.view_birthday);
        if (!TextUtils.isEmpty(lable_text)) {
            labelText.setText(lable_text);
        }
        leditText.setEnabled(isEnable);
        if(!TextUtils.isEmpty(text)) {
            leditText.setText(text);
        }
        setRequired(required);
        // An enabled field gets hint_text, or "请输入" plus the label when no hint was given ("请输入"
        // alone for a null label). A disabled field shows "暂无" and hint_text is left unset.
        if (isEnable) {
            if (TextUtils.isEmpty(hint_text)) {
                hint_text = "请输入" + (lable_text == null ? "" : lable_text);
            }

            leditText.setHint(hint_text);
        } else
            leditText.setHint("暂无");

        // INVISIBLE keeps the line's space in the layout.
        if (!showLine)
            line.setVisibility(INVISIBLE);
        else
            line.setVisibility(VISIBLE);
        setRequired(required);
        // Right alignment is applied to every instance here.
        leditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        if(!TextUtils.isEmpty(textColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            leditText.setTextColor(Color.parseColor(textColor));
        }
        setIsBold(isBold);
        setInputType(inputType);
        // The overlay click does nothing until setOnclick has stored a true flag, a Context and a
        // target class. It then starts that activity, passing id_2 as the extra "id".
        view_birthday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isclick) {
                    Intent in = new Intent(context, cla);
                    in.putExtra("id", id_2);
                    context.startActivity(in);
                }
            }
        });
        setBoldText();

    }

    public void setIsBold(boolean isBold) {
    }

    public void setTextGravity(int textGravity) {
    }

    public void setEditType(int type) {
        leditText.setInputType(type);
    }

    /**
     * INVISIBLE keeps the marker's width, so the label does not shift when it is hidden.
     */
    public void setRequired(boolean required) {
        this.required = required;
        if (!this.required) {
            lRequired.setVisibility(INVISIBLE);
        } else {
            lRequired.setVisibility(VISIBLE);
        }
    }
    String id_2;
    Context context;
    Class cla;
    /**
     * Also makes view_birthday visible. The context passed here, not getContext(), is the one used
     * to start the activity.
     */
    public void setOnclick(boolean is, Context context, Class cla, String id_2) {
        this.isclick = is;
        this.context = context;
        this.cla = cla;
        this.id_2 = id_2;
        view_birthday.setVisibility(VISIBLE);
    }
    /**
     * Resets both label and input to the normal default typeface. Because initView runs this last,
     * any bold style from the layout is cleared.
     */
    public void setBoldText(){
        labelText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        leditText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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

    /**
     * Null or empty is stored as "", so getLable_text returns "" rather than null after this call.
     */
    public void setLable_text(String lable_text) {
        if(!TextUtils.isEmpty(lable_text)) {
            this.lable_text = lable_text;
            labelText.setText(lable_text);
        }else{
            this.lable_text = "";
            labelText.setText("");
        }
    }

    public void setTextWatcherClick(TextWatcher textWatcherClick) {
        leditText.addTextChangedListener(textWatcherClick);
    }

    String text= "";
    /**
     * Renders the text as HTML in the required-marker view, colors it bg_black and hides the
     * input. getText still reads the hidden EditText.
     */
    public void setlRequiredText(String text) {
        this.lRequired.setText(Html.fromHtml(text));
        this.lRequired.setTextColor(getResources().getColor(R.color.bg_black));
        leditText.setVisibility(GONE);
    }

    public String getHint_text() {
        return hint_text;
    }

    public void setHint_text(String hint_text) {
        this.hint_text = hint_text;
        leditText.setHint(hint_text);
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Focus flags follow the enabled state, so a disabled field cannot take focus by touch. The
     * hint is not changed here.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
        leditText.setEnabled(isEnable);
        leditText.setFocusable(isEnable);
        leditText.setFocusableInTouchMode(isEnable);
    }

    public void setGravyRight(boolean right) {
        isRight = right;
    }

    /**
     * An empty string keeps the current color.
     */
    public void setTextColor(String textColor) {
        if(!"".equals(textColor)) {
            this.textColor = textColor;
            leditText.setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * Only hides; passing true leaves the line as it is.
     */
    public void showLine(boolean lineVisible) {
        if(!lineVisible) {
            line.setVisibility(GONE);
        }
    }

    String inputType = "";
    /**
     * Maps XML-style names to InputType flags. "numberDecimal|number" is treated like
     * "numberDecimal", and any other name leaves the input type unchanged.
     */
    public void setInputType(String inputType) {
        if(!TextUtils.isEmpty(inputType)) {
            if ("number".equals(inputType)) {
                leditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if ("numberDecimal".equals(inputType)) {
                leditText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else if("phone".equals(inputType)){
                leditText.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if("numberDecimal|number".equals(inputType)) {
                leditText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        }
    }

    /**
     * Clears the label's start margin. The cast needs the label's parent to be a LinearLayout.
     */
    public void setLabelStyle(){
        if (labelText!=null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelText.getLayoutParams();
            layoutParams.setMarginStart(dp2px(getContext(),0));
            labelText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Scales by screen density and truncates to int: 0 dp stays 0 px, and 25 dp at density 3.0
     * gives 75 px.
     */
    public static int dp2px(Context context, float dpValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
