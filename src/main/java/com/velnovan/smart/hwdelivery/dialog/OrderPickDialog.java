/*
 * Shows the result of picking an order with an icon, a title, the order number and a message. A
 * single acknowledge button reports onCancle and closes the dialog. Callers fill the text through
 * buildTitle or buildTitle1 and the icon through buildIcon and buildIconVis. Each of these methods
 * skips its work while the matching view field is null.
 */
package com.velnovan.smart.hwdelivery.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.widget.PSTextView;

public class OrderPickDialog extends BaseDialog {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_msg)
    TextView tvOrderMsg;
    @BindView(R.id.tv_know)
    PSTextView tvKnow;

    public OrderPickDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_pick_succ, null);
        initView(view);
    }


    /**
     * Each of the three texts is set only when its argument is non-empty, so passing null or ""
     * keeps the layout's current text.
     */
    public void buildTitle(String title, String orderNum, String orderMsg) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (tvOrderNumber != null && !TextUtils.isEmpty(orderNum)) {
            tvOrderNumber.setText(orderNum);
        }
        if (tvOrderMsg != null && !TextUtils.isEmpty(orderMsg)) {
            tvOrderMsg.setText(orderMsg);
        }
    }
    /**
     * Unlike buildTitle, this sets the order number even when it is empty or null, which clears
     * it. It also parses the message as HTML and makes that view visible.
     */
    public void buildTitle1(String title, String orderNum, String orderMsg) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
         if (tvOrderNumber != null) {
            tvOrderNumber.setText(orderNum);
        }
        if (tvOrderMsg != null && !TextUtils.isEmpty(orderMsg)) {
            tvOrderMsg.setVisibility(View.VISIBLE);
            tvOrderMsg.setText(Html.fromHtml(orderMsg));
        }


    }
    public void buildIconVis(int visibilty) {
        if (ivIcon != null) {
         ivIcon.setVisibility(visibilty);
        }
    }
    public void buildIcon(int resource) {
        if (ivIcon != null) {
           ivIcon.setBackgroundResource(resource);
        }
    }

    @OnClick(R.id.tv_know)
    public void onViewClicked(View view) {
        if (onBack != null) {
            onBack.onCancle();
        }
        dismiss();
    }
}
