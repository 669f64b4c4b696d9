package com.velnovan.smart.hwdelivery.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * 多图选择: an ImagePickerView inside a dialog. The dialog's context is not the activity, so the
 * activity that receives the picker result is set with setActivity; chosen images can be added
 * and removed.
 */
public class MutipleChooseView extends ImagePickerView {

    public MutipleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPathList(ArrayList<String> list) {
        setPathList(list, true, true);
    }
}
