/*
 * Contract for detectors that take motion events and report gestures to a listener.
 */
package lib.goaltall.core.base.ui.imageview.other.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}
