/*
 * RecyclerView decoration that reserves a strip of the given height below every item and paints it
 * in one colour across the list's padded width.
 */
package lib.goaltall.core.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表每项下方的分割线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int height;

    /**
     * @param color  线的颜色
     * @param height 线高，单位 px
     */
    public DividerDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last one included, gets the same bottom gap.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts below the child's bottom margin, so it fills the gap added by
            // getItemOffsets instead of overlapping the item.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
