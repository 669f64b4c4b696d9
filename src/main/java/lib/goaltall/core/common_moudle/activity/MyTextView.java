/*
 * TextView that draws its whole content turned 35 degrees counter-clockwise about its center; the
 * constructors only pass through to TextView.
 */
package lib.goaltall.core.common_moudle.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative angle turns counter-clockwise. The pivot at the center keeps the text
        // centred, though its corners can reach past the view bounds.
        canvas.rotate(-35,getWidth()/2.0F,getHeight()/2.0F);
        super.onDraw(canvas);
    }
}
