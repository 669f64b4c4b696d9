/*
 * Full-window RelativeLayout overlay that swallows touches unless piercing is enabled or a gesture
 * starts inside a registered pierce area. addCanPierceViews records the on-screen rectangles of
 * views 200 ms later. dispatchTouchEvent checks each ACTION_DOWN's raw coordinates against those
 * rectangles, and that first check decides whether the rest of the gesture goes through normal
 * dispatch or is consumed.
 */
package lib.goaltall.core.widget.loading;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * loading的遮罩层.
 *
 */

public class LoadingCoverView extends RelativeLayout {

    /**
     * Global visible rectangles of the pierce views. The list only grows until
     * clearAllPierceViews, and an entry is not updated if its view later moves.
     */
    private ArrayList<Rect> mPierceLocations = new ArrayList<>();

    /**
     * When true, every event takes normal dispatch and the pierce areas are ignored.
     */
    private boolean mCanPierce = false;

    /**
     * Set by a down inside a pierce area and cleared on UP or CANCEL, so it carries that first
     * decision across the whole gesture.
     */
    private boolean isDownInPierce = false;//第一次触发的时候是否是在"点穿"的范围内.

    public LoadingCoverView(Context context) {
        super(context);
        init();
    }

    public LoadingCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * init.
     */
    private void init() {
        // setBackground exists only from API 16; both branches remove any background so the cover
        // itself draws nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground((Drawable) null);
        } else {
            setBackgroundDrawable((Drawable) null);
        }
    }

    /**
     * 设置可以点穿.
     *
     * @param canPierce .
     */
    public void setCanPierce(boolean canPierce) {
        mCanPierce = canPierce;
    }

    /**
     * 清除所有穿透的区域.
     */
    public void clearAllPierceViews() {
        mPierceLocations.clear();
    }

    /**
     * 添加点穿的View.
     *
     * @param views
     */
    public void addCanPierceViews(final View[] views) {
        if (null != views) {
            // The delay lets the views get laid out first. Views that are hidden, detached or
            // fully off screen when it runs are skipped and never retried.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (View view : views) {
                        final Rect viewLocation = getViewLocation(view);
                        if (viewLocation != null) {
                            mPierceLocations.add(viewLocation);
                        }
                    }
                }
            }, 200L);
        }
    }

    /**
     * 获取view的精确的rect.
     *
     * @param view .
     * @return .
     */
    private Rect getViewLocation(View view) {
        if (view == null) {
            return null;
        }
        if (view.getVisibility() != VISIBLE) {
            return null;//view被隐藏.
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // isAttachedToWindow exists only from API 19, so older versions skip this check.
            if (!view.isAttachedToWindow()) {
                return null;//view不在window中.
            }
        }
        final Rect globalVisibleRect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible.
        if (view.getGlobalVisibleRect(globalVisibleRect)) {
            return globalVisibleRect;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCanPierce) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//第一次进入.
            // Example: a down at (50, 120) pierces a rectangle spanning (0,100) to (200,160).
            if (isInPierceLocation(ev.getRawX(), ev.getRawY())) {
                isDownInPierce = true;
                // Normal ViewGroup dispatch returns false unless the cover's own children handle
                // the event, which lets the parent offer it to views underneath.
                return super.dispatchTouchEvent(ev);
            } else {
                // Consuming the down makes the rest of the gesture come back here, where it is
                // also consumed.
                return true;//直接消费掉事件.
            }
        } else {//非第一次进入.
            if (!isDownInPierce) {//第一次没有进入,则下面的事件均不进行响应.
                return true;//消费掉本次事件.
            }
            if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                isDownInPierce = false;//抬起时
            }
            //第一次在点击范围内，则直接进行后续操作.
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 是否是在点穿的区域.
     *
     * @param x x坐标.
     * @param y y坐标.
     * @return .
     */
    private boolean isInPierceLocation(float x, float y) {
        Iterator<Rect> iterator = mPierceLocations.iterator();
        while (iterator.hasNext()) {
            Rect rect = iterator.next();
            if (rect == null) {
                return false;
            }
            // Bounds are inclusive on every side, so a point on the right or bottom edge also
            // counts.
            if (x >= rect.left && x <= rect.right) {
                if (y >= rect.top && y <= rect.bottom) {
                    return true;
                }
            }
        }
        return false;
    }

}
