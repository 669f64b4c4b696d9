/*
 * Dialog with a content text and a confirm button, sized to the screen width less 60dp.
 * showContent sets the text and the callback and shows the dialog. The confirm button closes it
 * before calling back.
 */
package lib.goaltall.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lib.goaltall.core.R;
import lib.goaltall.core.utils.LKScreenUtil;

/**
 * 提示窗口：一段内容和一个"确定"按钮，点确定关闭并回调
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    private TextView tvContent;
    /**
     * Replaced on each showContent call; may be null.
     */
    private OnBack onBack;

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_tip, null);
        tvContent = (TextView) view.findViewById(R.id.tv_tip_content);
        view.findViewById(R.id.tv_tip_confirm).setOnClickListener(this);
        setContentView(view);
        // Not cancelable, so the back key does not close it; only the confirm button does.
        setCancelable(false);
        // Removing the window background lets the layout's own background show alone.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(60);
        getWindow().setAttributes(lp);
    }

    public void showContent(String content, OnBack onBack) {
        this.onBack = onBack;
        tvContent.setText(content);
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // With a null callback the button only closes the dialog.
        if (onBack != null) {
            onBack.onCancle();
        }
    }

    public interface OnBack {
        void onCancle();
    }
}
