/*
 * Reads the screen width in pixels and converts dp to pixels, both through the application context
 * from BaseApplication, so neither method needs an Activity.
 */
package lib.goaltall.core.utils;

import com.support.core.base.common.BaseApplication;

/**
 * 屏幕尺寸
 */
public class LKScreenUtil {

    public static int getScreenWidth() {
        return BaseApplication.getBseContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(int dp) {
        return DensityUtils.dp2px(BaseApplication.getBseContext(), dp);
    }
}
