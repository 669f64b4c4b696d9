/*
 * Binds each finished or overtime order row: finish time, a closed marker, a normal, overtime or
 * abnormal status, the step type, price, order code and merchant. The sign given at construction
 * decides whether the appeal button appears. Only "overtime" shows it, and its label depends on
 * the order's representation state. The adapter is constructed without a data list.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 新订单模块的已完成Adapter
 */
public class OvertimeOrdersAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    private Context context;
    private String sign = "";

    public OvertimeOrdersAdapter(String sign, Context context) {
        super(R.layout.item_history);
        this.sign = sign;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

        if (!TextUtils.isEmpty(item.getActualTime())) {
            helper.setText(R.id.tv_finish_time, item.getActualTime());
        } else {
            helper.setText(R.id.tv_finish_time, "");
        }
        // The reminder view serves as the closed marker and is shown only when orderStatus is 关闭.
        if (TextUtils.equals(item.getOrderStatus(), "关闭")) {
            helper.setGone(R.id.tv_reminders, true);
        } else {
            helper.setGone(R.id.tv_reminders, false);
        }
        if (!item.isTimeOut()) {
            helper.setText(R.id.tv_finish_status, "正常");
            helper.setTextColor(R.id.tv_finish_status, context.getResources().getColor(R.color.color_20C34A));
        } else {
            helper.setText(R.id.tv_finish_status, "超时");
            helper.setTextColor(R.id.tv_finish_status, context.getResources().getColor(R.color.color_FF2828));
        }
        // Runs after the timeout result so that a missing finish or picking time overrides it with
        // 异常 in red. For example, a timed-out order with no picking time reads 异常.
        if (TextUtils.isEmpty(item.getActualTime()) || TextUtils.isEmpty(item.getPickingTime())) {
            helper.setText(R.id.tv_finish_status, "异常");
            helper.setTextColor(R.id.tv_finish_status, context.getResources().getColor(R.color.color_FF2828));
        }
        // A newStep outside 1 to 3 leaves the type text empty.
        if (item.getNewStep() == 1) {
            helper.setText(R.id.tv_finish_type, "取餐");
        } else if (item.getNewStep() == 2) {
            helper.setText(R.id.tv_finish_type, "送餐");
        } else if (item.getNewStep() == 3) {
            helper.setText(R.id.tv_finish_type, "上楼");
        } else {
            helper.setText(R.id.tv_finish_type, "");
        }

        // %s prints orderPaid as it is, so 5.5 shows 5.5元 without padding to two decimals.
        helper.setText(R.id.tv_delivery_price, String.format("%s元", item.getOrderPaid()));
        helper.setText(R.id.tv_orderId, item.getOrderCode());
        helper.setText(R.id.tv_store_name, item.getMerchantName());
        helper.addOnClickListener(R.id.tv_pick_order);
        if (TextUtils.equals(sign, "overtime")) {
            helper.setGone(R.id.tv_pick_appeal, true);
            helper.addOnClickListener(R.id.tv_pick_appeal);
            // State 0 offers to start an appeal; any other value shows the appeal as in progress.
            if (item.getRepresentationState() == 0) {
                helper.setText(R.id.tv_pick_appeal, "进行申诉");
            } else {
                helper.setText(R.id.tv_pick_appeal, "  申诉中  ");
            }
        }
    }

}
