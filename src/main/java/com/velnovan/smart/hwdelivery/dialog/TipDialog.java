/*
 * Confirmation dialog built on BaseDialog. init inflates dialog_tip_confirm and passes it to
 * initView, and both buttons share onViewClicked. A subclass can change the layout by overriding
 * init, and what confirm passes by overriding getConfirmValue.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;

/**
 * Title, content and a cancel/confirm row. Confirm calls onConfirm with getConfirmValue() and
 * cancel calls onCancle; both dismiss.
 */
public class TipDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public TipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // With a null parent, the root's layout params are ignored.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip_confirm, null);
        initView(rootView);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Any click other than confirm goes to onCancle. When onBack is null, no callback is made.
        if (onBack != null && view.getId() == R.id.tv_confirm) {
            onBack.onConfirm(getConfirmValue());
        } else if (onBack != null) {
            onBack.onCancle();
        }
        // Dismisses on every click, whether or not a callback is set.
        dismiss();
    }

    /**
     * Hook for subclasses; the base dialog passes an empty string.
     */
    protected String getConfirmValue() {
        return "";
    }

    public void setCancleVis(boolean visible) {
        // GONE also frees the button's space in the row.
        tvCancle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBtnText(String confirm, String cancle) {
        tvConfirm.setText(confirm);
        tvCancle.setText(cancle);
    }

    public void showContent(String content, OnBack onBack) {
        // The content is set before showDialog so it is already in place when the dialog appears.
        tvContent.setText(content);
        showDialog(onBack);
    }
}
