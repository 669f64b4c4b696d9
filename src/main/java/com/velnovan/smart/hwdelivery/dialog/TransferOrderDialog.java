/*
 * TipDialog variant with its own layout and an amount field whose text becomes the confirm value.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.velnovan.smart.hwdelivery.R;

/**
 * 转单: shows the HTML warning and an optional bonus amount; onConfirm gets the amount typed
 * (empty when none).
 */
public class TransferOrderDialog extends TipDialog {

    @BindView(R.id.et_amount)
    EditText etAmount;

    public TransferOrderDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // Replaces TipDialog's layout. This layout must still contain tv_title, tv_content,
        // tv_cancle and tv_confirm, because the parent binding requires them.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_transfer_order, null);
        initView(rootView);
    }

    public void setHtmlContent(String content) {
        // Html.fromHtml renders the markup instead of showing raw tags.
        tvContent.setText(Html.fromHtml(content));
    }

    @Override
    protected String getConfirmValue() {
        // Confirm passes the result of getTv for the amount field instead of the empty default.
        return getTv(etAmount);
    }
}
