/*
 * Shows one order outcome (delivery done, order grabbed, grab lost, grab failed, or a number about
 * to be called) in a single inflated layout, and reports the user's button choice through onBack.
 * Callers may set a description with setDes, choose the look with setState, and then show the
 * dialog. The confirm button hands back the stored description.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSTextView;

public class OrderDialog extends BaseDialog {

    /**
     * State codes accepted by setState; any other value leaves the layout as it was inflated.
     */
    public static final int PICK_ORDER_SUCC = 101;
    public static final int PICK_ORDER_FAIL_PICKED = 102;
    public static final int PICK_ORDER_FAIL_NET = 103;
    public static final int DELIVERY_ORDER_SUCC = 104;
    public static final int CALL_TEL = 105;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_cancle)
    PSTextView tvCancle;
    @BindView(R.id.tv_confirm)
    PSTextView tvConfirm;
    @BindView(R.id.ll_mult)
    LinearLayout llMult;
    @BindView(R.id.tv_know)
    PSTextView tvKnow;
    @BindView(R.id.ll_know)
    LinearLayout llKnow;


    /**
     * Shown as the text in the CALL_TEL state and passed to onConfirm on a confirm tap; null until
     * setDes is called.
     */
    private String des;

    public OrderDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_state, null);
        initView(view);
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * One-button outcomes hide llMult and keep the acknowledge button, while PICK_ORDER_FAIL_NET
     * and CALL_TEL hide llKnow and keep cancel and confirm. Visibility is only ever set to GONE
     * here, so a row hidden by one call stays hidden.
     */
    public void setState(int state) {

        if (state == DELIVERY_ORDER_SUCC) {
            ivIcon.setBackgroundResource(R.mipmap.ic_delivery_succ);
            tvTitle.setText("配送完成");
            tvDes.setText("已经配送完成，您辛苦了...");
            llMult.setVisibility(View.GONE);
        } else if (state == PICK_ORDER_SUCC) {
            ivIcon.setBackgroundResource(R.mipmap.ic_pick_order_succ);
            tvTitle.setText("抢单成功");
            tvDes.setText("合理安排时间，防止取单超时。");
            llMult.setVisibility(View.GONE);
        } else if (state == PICK_ORDER_FAIL_PICKED) {
            ivIcon.setBackgroundResource(R.mipmap.ic_pick_order_fail_picked);
            tvTitle.setText("抢单失败");
            tvDes.setText("手慢了，订单已被抢走");
            llMult.setVisibility(View.GONE);
        } else if (state == PICK_ORDER_FAIL_NET) {
            ivIcon.setBackgroundResource(R.mipmap.ic_pick_order_fail_picked);
            tvTitle.setText("抢单失败");
            tvDes.setText("抢单失败了，请重试");
            llKnow.setVisibility(View.GONE);
            tvConfirm.setText("重试");
        } else if (state == CALL_TEL) {
            ivIcon.setBackgroundResource(R.mipmap.ic_order_call);
            tvTitle.setText("将呼叫该号码");
            // des is read at this point, so setDes must come before setState(CALL_TEL); a later
            // setDes changes only what onConfirm receives.
            tvDes.setText(des);
            llKnow.setVisibility(View.GONE);
        }
    }

    /**
     * Cancel and acknowledge both report onCancle, and confirm reports onConfirm with the current
     * des. Every path dismisses the dialog, even when onBack is null.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_confirm, R.id.tv_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
            case R.id.tv_know:
                if (onBack != null) {
                    onBack.onCancle();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onBack != null) {
                    onBack.onConfirm(des);
                }
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
