/*
 * Download progress dialog with a bar and a percentage text, which setProgress updates together.
 */
package lib.goaltall.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.goaltall.core.R;

/**
 * 下载进度窗口
 */
public class ProDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tvProgress;

    public ProDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_pro, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_pro_progress);
        tvProgress = (TextView) view.findViewById(R.id.tv_pro_progress);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Shows "0%" from the start instead of an empty label.
        setProgress(0);
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The text shows the number exactly as passed, with no clamping.
        tvProgress.setText(progress + "%");
    }
}
