/*
 * Labeled input row that shows either an editable field or, in detail mode, a read-only text in
 * its place. The constructors inflate the row. When XML attributes are given, they then apply the
 * label text, colors, hint, bold typeface and the starting mode. setIsDetial switches modes later,
 * the setters ignore empty input, and getRightText reads the trimmed field text.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

/**
 * 输入框view
 */

public class NumericEditView extends LinearLayout {
    private Context mContext;
    private TextView tv_let_lable, tv_let_detial;
    private ContainsEmojiEditText et_let_edit;
    private String title;


    public NumericEditView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public NumericEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initAttr(attrs, 0);
    }

    public NumericEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // As in the date-time row, inflating with a null parent drops the root's layout params
        // before addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_number_edit_text, null);
        tv_let_lable = view.findViewById(R.id.tv_let_lable);
        tv_let_detial = view.findViewById(R.id.tv_let_detial);
        et_let_edit = view.findViewById(R.id.et_let_edit);
        addView(view);
    }

    /**
     * 初始化自定义属性
     *
     * @param attrs
     * @param defStyleAttr
     */

    private void initAttr(AttributeSet attrs, int defStyleAttr) {
        // Reads the same LableTexStudent attribute set as the date-time row, plus hint_text_s for
        // the field hint.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.LableTexStudent, defStyleAttr, 0);

        title = ta.getString(R.styleable.LableTexStudent_labe_text);
        String hint = ta.getString(R.styleable.LableTexStudent_hint_text_s);
        int lable_color = ta.getColor(R.styleable.LableTexStudent_lable_text_color, ContextCompat.getColor(mContext, R.color.color_666666));
        int text_color = ta.getColor(R.styleable.LableTexStudent_text_color, ContextCompat.getColor(mContext, R.color.color_333333));
        String typeface_s = ta.getString(R.styleable.LableTexStudent_typeface);
        boolean isDetial = ta.getBoolean(R.styleable.LableTexStudent_is_detial, false);
        if (tv_let_lable != null) {
            tv_let_lable.setTextColor(lable_color);
            if (TextUtils.equals("bold", typeface_s)) {
                tv_let_lable.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        if (et_let_edit != null) {
            et_let_edit.setTextColor(text_color);
        }
        if (tv_let_lable != null && !TextUtils.isEmpty(title)) {
            tv_let_lable.setText(title);
        }
        if (et_let_edit != null && !TextUtils.isEmpty(hint)) {
            et_let_edit.setHint(hint);
        }
        if (et_let_edit != null && !TextUtils.isEmpty(hint)) {
            et_let_edit.setHint(hint);
        }
        // is_detial defaults to false, so without it the editable field is shown and the detail
        // text is hidden.
        if (isDetial) {
            et_let_edit.setVisibility(GONE);
            tv_let_detial.setVisibility(VISIBLE);
        } else {
            et_let_edit.setVisibility(VISIBLE);
            tv_let_detial.setVisibility(GONE);
        }
        ta.recycle();
    }

    /**
     * 设置是否为详情
     *
     * @param isDetial
     */
    public void setIsDetial(boolean isDetial) {
        // Does nothing unless both views were inflated.
        if (et_let_edit == null || tv_let_detial == null) {
            return;
        }
        if (isDetial) {
            et_let_edit.setVisibility(GONE);
            tv_let_detial.setVisibility(VISIBLE);
        } else {
            et_let_edit.setVisibility(VISIBLE);
            tv_let_detial.setVisibility(GONE);
        }
    }

    /**
     * 设置EditText输入法
     *
     * @param inputType
     */
    public void setInputType(int inputType) {
        if (et_let_edit != null) {
            // Takes an android.text.InputType value, for example a number type to bring up a
            // numeric keyboard.
            et_let_edit.setInputType(inputType);
        }
    }

    /**
     * 设置左边文本
     *
     * @param myleft
     */
    public void setLeftText(String myleft) {
        if (tv_let_lable != null) {

            // Null or empty input leaves the current label unchanged.
            if (!TextUtils.isEmpty(myleft)) {
                tv_let_lable.setText(myleft);
            }
        }
    }

    /**
     * 设置右边详情文本
     *
     * @param myright
     */
    public void setRightText(String myright) {
        if (tv_let_detial != null) {

            if (!TextUtils.isEmpty(myright)) {
                tv_let_detial.setText(myright);
            }
        }
    }

    /**
     * Fills the editable field, while setRightText fills the detail text; empty input is ignored
     * here too.
     */
    public void setRightEdtText(String myright) {
        if (et_let_edit != null) {

            if (!TextUtils.isEmpty(myright)) {
                et_let_edit.setText(myright);
            }
        }
    }

    /**
     * 获取输入框文本
     *
     * @return
     */
    public String getRightText() {
        if (tv_let_detial == null) {
            return "";
        }
        // Returns the field text with surrounding whitespace trimmed, even while detail mode hides
        // the field.
        return et_let_edit.getText().toString().trim();
    }
}
