/*
 * Horizontal bar for one day. It draws a background track, an optional highlighted segment from
 * the start minute to the end minute, and tick marks with hour labels every six hours. Minutes map
 * linearly onto the track's width, so the view takes values in 0..1440, the range compareTime
 * returns.
 */
package lib.goaltall.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 一天 24 小时的刻度条，标出占用的时段
 */
public class ScaleView extends View {

    /**
     * Minutes in a day, which is the full length of the track.
     */
    private static final int DAY_MINUTES = 24 * 60;

    /**
     * Both are 0 until setData is called, so nothing is highlighted.
     */
    private int start, end;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param start 占用开始，当天的第几分钟
     * @param end   占用结束，当天的第几分钟；与 start 相同时没有占用
     */
    public void setData(int start, int end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height defaults to 30dp, room for the bar, the ticks
        // and the labels.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the track 8dp on each side, so the centred "0" and "24" labels are not cut off at
        // the edges.
        float left = getPaddingLeft() + 8 * density, right = getWidth() - getPaddingRight() - 8 * density;
        float width = right - left, barTop = 4 * density, barBottom = barTop + 8 * density;
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRect(left, barTop, right, barBottom, paint);
        // A segment is drawn only when end > start; equal or reversed values show the bare track.
        if (end > start) {
            paint.setColor(Color.parseColor("#FF9800"));
            // Minutes map to x as width × minutes / 1440: on a 720px track, start 360 sits 180px
            // right of left.
            canvas.drawRect(left + width * start / DAY_MINUTES, barTop, left + width * end / DAY_MINUTES, barBottom, paint);
        }
        paint.setColor(Color.parseColor("#999999"));
        // Five ticks at 0, 6, 12, 18 and 24 hours, each with its label centred below the bar.
        for (int hour = 0; hour <= 24; hour += 6) {
            float x = left + width * hour / 24;
            canvas.drawLine(x, barTop, x, barBottom + 2 * density, paint);
            canvas.drawText(String.valueOf(hour), x, barBottom + 14 * density, paint);
        }
    }
}
