/*
 * Row of equal-width text tabs kept in step with a ViewPager. Tapping a tab sets the pager's page,
 * and the pager's page-change listener calls select. select recolours the tabs, stores the index
 * and redraws, and dispatchDraw then paints an underline under the stored tab.
 * setIndicatorTextArray and setViewPager can be called in either order, since both end in select.
 */
package com.support.core.ui.custom.indicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ViewPager 的标签栏：点击标签切换页面，选中的标签高亮并画下划线
 */
public class IndicatorView extends LinearLayout {

    private static final int COLOR_SEL = Color.parseColor("#2AB1FF");
    private static final int COLOR_NOR = Color.parseColor("#333333");

    private ViewPager viewPager;
    private int current = 0;
    private Paint paint = new Paint();
    private int lineHeight;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Converts 2 dp to pixels, e.g. 6 px at density 3.
        lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        paint.setColor(COLOR_SEL);
    }

    public void setIndicatorTextArray(List<String> list) {
        removeAllViews();
        // Each tab gets 12 dp of top and bottom padding, converted to pixels the same way.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final int pos = i;
            TextView text = new TextView(getContext());
            text.setText(list.get(i));
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, padding, 0, padding);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(pos);
                    }
                }
            });
            // Zero width with weight 1 gives every tab the same share of the row.
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the current tab when the new list still has it. For example, index 3 with only two
        // labels resets to 0.
        select(current < list.size() ? current : 0);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds a listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the pager's current page right away instead of waiting for a swipe.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SEL : COLOR_NOR);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt returns null for an index out of range, e.g. before any labels are set, and
        // then no line is drawn.
        View child = getChildAt(current);
        if (child != null) {
            // Drawn after the children so the underline sits on top. It spans the tab's width
            // along the bottom lineHeight pixels.
            canvas.drawRect(child.getLeft(), getHeight() - lineHeight, child.getRight(), getHeight(), paint);
        }
    }
}
