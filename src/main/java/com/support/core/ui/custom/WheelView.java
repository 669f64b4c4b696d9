/*
 * View subclass with only a constructor and no drawing code of its own. It also declares a
 * listener type that reports a selected index and its item.
 */
package com.support.core.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮选择器
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnWheelViewListener<T> {
        void onSelected(int selectedIndex, T item);
    }
}
