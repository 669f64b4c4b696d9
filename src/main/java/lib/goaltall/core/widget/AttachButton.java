/*
 * Floating button dragged by raw screen coordinates. A move past the touch slop turns the gesture
 * into a drag, which shifts the view's translation within the parent's bounds. On release the
 * button animates horizontally to the nearer parent edge. Gestures that never pass the slop go to
 * normal TextView handling, so clicks still work.
 */
package lib.goaltall.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可拖动的悬浮按钮，松手后贴到父布局较近的左边或右边；没拖动时按普通点击处理
 */
public class AttachButton extends AppCompatTextView {

    /**
     * Raw coordinates of the previous event are used because view-local coordinates shift as the
     * translation changes.
     */
    private float lastX, lastY;
    /**
     * Set once the slop is passed and reset on each ACTION_DOWN.
     */
    private boolean isDrag;
    private int touchSlop;

    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                isDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Small jitter before a drag starts falls through to super, so it still counts
                // toward a click.
                if (!isDrag && Math.hypot(x - lastX, y - lastY) < touchSlop) {
                    break;
                }
                isDrag = true;
                // Clears the long press and the pressed state, so releasing after a drag fires
                // neither a click nor a long click.
                cancelLongPress();
                setPressed(false);
                View parent = (View) getParent();
                // Limits translation so the view stays inside the parent: with left 100, right 200
                // and parent width 1080, translationX stays within [-100, 880].
                setTranslationX(clamp(getTranslationX() + x - lastX, -getLeft(), parent.getWidth() - getRight()));
                setTranslationY(clamp(getTranslationY() + y - lastY, -getTop(), parent.getHeight() - getBottom()));
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDrag) {
                    View p = (View) getParent();
                    float center = getLeft() + getTranslationX() + getWidth() / 2f;
                    // Compares the view's centre with the parent's midpoint and snaps to
                    // -getLeft() (left edge) or parentWidth - getRight() (right edge); the
                    // vertical position is kept.
                    animate().translationX(center < p.getWidth() / 2f ? -getLeft() : p.getWidth() - getRight()).setDuration(200).start();
                    // Consuming the release stops super from treating a drag as a click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
