/*
 * Builds a labelled rating row by inflating a layout into this RelativeLayout and keeping
 * references to its label, rating bar and divider line. The two-argument constructor reads the
 * label text, enable flag and line flag from XML before initView applies them. The other
 * constructors read no attributes, so those fields keep their defaults: enabled, line shown and no
 * label. After construction, the setters change the label, editable state, line and rating
 * directly on the child views.
 */
package lib.goaltall.core.base.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

/**
 * LableRatingBar<br>
 * 功能:自定义基础控件<br>
 * <p>
 * <p>
 * 参数： <br>
 * isEnable：设置是否可用 <br>
 * lable：设置左边标识 <br>
 * <p>
 * <p>
 */
public class LableRatingBar extends RelativeLayout {
    /**
     * Label from XML; it stays null when the attribute is absent, and then the layout's own label
     * text remains.
     */
    private String lable_text;
    boolean isEnable=true;
    public RatingBar item_ratingBar;
    boolean showLine=true;
    TextView labelText;
    View line;

    /**
     * Used when the view is inflated from XML. The attributes are read first because initView
     * applies lable_text, showLine and enable.
     */
    public LableRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray obtainStyledAttributes = null;
        try {
            obtainStyledAttributes = getContext().obtainStyledAttributes(
                    attrs, R.styleable.LableRatingBar);
            lable_text = obtainStyledAttributes.getString(R.styleable.LableRatingBar_lable_text);
            isEnable = obtainStyledAttributes.getBoolean(R.styleable.LableRatingBar_enable, true);
            showLine = obtainStyledAttributes.getBoolean(R.styleable.LableRatingBar_showLine, true);

        } finally {
            if (obtainStyledAttributes != null)
                obtainStyledAttributes.recycle();

        }
        initView();
    }
    public LableRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LableRatingBar(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public LableRatingBar(Context context) {
        super(context);
        initView();
    }

    private void initView() {

        // Inflating with this as the root returns this control, so the lookups below search its
        // own children.
        View local = View.inflate(getContext(), R.layout.lable_ratingbar, this);
        labelText = (TextView) local.findViewById(R.id.l_text);
        item_ratingBar = (RatingBar) local.findViewById(R.id.item_ratingBar);
        line = local.findViewById(R.id.l_line);
        if (!TextUtils.isEmpty(lable_text)){
            labelText.setText(lable_text);
        }
        if(!showLine){
            line.setVisibility(View.GONE);
        }
        if(!isEnable){
            // A disabled control becomes an indicator: it still shows the rating but ignores
            // touch.
            item_ratingBar.setIsIndicator(true);
        }
    }

    public void setLable_text(String lable_text) {
        this.lable_text = lable_text;
        labelText.setText(lable_text);
    }

    public void setEnable(boolean isEnable) {
        item_ratingBar.setIsIndicator(!isEnable);
    }

    /**
     * This only hides the line; passing true does not bring a hidden line back.
     */
    public void showLine(boolean isShowLine) {
        if(!isShowLine){
            line.setVisibility(View.GONE);
        }
    }
    /**
     * Parses the rating from text, so "3.5" sets three and a half stars. Text that fails to parse,
     * or null, is ignored and the previous rating stays.
     */
    public void setStart(String start){
        try {
            float starts=Float.parseFloat(start);
            item_ratingBar.setRating(starts);
        }catch (Exception e){

        }

    }
}
