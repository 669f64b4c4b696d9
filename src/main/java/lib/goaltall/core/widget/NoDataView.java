/*
 * Placeholder view that inflates the no-data layout into itself from every constructor and has no
 * further behaviour.
 */
package lib.goaltall.core.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import lib.goaltall.core.R;

public class NoDataView extends LinearLayout {
    private Context mContext;

    public NoDataView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public NoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public NoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as parent with attachToRoot false keeps the layout root's own layout
        // params, and addView then attaches it exactly once.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_no_data, this, false);
        addView(view);
    }
}
