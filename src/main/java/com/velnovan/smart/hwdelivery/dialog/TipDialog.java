package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title, content and a cancel/confirm row, built in code. Confirm calls onConfirm with
 * getConfirmValue() and cancel calls onCancle; both dismiss.
 */
public class TipDialog extends BaseDialog {

    protected LinearLayout root;
    protected TextView tvTitle;
    protected TextView tvContent;
    private TextView tvCancle;
    private TextView tvConfirm;

    public TipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        Context context = getContext();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvTitle = buildText(context, "提示", "#333333", Gravity.CENTER);
        tvTitle.setTextSize(17);
        tvContent = buildText(context, "", "#666666", Gravity.CENTER);
        root.addView(tvTitle);
        root.addView(tvContent);

        LinearLayout btns = new LinearLayout(context);
        tvCancle = buildText(context, "取消", "#999999", Gravity.CENTER);
        tvConfirm = buildText(context, "确定", "#2AB1FF", Gravity.CENTER);
        btns.addView(tvCancle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btns.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(btns);
        tvCancle.setOnClickListener(v -> {
            if (onBack != null) {
                onBack.onCancle();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (onBack != null) {
                onBack.onConfirm(getConfirmValue());
            }
            dismiss();
        });
        initView(root);
    }

    protected TextView buildText(Context context, String text, String color, int gravity) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(gravity);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor(color));
        tv.setText(text);
        return tv;
    }

    protected String getConfirmValue() {
        return "";
    }

    public void setCancleVis(boolean visible) {
        tvCancle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBtnText(String confirm, String cancle) {
        tvConfirm.setText(confirm);
        tvCancle.setText(cancle);
    }

    public void showContent(String content, OnBack onBack) {
        tvContent.setText(content);
        showDialog(onBack);
    }
}
