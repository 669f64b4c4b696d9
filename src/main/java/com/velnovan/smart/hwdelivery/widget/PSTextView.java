package com.velnovan.smart.hwdelivery.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's button-style text; the rounded background setters come from the library's PSTextView.
 */
public class PSTextView extends lib.goaltall.core.widget.PSTextView {

    public PSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
