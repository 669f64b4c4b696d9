package lib.goaltall.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        TextView tvBack = item(context, "返回");
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        tvTitle = item(context, "");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(17);
        tvRight = item(context, "确定");
        tvRight.setVisibility(INVISIBLE);
        addView(tvBack);
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvRight);
    }

    private TextView item(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void addRightListener(OnClickListener listener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
    }
}
