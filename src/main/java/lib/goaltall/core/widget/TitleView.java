/*
 * Title bar inflated from layout_title_view. Its back button finishes the hosting Activity, the
 * middle text is set through setTitle, and the right-hand button becomes visible only once
 * addRightListener gives it a listener.
 */
package lib.goaltall.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.goaltall.core.R;

/**
 * 标题栏：左侧返回关闭当前页面，中间标题，右侧按钮在设置监听后显示
 */
public class TitleView extends LinearLayout {

    private TextView tvTitle, tvRight;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Minimum height of 48dp, converted to pixels.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        View.inflate(context, R.layout.layout_title_view, this);
        findViewById(R.id.tv_title_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the view's context is itself an Activity; under any other
                // context the back button does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title_text);
        tvRight = (TextView) findViewById(R.id.tv_title_right);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void addRightListener(OnClickListener listener) {
        // Each call shows the button and replaces any earlier listener.
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
    }
}
