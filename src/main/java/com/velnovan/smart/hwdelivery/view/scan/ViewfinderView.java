/*
 * Draws the scanner overlay. Each onDraw works out a centred square three fifths of the shorter
 * side and paints the four bands around it with the mask colour. It then moves the laser down 6 px
 * and asks for the square to be drawn again 20 ms later, which keeps the animation running.
 * laserTop is the only state kept between draws.
 */
package com.velnovan.smart.hwdelivery.view.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.velnovan.smart.hwdelivery.R;

/**
 * 扫描框: darkens everything outside a centred square and sweeps a laser line down it, redrawn
 * every 20 ms while shown.
 */
public class ViewfinderView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int laserTop;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // E.g. 1080×1920 gives size 648 and a frame of left 216, top 636, right 864, bottom 1284.
        int size = Math.min(width, height) * 3 / 5;
        Rect frame = new Rect((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);

        paint.setColor(getResources().getColor(R.color.zxing_viewfinder_mask));
        // Top, left, right and bottom bands together cover everything outside the frame once.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(getResources().getColor(R.color.zxing_viewfinder_laser));
        // On the first draw laserTop is 0, above the frame, so it starts at frame.top; after that
        // it steps by 6 and returns to the top once within 4 px of the bottom.
        laserTop = laserTop < frame.top || laserTop >= frame.bottom - 4 ? frame.top : laserTop + 6;
        canvas.drawRect(frame.left + 8, laserTop, frame.right - 8, laserTop + 4, paint);
        // Only the frame area is invalidated, and each draw schedules the next.
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
