/*
 * Dialog built with a given theme; the constructor removes its title bar before any content is
 * set.
 */
package com.support.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * 无标题的自定义对话框基类
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
