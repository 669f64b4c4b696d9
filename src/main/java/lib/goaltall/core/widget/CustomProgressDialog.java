/*
 * Single loading dialog kept in a static field. showLoading closes any dialog already shown before
 * making a new one, and stopLoading closes whatever the field holds.
 */
package lib.goaltall.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import lib.goaltall.core.R;

/**
 * 加载中窗口，同一时间只显示一个
 */
public class CustomProgressDialog extends Dialog {

    /**
     * Null whenever no loading dialog has been opened since the last stopLoading.
     */
    private static CustomProgressDialog dialog;

    private CustomProgressDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_custom_progress, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_progress_msg);
        tvMsg.setText(msg);
        setContentView(view);
    }

    /**
     * @param cancelable 能否按返回键关闭
     */
    public static void showLoading(Context context, String msg, boolean cancelable) {
        // Closing first means two calls in a row never leave an older dialog on screen.
        stopLoading();
        dialog = new CustomProgressDialog(context, msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 也会在工作线程中调用，先取下当前窗口再关闭
     */
    public static void stopLoading() {
        // Copying to a local and clearing the field first makes the check and the dismiss act on
        // one instance, and clears the field even when the dialog is no longer showing.
        CustomProgressDialog current = dialog;
        dialog = null;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
    }
}
