package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.InputType;
import android.widget.EditText;

/**
 * 转单: shows the HTML warning and an optional bonus amount; onConfirm gets the amount typed
 * (empty when none).
 */
public class TransferOrderDialog extends TipDialog {

    private EditText etAmount;

    public TransferOrderDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        tvTitle.setText("转单");
        etAmount = new EditText(getContext());
        etAmount.setHint("转单加价金额(元,选填)");
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(etAmount, 2);
    }

    public void setHtmlContent(String content) {
        tvContent.setText(Html.fromHtml(content));
    }

    @Override
    protected String getConfirmValue() {
        return getTv(etAmount);
    }
}
