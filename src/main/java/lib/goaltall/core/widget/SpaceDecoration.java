/*
 * Grid decoration that gives every item half the spacing on each side and paints the whole list
 * background in one colour, which shows through the gaps.
 */
package lib.goaltall.core.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格各项之间留出间距，间距填充为指定颜色
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int color;

    /**
     * @param space 间距，单位 px
     * @param color 间距的颜色
     */
    public SpaceDecoration(int space, int color) {
        this.space = space;
        this.color = color;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each give half, so inner gaps equal space and the outer edges get half; an
        // odd space such as 5 gives 2 per side and gaps of 4.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A decoration's onDraw runs before the items are drawn, so the items cover the colour
        // everywhere except the gaps.
        c.drawColor(color);
    }
}
