/*
 * Fills one item_history row for a history order: finish time, a status label with its colour, a
 * step label, price, order code and merchant name. The timeout flag picks the status first, and a
 * missing time then overrides it. The appeal button is only set up when the adapter was built with
 * sign "overtime". Child clicks on the pick button, and in that mode on the appeal button, go to
 * the child-click listener registered on the BaseQuickAdapter.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.OrderListHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HistoryAdapter extends BaseQuickAdapter<OrderListHistoryBean, BaseViewHolder> {

    private String sign;
    private Context context;

    public HistoryAdapter(String sign, Context context) {
        super(R.layout.item_history);
        this.sign = sign;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListHistoryBean item) {
        if (!TextUtils.isEmpty(item.getActualTime())) {
            helper.setText(R.id.tv_finish_time, item.getActualTime());
        } else {
            helper.setText(R.id.tv_finish_time, "");
        }
        // setGone with true shows the reminder view and with false hides it, so it is visible only
        // for orders whose status is exactly "关闭".
        if (TextUtils.equals(item.getOrderStatus(), "关闭")) {
            helper.setGone(R.id.tv_reminders, true);
        } else {
            helper.setGone(R.id.tv_reminders, false);
        }
        if (item.getTimeOut() == 0) {//不超时
            helper.setText(R.id.tv_finish_status, "正常");
            helper.setTextColor(R.id.tv_finish_status, context.getResources().getColor(R.color.color_20C34A));
        } else if (item.getTimeOut() == 1) {//超时
            helper.setText(R.id.tv_finish_status, "超时");
            helper.setTextColor(R.id.tv_finish_status, context.getResources().getColor(R.color.color_FF2828));
        }
        //异常状态
        if (TextUtils.isEmpty(item.getActualTime()) || TextUtils.isEmpty(item.getPickingTime())) {//完成时间或拾取时间为空则为异常
            helper.setText(R.id.tv_finish_status, "异常");
            helper.setTextColor(R.id.tv_finish_status, context.getResources().getColor(R.color.color_FF2828));
        }

        // Steps 1, 2 and 3 each get their own label; any other value clears the text so a recycled
        // row shows nothing.
        if (item.getNewStep() == 1) {
            helper.setText(R.id.tv_finish_type, "取餐");
        } else if (item.getNewStep() == 2) {
            helper.setText(R.id.tv_finish_type, "送餐");
        } else if (item.getNewStep() == 3) {
            helper.setText(R.id.tv_finish_type, "上楼");
        } else {
            helper.setText(R.id.tv_finish_type, "");
        }
        helper.setText(R.id.tv_delivery_price, String.format("%s元", item.getOrderPaid()));
        helper.setText(R.id.tv_orderId, item.getOrderCode());
        helper.setText(R.id.tv_store_name, item.getMerchantName());
        helper.addOnClickListener(R.id.tv_pick_order);

        // In overtime mode the appeal button is shown and clickable. representationState 0 offers
        // to start an appeal, and any other value marks it as in progress.
        if (TextUtils.equals(sign, "overtime")) {
            helper.setGone(R.id.tv_pick_appeal, true);
            helper.addOnClickListener(R.id.tv_pick_appeal);
            if (item.getRepresentationState() == 0) {
                helper.setText(R.id.tv_pick_appeal, "进行申诉");
            } else {
                helper.setText(R.id.tv_pick_appeal, "  申诉中  ");
            }
        }
    }
}
