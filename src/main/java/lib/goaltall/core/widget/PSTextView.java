/*
 * TextView whose rounded background is made lazily. The first call to either setter replaces the
 * layout background with one shared GradientDrawable, and later calls change its border and fill.
 */
package lib.goaltall.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 圆角按钮样式的 TextView，可设边框色和底色；没设过时沿用布局里的背景
 */
public class PSTextView extends AppCompatTextView {

    private GradientDrawable drawable;

    public PSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private GradientDrawable getPsDrawable() {
        if (drawable == null) {
            drawable = new GradientDrawable();
            // Corner radius of 4dp, converted to pixels.
            drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(drawable);
        }
        return drawable;
    }

    public void setPsBorderColor(int color) {
        // Stroke width is the density truncated, at least 1px: density 1.5 gives 1px and density 3
        // gives 3px.
        getPsDrawable().setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
    }

    public void setPsBtnBackgroundColor(int color) {
        getPsDrawable().setColor(color);
    }
}
