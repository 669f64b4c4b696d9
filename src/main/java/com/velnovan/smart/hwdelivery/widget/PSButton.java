package com.velnovan.smart.hwdelivery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Submit button of the login and password screens; inflated from layouts.
 */
public class PSButton extends Button {

    public PSButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
