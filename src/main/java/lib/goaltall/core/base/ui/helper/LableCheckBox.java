/*
 * Builds a clickable row holding a CheckBox, a value text, a name text and a divider line, with
 * the checked state kept in the checked field. A click on the root layout flips that field and
 * copies it into the CheckBox. It also colors the value text blue when checked and gray when not;
 * setChecked applies the same rule from code. XML attributes can set the checkbox text, hide the
 * line, preset the state and move the text to the left of the box.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

public class LableCheckBox extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout root;
    TextView lName, ltextView;
    CheckBox checkbox;
    View l_line;
    boolean showLine = true;
    /**
     * The default true holds only for constructors that skip attributes; the two-argument
     * constructor reads this value with a default of false, so an XML row without the attribute
     * starts unchecked.
     */
    boolean checked = true;
    boolean left_right = false;
    private String lable_text;

    public LableCheckBox(Context context) {
        super(context);
        initView();
    }

    public LableCheckBox(Context context, AttributeSet attrs) {
        // Only this constructor reads attributes; the other constructors inflate with field
        // defaults.
        super(context, attrs);
        TypedArray ta = null;
        try {
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.LableCheckBox);
            this.lable_text = ta.getString(R.styleable.LableCheckBox_lable_text);
            this.showLine = ta.getBoolean(R.styleable.LableCheckBox_showLine, true);
            this.checked = ta.getBoolean(R.styleable.LableCheckBox_checked, false);
            this.left_right = ta.getBoolean(R.styleable.LableCheckBox_left_right, false);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        initView();
    }

    public LableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LableCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Runs after any attribute fields are set, so text, line, layout and state here reflect the
     * XML values.
     */
    private void initView() {
        View v = View.inflate(getContext(), R.layout.lable_checkbox, this);
        root = (RelativeLayout) v.findViewById(R.id.root);
        ltextView = (TextView) v.findViewById(R.id.l_val);
        checkbox = (CheckBox) v.findViewById(R.id.l_check);
        lName = (TextView) v.findViewById(R.id.l_name);
        l_line = v.findViewById(R.id.l_line);
        // The label text goes onto the CheckBox first, so that setTextLeftToRightCheckbox can then
        // move it into ltextView.
        if (!TextUtils.isEmpty(lable_text)) {
            checkbox.setText(lable_text);
        }
        if (!showLine) {
            l_line.setVisibility(GONE);
        }
        if (left_right) {
            setTextLeftToRightCheckbox();
        }

        if (checked) {
            ltextView.setTextColor(getResources().getColor(R.color.new_blue));
        }else{
            ltextView.setTextColor(getResources().getColor(R.color.font_gray));
        }
        checkbox.setChecked(checked);
        // Clicks are listened for on root, and onClick reacts only when the clicked view has the
        // root id.
        root.setOnClickListener(this);
    }

    public void setText(String lable_text) {
        // Sets the value text beside the box, not the CheckBox's own text.
        ltextView.setText(lable_text);
    }

    public void setLable(String lable) {
        lName.setText(lable);
    }

    public boolean isChecked() {
        // Returns the field kept by setChecked and root clicks rather than reading the CheckBox.
        return checked;
    }

    public void setChecked(boolean checked) {
        // This updates the box and recolors the text to match the state.
        this.checked = checked;
        checkbox.setChecked(checked);
        if (checked) {
            ltextView.setTextColor(getResources().getColor(R.color.new_blue));
        }else{
            ltextView.setTextColor(getResources().getColor(R.color.font_gray));
        }

    }

    public CheckBox getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(CheckBox checkbox) {
        this.checkbox = checkbox;
    }

    public void setLineShow(boolean b) {
        // false hides the line with GONE, and true shows it again.
        if (!b) {
            l_line.setVisibility(GONE);
        } else {
            l_line.setVisibility(VISIBLE);
        }
    }

    public void setCheckVisable(int visible) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        checkbox.setVisibility(visible);
    }

    //设置左文字，右选框
    public void setTextLeftToRightCheckbox() {
        //父布局添加方向属性
        RelativeLayout.LayoutParams cblp = (RelativeLayout.LayoutParams) checkbox.getLayoutParams();
        // The box is pinned to the right edge and the value text moved from the right edge to the
        // left; the name text is hidden.
        cblp.addRule(ALIGN_PARENT_RIGHT);
        checkbox.setLayoutParams(cblp);
        checkbox.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);//文字靠左对齐
        //父布局方向属性
        RelativeLayout.LayoutParams tvlp = (RelativeLayout.LayoutParams) ltextView.getLayoutParams();
        tvlp.removeRule(ALIGN_PARENT_RIGHT);
        tvlp.addRule(ALIGN_PARENT_LEFT);
        ltextView.setLayoutParams(tvlp);
        lName.setVisibility(GONE);
        ltextView.setVisibility(VISIBLE);
        // The CheckBox text is copied into ltextView and then cleared, so a second call copies an
        // empty string and blanks ltextView.
        ltextView.setText(checkbox.getText().toString());
        // This padding is 10 raw pixels, not dp.
        ltextView.setPadding(10,0,0,0);
        checkbox.setText("");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.root) {
            // XOR with true flips the state, so true becomes false and false becomes true.
            checked ^= true;
            checkbox.setChecked(checked);

            if (checked) {
                ltextView.setTextColor(getResources().getColor(R.color.new_blue));
            }else{
                ltextView.setTextColor(getResources().getColor(R.color.font_gray));
            }
        }
    }
}
