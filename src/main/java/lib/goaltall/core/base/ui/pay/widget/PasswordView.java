/*
 * Horizontal row of six inflated cells, each holding a dot image, plus a parallel array of entered
 * digit strings. Callers write digits and toggle dots through the arrays returned by the getters,
 * so those arrays are the view's live state. clear blanks every digit and hides every dot, and
 * getPassword joins the digits in slot order.
 */
package lib.goaltall.core.base.ui.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;

import lib.goaltall.core.R;

/**
 * 六位支付密码框：每位一个格子，已输入的位显示圆点
 */
public class PasswordView extends LinearLayout {

    /**
     * Sets the size of all three arrays. WeChatPayWindow reads numbers.length, so changing this
     * value changes the password length.
     */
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
        for (int i = 0; i < LENGTH; i++) {
            // Inflating with attachToRoot false returns the cell's own root, which the cast needs,
            // and addView then attaches it.
            FrameLayout frame = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.item_password_cell, this, false);
            addView(frame);
            frameLayouts[i] = frame;
            points[i] = (ImageView) frame.findViewById(R.id.iv_password_point);
        }
        // Starts every digit as "" rather than null, so getPassword never appends the text "null".
        clear();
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
        // For example, {"1","2","","","",""} joins to "12".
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
