/*
 * Builds a labelled selection row: a label, a non-editable text field showing the chosen value, a
 * divider line and a list dialog opened by tapping the row. Only the two-argument constructor
 * reads the label, enable flag, hint and line flag from XML. initView then sets the hint, gives
 * the dialog the label as its title and wires the click. Callers fill the public dialog and read
 * or write the displayed value through setText and getText.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

/**
 * LableSelect<br>
 * 功能:自定义基础控件<br>
 * <p>
 * <p>
 * 参数： <br>
 * isEnable：设置是否可用 <br>
 * lable：设置左边标识 <br>
 * <p>
 * <p>
 */
public class LableSelect extends RelativeLayout {
    private String lable_text;
    boolean isEnable=true;
    TextView leditText;
    /**
     * Created in initView with the label as its title; callers configure it through this public
     * field.
     */
    public DialogListItem dialog;
    boolean showLine=true;
    private String hint_text;

    public LableSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray obtainStyledAttributes = null;
        try {
            obtainStyledAttributes = context.obtainStyledAttributes(
                    attrs, R.styleable.LableSelect);
            lable_text = obtainStyledAttributes.getString(R.styleable.LableSelect_lable_text);
            isEnable = obtainStyledAttributes.getBoolean(R.styleable.LableSelect_enable, true);
            hint_text = obtainStyledAttributes.getString(R.styleable.LableSelect_hint_text);
            showLine = obtainStyledAttributes.getBoolean(R.styleable.LableSelect_showLine, true);

        } finally {
            if (obtainStyledAttributes != null)
                obtainStyledAttributes.recycle();

        }
        initView();
    }
    public LableSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LableSelect(Context context, AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public LableSelect(Context context) {
        super(context);
        initView();
    }

    private void initView() {

        View local = View.inflate(getContext(), R.layout.lable_select, this);
        TextView labelText = (TextView) local.findViewById(R.id.l_text);
        leditText = (TextView) local.findViewById(R.id.l_editText);
        View line =local.findViewById(R.id.l_line);
        if (!TextUtils.isEmpty(lable_text)){
            labelText.setText(lable_text);
        }
        // When disabled, the hint falls back to a fixed placeholder instead of the select prompt,
        // and the listener below ignores taps.
        leditText.setEnabled(isEnable);
        if(isEnable){
            if (TextUtils.isEmpty(hint_text)) {
                // The default hint is a fixed prefix plus the label, with an empty suffix when no
                // label was given.
                hint_text="请选择"+ (lable_text == null ? "" : lable_text);
            }
            leditText.setHint(hint_text);
        }else{
            if (TextUtils.isEmpty(hint_text)) {
                hint_text="暂无";
            }
            leditText.setHint(hint_text);
        }
        dialog=new DialogListItem<>(getContext());
        dialog.setTitleText(lable_text);
        // The inflated root is this control, so the whole row is the tap target. isEnable is read
        // at tap time, but only XML sets it.
        local.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnable) {
                    dialog.show();
                }
            }
        });
        if(!showLine){
            line.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        leditText.setText(text);
    }
    public String getText() {
        return leditText.getText().toString();
    }
}
