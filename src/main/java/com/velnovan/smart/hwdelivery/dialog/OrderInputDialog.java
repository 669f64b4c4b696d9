/*
 * Asks the user to type an order number and returns it through onBack when confirm is tapped with
 * non-empty text. An empty field shows a short toast and keeps the dialog open. Cancel reports
 * onCancle and closes the dialog.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSTextView;

import java.text.SimpleDateFormat;

import lib.goaltall.core.utils.LKToastUtil;

public class OrderInputDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_order)
    EditText etOrder;
    @BindView(R.id.tv_cancle)
    PSTextView tvCancle;
    @BindView(R.id.tv_confirm)
    PSTextView tvConfirm;

    public OrderInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_input, null);
        initView(view);

        new SimpleDateFormat("yyyyMMdd");

        // Puts the cursor after any text already in the field.
        etOrder.setSelection(etOrder.getText().length());
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                if (onBack != null) {
                    onBack.onCancle();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // Only a fully empty string is rejected; text made only of spaces passes
                // TextUtils.isEmpty and is sent unchanged.
                if (!TextUtils.isEmpty(etOrder.getText().toString())) {
                    if (onBack != null) {
                        onBack.onConfirm(etOrder.getText().toString());
                    }
                    dismiss();
                } else {
                    // The dialog stays open so the user can enter a number and confirm again.
                    LKToastUtil.showToastShort("请输入订单号");
                }
                break;
        }
    }
}
