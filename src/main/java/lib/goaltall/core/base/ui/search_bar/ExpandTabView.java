/*
 * Only sets horizontal orientation and adds no behaviour beyond LinearLayout; only the
 * XML-inflation constructor exists.
 */
package lib.goaltall.core.base.ui.search_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 列表页顶部的筛选栏，横向排放筛选项
 */
public class ExpandTabView extends LinearLayout {

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
