/*
 * Dialog that asks why an order is abnormal and offers two radio choices. Cancel calls onCancle.
 * Confirm passes the text of the chosen reason to onConfirm. Both paths then dismiss the dialog,
 * which releases the view binding.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;

public class OrderAbnormalDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_lose)
    RadioButton rbLose;
    @BindView(R.id.rb_burst)
    RadioButton rbBurst;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    public OrderAbnormalDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_abnormal,null);
        initView(rootView);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                if (onBack != null){
                    onBack.onCancle();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onBack != null){
                    String s = "";
                    // The second reason is sent whenever rbLose is not checked, including when
                    // neither button is checked.
                    if (rbLose.isChecked()){
                        s = "商品丢失或损坏";
                    }else{
                        s = "遇到突发状况";
                    }
                    onBack.onConfirm(s);

                }
                // The dialog is dismissed whether or not a callback was set.
                dismiss();
                break;
        }
    }
}
