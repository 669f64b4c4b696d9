package com.velnovan.smart.hwdelivery.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh layout; header, footer and finishRefreshAndLoadMore come from the
 * library's MyRefreshLayout.
 */
public class MyRefreshLayout extends lib.goaltall.core.widget.MyRefreshLayout {

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
