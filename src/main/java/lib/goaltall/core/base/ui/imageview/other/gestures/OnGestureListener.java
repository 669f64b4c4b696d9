/*
 * Receives drag offsets, fling start points and velocities, and scale factors with focus points.
 */
package lib.goaltall.core.base.ui.imageview.other.gestures;

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
