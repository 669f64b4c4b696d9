/*
 * Starts and stops an endless fade on a view.
 */
package lib.goaltall.core.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 控件动画
 */
public class AnimationUtils {

    /**
     * 不停闪烁，直到 clearAnimation
     */
    public static void flicker(View view) {
        // Fades between full and 10% opacity, 500 ms each way; REVERSE fades back instead of
        // jumping, so one blink takes 1 second.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.1f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    public static void clearAnimation(View view) {
        view.clearAnimation();
    }
}
