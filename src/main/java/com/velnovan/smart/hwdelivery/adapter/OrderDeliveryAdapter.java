/*
 * Binds rows of a delivery list from OrderListBean: location, receiver address, name and phone,
 * order code, order time, and a status badge. getTimedOoStatus picks the badge's text and colours.
 * The badge is made visible only for group leaders, per the global distribution setting. Taps on
 * the receiver phone icon and the pick button reach the adapter's item-child click listener.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lib.goaltall.core.widget.PSTextView;

/**
 * 功能描述:包干拉新配送列表
 */
public class OrderDeliveryAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    /**
     * Used only to resolve colour resources for the status badge.
     */
    private Context context;

    public OrderDeliveryAdapter(@Nullable List<OrderListBean> data, Context context) {
        super(R.layout.item_order_delevery, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // The order manager's location detail takes precedence, and regionalName is the fallback
        // when there is no manager.
        if (item.getOrderManager() != null) {
            helper.setText(R.id.tv_area, item.getOrderManager().getLocationDetail());
        } else {
            helper.setText(R.id.tv_area, item.getRegionalName());
        }

        helper.setText(R.id.tv_preson_address, item.getReceiveAddress());
        helper.setText(R.id.tv_person_name, item.getReceiveName());
        helper.setText(R.id.tv_person_tel, item.getContactWay());
        helper.setText(R.id.tv_order, item.getOrderCode());
        helper.addOnClickListener(R.id.iv_person_tel);
        helper.addOnClickListener(R.id.tv_pick);
        helper.setText(R.id.tv_too_time, item.getOrderTime());
        // Status 0 shows 正常 on blue and any other value shows 超时 on red. Both branches set text
        // and background so a recycled row never keeps the other state's colours.
        if (item.getTimedOoStatus() == 0) {
            helper.setText(R.id.tv_save, "正常");
            // tv_save must be a PSTextView in this layout, or the cast fails.
            PSTextView tvPick = helper.getView(R.id.tv_save);
            tvPick.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvPick.setPsBtnBackgroundColor(context.getResources().getColor(R.color.color_3887FE));
        } else {
            helper.setText(R.id.tv_save, "超时");
            PSTextView tvPick = helper.getView(R.id.tv_save);
            tvPick.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvPick.setPsBtnBackgroundColor(context.getResources().getColor(R.color.color_red));

        }
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        // Only isGroupLeader equal to the string "1" makes the badge visible; for anyone else its
        // visibility stays as the layout or an earlier binding left it.
        if (disNumber != null && disNumber.getIsGroupLeader() != null) {
            if (disNumber.getIsGroupLeader().equals("1")) {
                //组长
                helper.setGone(R.id.tv_save, true);
            }
        }


    }
}
