/*
 * Text view that always reports itself as focused, so a marquee ellipsize keeps scrolling its text
 * even when the view does not hold real focus.
 */
package lib.goaltall.core.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 走马灯TextView
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 始终视为获得焦点，使TextView中的文字滚动
     * @return
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
