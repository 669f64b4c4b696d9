/*
 * Centered popup that reuses the generic two-choice layout: onCreate labels both option buttons
 * and the cancel button, and an option tap closes the popup and then reports its type and label to
 * the listener given to setListener.
 */
package com.velnovan.smart.hwdelivery.widget;

import android.content.Context;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 选择提现方式: 1 合作商提现, 2 客户经理提现. The listener gets the type and its label; cancel only
 * closes the popup.
 */
public class WithdrawalPopup extends CenterPopupView {

    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int type, String value);
    }

    public WithdrawalPopup(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained on the constructor; with no listener set, an option
     * tap only closes the popup.
     */
    public WithdrawalPopup setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_base_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind(R.id.btn_ok_one, "合作商提现", 1);
        bind(R.id.btn_ok_two, "客户经理提现", 2);
        TextView cancel = (TextView) findViewById(R.id.btn_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
    }

    private void bind(int id, String text, int type) {
        TextView tv = (TextView) findViewById(id);
        tv.setText(text);
        tv.setOnClickListener(v -> {
            // The popup is dismissed before the callback, so a listener that opens another dialog
            // does so after this one has gone.
            dismiss();
            if (listener != null) {
                listener.onSelect(type, text);
            }
        });
    }
}
