/*
 * Loading overlay attached to an Activity's window. initLoadingView builds a LoadingCoverView that
 * fills the decor view, inflates the given layout into it and hides it. showLoading and
 * closeLoading then only toggle its visibility, and the pierce settings are passed on to the
 * cover. Every other method does nothing until initLoadingView has run with a non-null activity,
 * because coverView stays null until then.
 */
package lib.goaltall.core.widget.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 *
 * 基础的自定义loading
 *
 * 基于activity的loading
 */

public class LKBaseLoading implements InterLoading {
    /**
     * Layout resource inflated into the cover each time initLoadingView runs.
     */
    protected final int mContentLayoutId;//加载的子view的布局.

    protected LoadingCoverView coverView;//遮罩层.

    protected View itemView;//加载的子view.

    public LKBaseLoading(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    @Override
    public void showLoading() {
        if (coverView != null) {
            coverView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeLoading() {
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initLoadingView(Activity activity) {
        if (activity != null) {
            coverView = new LoadingCoverView(activity);
            // Inflated with a null root, so the layout params of the XML root are dropped and
            // replaced by the match-parent params below.
            itemView = LayoutInflater.from(activity).inflate(mContentLayoutId, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            coverView.addView(itemView, params);
            // Adding the cover to the decor view places it above the activity content. A second
            // init adds another cover, and only the newest one stays reachable through coverView.
            android.view.ViewGroup.LayoutParams coverParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) (activity.getWindow().getDecorView())).addView(coverView, coverParams);
            // Starts hidden, so initialising never shows the loading by itself.
            coverView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isShowing() {
        // Also false before init, when coverView is still null.
        return coverView != null && coverView.getVisibility() == View.VISIBLE;
    }


    @Override
    public void setCanPierce(boolean canPierce) {
        if (coverView != null) {
            coverView.setCanPierce(canPierce);
        }
    }

    @Override
    public void addPierceViews(View[] viewRes) {
        if (coverView != null) {
            coverView.addCanPierceViews(viewRes);
        }
    }
}
