/*
 * Builds a labelled read-only text row: a label on the left, a value text, an optional right arrow
 * and a divider line. The two-argument constructor reads the label, hint, line flag, bold flag,
 * value text size and value colour from XML. initView then applies them to the inflated children,
 * while the other constructors apply only defaults. Setters afterwards change the value, hint,
 * label, line, colour, arrow and alignment directly.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

/**
 * LableTextView<br>
 * 功能:自定义基础控件<br>
 * <p>
 * <p>
 * 参数： <br>
 * lable 左侧取值 <br>
 * <p>
 * <p>
 */
public class LableTextView extends RelativeLayout {
    private String lable_text;//左侧取值
    boolean showLine=true;//是否显示底部线条
    TextView labelText;//文本控件
    public TextView ltextView;
    View line;

    boolean lable_blackBold=false; //左侧标题是否加粗
    private String textColor;
    private String hint_text;
    /**
     * Value text size in scaled pixels; it is 12 unless the textSizes attribute overrides it.
     */
    float textSize=12;
    private ImageView arr_right;

    public LableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray obtainStyledAttributes = null;
        try {
            obtainStyledAttributes = getContext().obtainStyledAttributes(
                    attrs, R.styleable.LableTextView);
            lable_text = obtainStyledAttributes.getString(R.styleable.LableTextView_lable_text);
            hint_text = obtainStyledAttributes.getString(R.styleable.LableTextView_hint_text);
            showLine = obtainStyledAttributes.getBoolean(R.styleable.LableTextView_showLine, true);
            lable_blackBold = obtainStyledAttributes.getBoolean(R.styleable.LableTextView_lable_blackBold, false);
            textSize=obtainStyledAttributes.getFloat(R.styleable.LableTextView_textSizes,12);
            // A colour string such as "#333333", parsed with Color.parseColor. An unrecognised
            // string makes that parse throw IllegalArgumentException during construction.
            textColor=obtainStyledAttributes.getString(R.styleable.LableTextView_textColor);
        } finally {
            if (obtainStyledAttributes != null)
                obtainStyledAttributes.recycle();
        }
        initView();
    }

    public LableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    public LableTextView(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public LableTextView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View local = View.inflate(getContext(), R.layout.lable_textview, this);
        labelText = (TextView) local.findViewById(R.id.l_text);
        ltextView = (TextView) local.findViewById(R.id.l_val);
        line =local.findViewById(R.id.l_line);
        arr_right=(ImageView)local.findViewById(R.id.arr_right);
        if (!TextUtils.isEmpty(lable_text)){
            labelText.setText(lable_text);
        }
        if(!showLine){
            line.setVisibility(View.GONE);
        }
        if(lable_blackBold){
            // Fake bold thickens the label's paint stroke without needing a bold typeface.
            labelText.getPaint().setFakeBoldText(true);
        }
        // The concatenation is never empty, so the size is always applied, and it is 12 when XML
        // does not set it.
        if (!TextUtils.isEmpty("" + textSize)){
            ltextView.setTextSize(textSize);
        }
        if(!TextUtils.isEmpty(textColor)){
            ltextView.setTextColor(Color.parseColor(textColor));
        }
    }

    public void setText(String lable) {
        ltextView.setText(lable);
    }
    public void setHint_text(String lable) {
        ltextView.setHint(lable);
    }
    public void setLable(String lable) {
        labelText.setText(lable);
    }
    /**
     * 是否显示底部线条
     * @param flag
     */
    public void setLineShow(boolean flag) {
        // Unlike the one-way flag from XML, this can both hide the line and restore it.
        if(!flag){
        line.setVisibility(View.GONE);}else {
            line.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Only the empty string is skipped; null or an unparseable value reaches Color.parseColor and
     * throws.
     */
    public void setTextColor(String color){
        if(!"".equals(color)) {
            this.textColor=color;
            ltextView.setTextColor(Color.parseColor(color));
        }
    }

    public String getText() {
        return ltextView.getText().toString();
    }

    /**
     * This only shows the arrow; nothing here hides it again.
     */
    public void setRightImageVieisble() {
        if(arr_right!=null){
            arr_right.setVisibility(View.VISIBLE);
        }
    }

    public void setGravityLeft() {
        // The cast requires the value view's parent in the layout to be a LinearLayout. The params
        // are set back unchanged, and only the gravity changes.
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)ltextView.getLayoutParams();

        ltextView.setLayoutParams(lp);
        ltextView.setGravity(Gravity.LEFT);
    }
}
