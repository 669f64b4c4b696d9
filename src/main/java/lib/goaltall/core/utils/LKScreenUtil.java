package lib.goaltall.core.utils;

import android.util.DisplayMetrics;

import com.support.core.base.common.BaseApplication;

/**
 * 屏幕尺寸
 */
public class LKScreenUtil {

    private static DisplayMetrics metrics() {
        return BaseApplication.getBseContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int dp2px(int dp) {
        return (int) (dp * metrics().density + 0.5f);
    }
}
