/*
 * Wheel picker that draws its items as a column centred on a band between two lines, where scrollY
 * counts how far the list has moved, at itemHeight per item. Drags change scrollY directly, and
 * flings run the OverScroller, whose offsets computeScroll copies into scrollY. When a gesture or
 * fling ends, snap scrolls to the nearest item and, once aligned, stores it and notifies the
 * listener. Items are shown through toString, or through a named property read with fastjson.
 */
package lib.goaltall.core.base.ui.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或快速滑动，停下时对齐到一项并回调选中位置
 */
public class LoopView extends View {

    /**
     * Rows in the preferred height, giving three items on each side of the centre row.
     */
    private static final int VISIBLE_COUNT = 7;

    private List<?> items = new ArrayList<>();
    /*** 项为对象时显示的属性名*/
    private String attName;
    private OnItemSelectedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;
    /*** 已滚动的距离，0 对应第一项居中*/
    private float scrollY;
    private int selectedIndex;
    private OverScroller scroller;
    private GestureDetector detector;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Row height follows the text size: 16sp on a density-3 screen is 48px, giving rows of
        // 115.2px.
        itemHeight = paint.getTextSize() * 2.4f;
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises scrollY and brings
                // later items to the centre; the value stays between the first and last item.
                scrollY = Math.max(0, Math.min(maxScroll(), scrollY + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because scrollY moves opposite to the finger, and the fling
                // is bounded to the same range as dragging.
                scroller.fling(0, (int) scrollY, 0, (int) -velocityY, 0, 0, 0, (int) maxScroll());
                invalidate();
                return true;
            }
        });
    }

    private float maxScroll() {
        // Example: 10 items with 115.2px rows give a limit of 1036.8; an empty or one-item list
        // cannot scroll.
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    /**
     * 换数据后回到第一项
     */
    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentPosition(0);
    }

    public void setCurrentPosition(int position) {
        scroller.forceFinished(true);
        // Out-of-range positions are clamped, and an empty list gives index 0.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, position));
        scrollY = selectedIndex * itemHeight;
        invalidate();
    }

    private String getText(Object item) {
        if (item == null) {
            return "";
        }
        // Objects that are not text, when a property name is set, are converted to JSON and that
        // property is read; a missing property draws as an empty row.
        if (item instanceof CharSequence || TextUtils.isEmpty(attName)) {
            return item.toString();
        }
        Object json = JSON.toJSON(item);
        if (json instanceof JSONObject) {
            String text = ((JSONObject) json).getString(attName);
            return text == null ? "" : text;
        }
        return item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        // While a fling runs, snapping is left to computeScroll when it ends; the parent is kept
        // from intercepting during the gesture so that it cannot take over vertical drags.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (scroller.isFinished()) {
                snap();
            }
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * 对齐到最近的一项，到位后选中项有变化时回调
     */
    private void snap() {
        // Example: scrollY 300 with 115.2px rows rounds 2.6 to 3, target 345; a gap of one pixel
        // or more starts a 200ms scroll, after which computeScroll calls snap again to land
        // exactly and report.
        int index = Math.round(scrollY / itemHeight);
        int target = (int) (index * itemHeight);
        if (Math.abs(target - scrollY) >= 1) {
            scroller.startScroll(0, (int) scrollY, 0, target - (int) scrollY, 200);
            invalidate();
            return;
        }
        scrollY = target;
        // Only a change is reported, so setItems and setCurrentPosition, which set the index
        // directly, never fire the listener.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelected(selectedIndex);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                snap();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows of height within the parent's spec and takes the width the parent
        // offers.
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        // Half of ascent plus descent is negative, so subtracting it from a row's centre gives a
        // baseline that centres the text vertically.
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            // Rows lying more than one row outside the view are skipped.
            float y = centerY + i * itemHeight - scrollY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(getText(items.get(i)), getWidth() / 2f, y - baseline, paint);
        }
    }
}
