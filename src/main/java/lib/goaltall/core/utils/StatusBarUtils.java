/*
 * Switches status bar text between dark and light by setting or clearing the system
 * light-status-bar flag, which exists from API 23. The one-argument method checks for support and
 * returns a type. Passing that type to the two-argument methods later makes them act only when the
 * flag is supported.
 */
package lib.goaltall.core.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色：6.0 起用系统的浅色状态栏标志（深色文字）
 */
public class StatusBarUtils {

    /*** 不支持*/
    public static final int TYPE_NONE = 0;
    /*** 系统浅色状态栏标志*/
    public static final int TYPE_SYSTEM = 3;

    /**
     * 设为深色文字，返回支持的方式，供后面两个方法使用
     */
    public static int statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Applies dark text right away as part of the check.
            statusBarLightMode(activity, TYPE_SYSTEM);
            return TYPE_SYSTEM;
        }
        return TYPE_NONE;
    }

    /**
     * 深色文字
     */
    public static void statusBarLightMode(Activity activity, int type) {
        if (type == TYPE_SYSTEM) {
            View decor = activity.getWindow().getDecorView();
            // OR sets only this flag and keeps the other system UI bits already on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 浅色文字
     */
    public static void statusBarDarkMode(Activity activity, int type) {
        if (type == TYPE_SYSTEM) {
            View decor = activity.getWindow().getDecorView();
            // AND with the inverted flag clears only this bit; any type other than TYPE_SYSTEM
            // leaves the window untouched.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
