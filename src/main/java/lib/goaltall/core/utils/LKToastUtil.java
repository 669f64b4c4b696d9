/*
 * Shows a short toast from any thread. A call made off the main thread posts itself to the main
 * looper and returns, and the toast is then built there with the application context.
 */
package lib.goaltall.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.support.core.base.common.BaseApplication;

/**
 * 提示（子线程里调用时转到主线程显示，如 OSS 上传的回调）
 */
public class LKToastUtil {

    public static void showToastShort(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // This second call passes the looper check, so the toast is built on the main
                    // thread.
                    showToastShort(msg);
                }
            });
            return;
        }
        Toast.makeText(BaseApplication.getBseContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
