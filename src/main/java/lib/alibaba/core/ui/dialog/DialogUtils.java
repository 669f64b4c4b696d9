package lib.alibaba.core.ui.dialog;

import android.content.Context;

/**
 * 加载框，与 com.support.core.ui.dialog.DialogUtils 共用同一个，任一处都可关闭
 */
public class DialogUtils {

    public static void showLoadingDialog(Context context, String msg) {
        com.support.core.ui.dialog.DialogUtils.showLoadingDialog(context, msg);
    }

    public static void cencelLoadingDialog() {
        com.support.core.ui.dialog.DialogUtils.cencelLoadingDialog();
    }
}
