/*
 * Shows a dropdown popup of text rows below an anchor view. The container layout is inflated once
 * in the constructor, and setData replaces its rows. A row click passes "1" and the row index to
 * the callback set through setI, but does not close the popup; the caller closes it with cencel.
 */
package com.support.core.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.db.entrty.PopObj;

import java.util.List;

import lib.goaltall.core.R;

/**
 * 下拉列表弹窗，点击某项回调 ("1", 位置)
 */
public class PopListWindow {

    Context context;
    PopupWindow popupWindow;
    LinearLayout lay;
    LibBaseCallback call;

    public PopListWindow(Context context) {
        this.context = context;
        lay = (LinearLayout) View.inflate(context, R.layout.pop_list_window, null);
        // The last argument makes the popup focusable, so it takes key input such as back.
        popupWindow = new PopupWindow(lay, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touch enabled, a tap outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setData(List<PopObj> li) {
        lay.removeAllViews();
        for (int i = 0; i < li.size(); i++) {
            // A copy of the loop index for the click listener to capture, e.g. the third row
            // reports 2.
            final int pos = i;
            // The item layout's root must be a TextView, or this cast fails.
            TextView text = (TextView) View.inflate(context, R.layout.item_pop_list, null);
            text.setText(li.get(i).getName());
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (call != null) {
                        call.callback("1", pos);
                    }
                }
            });
            lay.addView(text);
        }
    }

    public void setI(LibBaseCallback call) {
        this.call = call;
    }

    public void show(View view) {
        popupWindow.showAsDropDown(view);
    }

    public void cencel() {
        popupWindow.dismiss();
    }
}
