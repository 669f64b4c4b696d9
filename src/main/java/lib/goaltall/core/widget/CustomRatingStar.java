/*
 * Five-star rating view. The constructor builds one star outline in a Path, and onDraw stamps it
 * five times side by side, filling the first starStep of them. Touches map the finger's x position
 * to a star count. Each star is fixed at 24dp, with a third of that as the gap.
 */
package lib.goaltall.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分，点击或拖动选择 1-5 星
 */
public class CustomRatingStar extends View {

    private static final int COUNT = 5;

    /**
     * Current rating, kept within 0..5 by setStar; touch input never leaves it below 1.
     */
    private float starStep;
    private float starSize, starSpace;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path star = new Path();

    public CustomRatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        starSpace = starSize / 3;
        // Ten points alternate between the outer radius (half the size) and the inner radius (a
        // fifth of it), 36 degrees apart and starting straight up. Together they form a
        // five-pointed star inside a starSize square.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? starSize / 2 : starSize / 5;
            float x = (float) (starSize / 2 + r * Math.cos(angle)), y = (float) (starSize / 2 + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public float getStarStep() {
        return starStep;
    }

    public void setStar(int star) {
        starStep = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled lets the touch go to other views and leaves the rating
        // unchanged.
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each star plus its gap is one slot, and the slot under the finger counts as chosen.
            // With starSize 48 and starSpace 16 (density 2), x - paddingLeft = 70 gives ceil(70 /
            // 64) = 2 stars.
            setStar((int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starSpace)));
            // A touch left of the first star gives 0, which is raised to 1.
            if (starStep < 1) {
                setStar(1);
            }
        }
        // Consuming every event keeps ACTION_MOVE events coming, so dragging updates the rating.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width of five stars and four gaps plus padding, e.g. 5 × 48 + 4 × 16 = 304 px before
        // padding at density 2.
        int w = (int) (COUNT * starSize + (COUNT - 1) * starSpace) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < COUNT; i++) {
            // Star i is filled when i < starStep; the rest use the unfilled colour.
            paint.setColor(i < starStep ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            canvas.translate(starSize + starSpace, 0);
        }
        canvas.restore();
    }
}
