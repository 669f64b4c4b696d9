/*
 * Builds a white title bar at least 48dp tall by inflating title_view into itself. The back icon
 * finishes the hosting activity, and the title comes from android:text in the layout XML or from
 * setTitle. Screens add clickable texts or icons to the right-hand container, which shows them in
 * the order they were added.
 */
package com.velnovan.smart.hwdelivery.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.R;

/**
 * 标题栏: back button (finishes the activity), centred title and right-hand texts/images added by
 * the screen.
 */
public class TitleView extends FrameLayout {

    private TextView tvTitle;
    private LinearLayout llRight;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        LayoutInflater.from(context).inflate(R.layout.title_view, this);
        // The context is checked at click time; when it is not an Activity the back icon does
        // nothing.
        findViewById(R.id.iv_title_back).setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        tvTitle = findViewById(R.id.tv_title_name);
        if (attrs != null) {
            // Reads the raw attribute string; when android:text is absent the value is null and
            // the title stays empty.
            tvTitle.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
        llRight = findViewById(R.id.ll_title_right);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void addRightText(String text, OnClickListener listener) {
        // Inflating against llRight without attaching gives the child layout params for that
        // container; addView then puts it after the earlier items.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.title_view_right_text, llRight, false);
        tv.setText(text);
        tv.setOnClickListener(listener);
        llRight.addView(tv);
    }

    public void addRightImg(int resId, OnClickListener listener) {
        ImageView iv = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.title_view_right_img, llRight, false);
        iv.setImageResource(resId);
        iv.setOnClickListener(listener);
        llRight.addView(iv);
    }

    private int dp(int dp) {
        // Converts by screen density and truncates, for example 48dp at density 2.625 is 126
        // pixels.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
