/*
 * Builds PopupWindow instances around an inflated layout or a ready view. They are sized to fill
 * the parent or wrap their content, with a background that matches the size mode. The windows are
 * focusable, outside touch is turned off, and they dismiss themselves on a click of the content
 * view unless the four-argument overload is told not to. Callers get the window unshown and
 * display it themselves. The layout-id overload inflates the layout and then delegates, so it
 * always dismisses on click.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出框帮助类
 */
public class PopUtils {
    /**
     * 获取弹出框
     *
     * @param context  上下文
     * @param layoutId 弹出框布局文件id
     * @return PopupWindows
     */
    public static PopupWindow getPopupWindow(Context context, int layoutId, boolean isfullscreen) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent leaves the layout root's layout_ attributes unapplied, so
        // the window's own width and height below decide the size.
        View view = inflater.inflate(layoutId, null);
        return getPopupWindow(context, view, isfullscreen);
    }

    public static PopupWindow getPopupWindow(Context context, View view, boolean isfullscreen) {

        final PopupWindow window = new PopupWindow(context);
        window.setContentView(view);
        ColorDrawable color;
        // Full-screen windows get a half-transparent black backdrop over what lies behind them;
        // wrapped windows get opaque white.
        if (isfullscreen) {
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            color = new ColorDrawable(Color.parseColor("#80000000"));
        } else {
            window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            color = new ColorDrawable(Color.parseColor("#ffffffff"));
        }
        // 设置弹出窗体可获取焦点
        window.setFocusable(true);
        // 设置弹出窗体的背景
        window.setBackgroundDrawable(color);
        //设置popwindow外部是否可点击
        window.setOutsideTouchable(false);
        // 点击弹出框内容时关闭
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is final so the anonymous listener can capture it. A click anywhere
                // on the content view, not just on a close button, dismisses it.
                window.dismiss();
            }
        });
        return window;
    }

    /**
     * Same setup as the three-argument overload, but clicking the content closes the window only
     * when cancelPopup is true; otherwise the caller has to dismiss it.
     */
    public static PopupWindow getPopupWindow(Context context, View view, boolean isfullscreen,boolean cancelPopup) {

        final PopupWindow window = new PopupWindow(context);
        window.setContentView(view);
        ColorDrawable color;
        if (isfullscreen) {
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            color = new ColorDrawable(Color.parseColor("#80000000"));
        } else {
            window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            color = new ColorDrawable(Color.parseColor("#ffffffff"));
        }
        // 设置弹出窗体可获取焦点
        window.setFocusable(true);
        // 设置弹出窗体的背景
        window.setBackgroundDrawable(color);
        //设置popwindow外部是否可点击
        window.setOutsideTouchable(false);
        // 点击弹出框内容时关闭
        if (cancelPopup) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
        }
        return window;
    }

}
