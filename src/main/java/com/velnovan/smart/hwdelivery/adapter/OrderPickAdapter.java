/*
 * Binds each to-pick-up order row: a nested list of order details with its total, the receiver and
 * merchant data, the order time, a normal or overtime status tag, whether picking has happened and
 * the day code. Most fields come from the nested order manager. When that is null, every dependent
 * view is cleared or hidden so a reused row shows nothing from the previous order. The status tag
 * is made visible only for a group leader, and the two phone icons are registered as child click
 * targets.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lib.goaltall.core.widget.PSTextView;

/**
 * 新订单模块的待取单Adapter
 */
public class OrderPickAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * Used for the colour lookups in the status tag, so it must be non-null.
     */
    private Context context;

    public OrderPickAdapter(@Nullable List<OrderListBean> data, Context context) {
        super(R.layout.item_order_pick, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        //显示订单和金额数目
        RecyclerView rv_info = (RecyclerView) helper.getView(R.id.rv_info);
        // A fresh inner adapter and layout manager are set on every bind, replacing those of the
        // reused row.
        OrderInfoAdapter infoAdapter = new OrderInfoAdapter(null);
        rv_info.setLayoutManager(new LinearLayoutManager(mContext));
        rv_info.setAdapter(infoAdapter);
        if (item.getOrderManager() != null) {
            infoAdapter.setNewData(item.getOrderManager().getOrderDetails());
            helper.setText(R.id.tv_total, "合计：" + item.getOrderManager().getTotalAmount() + "元");
        } else {
            helper.setText(R.id.tv_total, "");
        }

        helper.setText(R.id.tv_pick_shadress, item.getReceiveAddress());
        if (item.getOrderManager() != null) {
            helper.setText(R.id.tv_area, item.getOrderManager().getLocationDetail());
            helper.setText(R.id.tv_expect_time, item.getOrderManager().getDeliveryDate());
            // Only scheduled orders show the appointment label and time, and that time repeats the
            // delivery date.
            if (TextUtils.equals("预约单", item.getOrderManager().getDeliveryType())) {
                helper.setGone(R.id.tv_too_yytime_label, true);
                helper.setGone(R.id.tv_too_yytime, true);
                helper.setText(R.id.tv_too_yytime, item.getOrderManager().getDeliveryDate());
            } else {
                helper.setGone(R.id.tv_too_yytime_label, false);
                helper.setGone(R.id.tv_too_yytime, false);
            }
            // The delivery type tag is hidden when the type is empty and shown otherwise; its text
            // is set in both cases.
            if (TextUtils.isEmpty(item.getOrderManager().getDeliveryType())) {
                helper.setGone(R.id.tv_delivery_type, false);
            } else {
                helper.setGone(R.id.tv_delivery_type, true);
            }
            helper.setText(R.id.tv_delivery_type, item.getOrderManager().getDeliveryType());
        } else {
            helper.setText(R.id.tv_area, "");
            helper.setText(R.id.tv_expect_time, "");
            helper.setGone(R.id.tv_too_yytime_label, false);
            helper.setGone(R.id.tv_too_yytime, false);
            helper.setGone(R.id.tv_delivery_type, false);
            helper.setText(R.id.tv_delivery_type, "");
        }
        
        helper.setText(R.id.tv_pick_area, item.getRegionalName());
        helper.setText(R.id.tv_store_te2, item.getContactWay());
        // tv_wait_time receives the merchant address.
        if (item.getMerchantInfomation() != null) {
            helper.setText(R.id.tv_store_name, item.getMerchantInfomation().getMerchantName());
            helper.setText(R.id.tv_store_tel, item.getMerchantInfomation().getMerchantPhone());
            helper.setText(R.id.tv_wait_time, item.getMerchantInfomation().getMerchantAddress());
        } else {
            helper.setText(R.id.tv_store_name, "");
            helper.setText(R.id.tv_store_tel, "");
            helper.setText(R.id.tv_wait_time, "");
        }
        helper.setText(R.id.tv_too_time, item.getOrderTime());
        // Status 0 reads 正常 on blue; any other value reads 超时 on red. Both use white text.
        if (item.getTimedOoStatus() == 0) {
            helper.setText(R.id.tv_save, "正常");
            PSTextView ps = helper.getView(R.id.tv_save);
            ps.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            ps.setPsBtnBackgroundColor(context.getResources().getColor(R.color.color_3887FE));
        } else {
            helper.setText(R.id.tv_save, "超时");
            PSTextView ps = helper.getView(R.id.tv_save);
            ps.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            ps.setPsBtnBackgroundColor(context.getResources().getColor(R.color.color_red));
        }
        helper.setText(R.id.tv_wait_state, item.isHasPicking() ? "是" : "否");
        helper.setText(R.id.tv_store_day_code, item.getDayCode());

        //判断当前身份
        DisTributionBean distBasic = CommonMoudle.getDisNumber();
        // Only a profile whose isGroupLeader equals "1" makes the status tag visible. Other cases
        // leave it as the layout or an earlier binding set it.
        if (distBasic != null && distBasic.getIsGroupLeader() != null) {
            if (distBasic.getIsGroupLeader().equals("1")) {
                helper.setGone(R.id.tv_save, true);
            }
        }
        helper.addOnClickListener(R.id.iv_store_tel);
        helper.addOnClickListener(R.id.iv_store_te2);

    }


}
