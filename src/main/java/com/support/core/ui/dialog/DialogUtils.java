/*
 * Keeps at most one progress dialog in a static field; showing a new one first dismisses and
 * clears the previous one.
 */
package com.support.core.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局加载框，同一时间只显示一个
 */
public class DialogUtils {

    private static ProgressDialog loadingDialog;

    public static void showLoadingDialog(Context context, String msg) {
        cencelLoadingDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(msg);
        // Outside taps do not close the dialog.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void cencelLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // Dismisses only when the dialog is still showing. If it was already closed, e.g.
                // by the back key, the reference is just cleared.
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
