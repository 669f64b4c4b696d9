// Stand-in for the SmartRefreshLayout library: the header shown while refreshing, a spinner and a
// line of text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {
    protected final ProgressBar progress;
    protected final TextView title;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        addView(progress, dp(20), dp(20));
        title = new TextView(context);
        title.setText("正在刷新...");
        title.setPadding(pad, 0, 0, 0);
        addView(title);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + .5f);
    }

    // Size of the spinner, in dp.
    public void setDrawableSize(int size) {
        progress.getLayoutParams().width = progress.getLayoutParams().height = dp(size);
        progress.requestLayout();
    }
}
