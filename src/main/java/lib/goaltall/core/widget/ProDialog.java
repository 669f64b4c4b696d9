package lib.goaltall.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.goaltall.core.utils.LKScreenUtil;

/**
 * 下载进度窗口
 */
public class ProDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tvProgress;

    public ProDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = LKScreenUtil.dp2px(20);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("正在下载...");
        root.addView(title);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar);
        tvProgress = new TextView(context);
        root.addView(tvProgress);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        setProgress(0);
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
