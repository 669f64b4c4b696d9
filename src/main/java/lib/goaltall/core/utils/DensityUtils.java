/*
 * Multiplies dp by the density and adds 0.5 to round: 10 dp at density 1.5 gives 15 px.
 */
package lib.goaltall.core.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
