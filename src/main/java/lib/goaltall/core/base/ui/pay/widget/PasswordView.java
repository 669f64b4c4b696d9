package lib.goaltall.core.base.ui.pay.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;

/**
 * 六位支付密码框：每位一个格子，已输入的位显示圆点
 */
public class PasswordView extends LinearLayout {

    private static final int LENGTH = 6;

    private String[] numbers = new String[LENGTH];
    private ImageView[] points = new ImageView[LENGTH];
    private FrameLayout[] frameLayouts = new FrameLayout[LENGTH];

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(44), dot = dp(10);
        for (int i = 0; i < LENGTH; i++) {
            FrameLayout frame = new FrameLayout(context);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.parseColor("#CCCCCC"));
            frame.setBackground(border);
            ImageView point = new ImageView(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.BLACK);
            point.setImageDrawable(circle);
            point.setVisibility(GONE);
            frame.addView(point, new FrameLayout.LayoutParams(dot, dot, Gravity.CENTER));
            addView(frame, new LayoutParams(size, size));
            frameLayouts[i] = frame;
            points[i] = point;
        }
        clear();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 清空已输入的密码
     */
    public void clear() {
        Arrays.fill(numbers, "");
        for (ImageView point : points) {
            point.setVisibility(GONE);
        }
    }

    public String getPassword() {
        StringBuilder sb = new StringBuilder();
        for (String number : numbers) {
            sb.append(number);
        }
        return sb.toString();
    }

    public String[] getNumbers() {
        return numbers;
    }

    public ImageView[] getPoints() {
        return points;
    }

    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }
}
