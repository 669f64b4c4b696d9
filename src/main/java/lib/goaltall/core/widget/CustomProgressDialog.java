package lib.goaltall.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.goaltall.core.utils.LKScreenUtil;

/**
 * 加载中窗口，同一时间只显示一个
 */
public class CustomProgressDialog extends Dialog {

    private static CustomProgressDialog dialog;

    private CustomProgressDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = LKScreenUtil.dp2px(16);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setPadding(pad, 0, 0, 0);
        root.addView(tvMsg);
        setContentView(root);
    }

    /**
     * @param cancelable 能否按返回键关闭
     */
    public static void showLoading(Context context, String msg, boolean cancelable) {
        stopLoading();
        dialog = new CustomProgressDialog(context, msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void stopLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
