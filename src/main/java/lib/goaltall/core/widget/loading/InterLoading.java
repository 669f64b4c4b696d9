package lib.goaltall.core.widget.loading;

import android.app.Activity;
import android.view.View;

/**
 *
 * 自定义通用的loading.
 *
 */

public interface InterLoading {
    /**
     * 显示Loading
     */
    void showLoading();

    /**
     * 关闭loading
     */
    void closeLoading();

    /**
     * 初始化loading
     *
     * @param activity .
     */
    void initLoadingView(Activity activity);

    /**
     * 是否显示中
     *
     * @return .
     */
    boolean isShowing();

    /**
     * 设置可以点击在loading标准view之下的其他View.
     *
     * @param canPierce .
     */
    void setCanPierce(boolean canPierce);

    /**
     * 添加可以点穿的View.
     *
     * @param views 能穿透的view.
     */
    void addPierceViews(View... views);
}
