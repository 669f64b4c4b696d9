package com.velnovan.smart.hwdelivery.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.R;

/**
 * 标题栏: back button (finishes the activity), centred title and right-hand texts/images added by
 * the screen. Built in code.
 */
public class TitleView extends FrameLayout {

    private TextView tvTitle;
    private LinearLayout llRight;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        ImageView ivBack = new ImageView(context);
        ivBack.setImageResource(R.drawable.abc_ic_ab_back_material);
        ivBack.setColorFilter(Color.parseColor("#333333"));
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(ivBack, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (attrs != null) {
            tvTitle.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }

        llRight = new LinearLayout(context);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        addView(llRight, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void addRightText(String text, OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setOnClickListener(listener);
        llRight.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addRightImg(int resId, OnClickListener listener) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(resId);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setPadding(dp(12), dp(12), dp(12), dp(12));
        iv.setOnClickListener(listener);
        llRight.addView(iv, new LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
