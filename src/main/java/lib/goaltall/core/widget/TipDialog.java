package lib.goaltall.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.goaltall.core.utils.LKScreenUtil;

/**
 * 提示窗口：一段内容和一个"确定"按钮，点确定关闭并回调
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    private TextView tvContent;
    private OnBack onBack;

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(LKScreenUtil.dp2px(8));
        root.setBackground(bg);
        TextView title = new TextView(context);
        title.setText("提示");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, LKScreenUtil.dp2px(16), 0, 0);
        root.addView(title);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#666666"));
        int pad = LKScreenUtil.dp2px(20);
        tvContent.setPadding(pad, pad, pad, pad);
        root.addView(tvContent);
        TextView tvConfirm = new TextView(context);
        tvConfirm.setText("确定");
        tvConfirm.setTextSize(16);
        tvConfirm.setTextColor(Color.parseColor("#1E90FF"));
        tvConfirm.setGravity(Gravity.CENTER);
        tvConfirm.setPadding(0, LKScreenUtil.dp2px(12), 0, LKScreenUtil.dp2px(12));
        tvConfirm.setOnClickListener(this);
        root.addView(tvConfirm);
        setContentView(root);
        setCancelable(false);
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
        if (onBack != null) {
            onBack.onCancle();
        }
    }

    public interface OnBack {
        void onCancle();
    }
}
