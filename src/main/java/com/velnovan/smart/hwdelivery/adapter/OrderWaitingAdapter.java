/*
 * Binds each waiting order row for the order tabs. A row shows an appointment label for scheduled
 * orders, the pick area, region, receiver address, merchant phone and name, order time, contact,
 * and a normal or overtime tag. Four child views are registered as click targets for the hosting
 * screen. The transfer button and status tag are made visible only for a dispatcher profile that
 * is a group leader or whose adminId is "1". In any other case their visibility is left as the
 * layout or an earlier binding set it.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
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
 * 新订单模块的待抢单Adapter
 */
public class OrderWaitingAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    private Context context;

    public OrderWaitingAdapter(@Nullable List<OrderListBean> data, Context context) {
        super(R.layout.item_order_waiting, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

        //显示预约单打标
        if (TextUtils.equals("预约单", item.getDeliveryType())) {
            helper.setGone(R.id.tv_too_yytime_label, true);
            helper.setGone(R.id.tv_too_yytime, true);
            helper.setGone(R.id.tv_delivery_type, true);
            helper.setText(R.id.tv_too_yytime, item.getDeliveryDate());
            helper.setText(R.id.tv_delivery_type, item.getDeliveryType());
        } else {
            helper.setGone(R.id.tv_too_yytime_label, false);
            helper.setGone(R.id.tv_too_yytime, false);
            helper.setGone(R.id.tv_delivery_type, false);
        }

        helper.setText(R.id.tv_area, item.getPickingAreaName());
        helper.setText(R.id.tv_pick_area, item.getRegionalName());
        helper.setText(R.id.tv_preson_address, item.getReceiveAddress());
        helper.setText(R.id.tv_store_tel, item.getMerchantPhone());
        helper.setText(R.id.tv_store_name, item.getMerchantName());
        helper.setText(R.id.tv_expect_time, item.getOrderTime());
        helper.setText(R.id.tv_store_te2, item.getContactWay());
        // Status 0 gives 正常 on blue; any other value gives 超时 on red.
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
        helper.addOnClickListener(R.id.tv_pick);
        helper.addOnClickListener(R.id.iv_store_tel);
        helper.addOnClickListener(R.id.tv_transfer_order);
        helper.addOnClickListener(R.id.iv_store_te2);
        DisTributionBean distBasic = CommonMoudle.getDisNumber();
        // isGroupLeader is checked first. adminId is looked at only when isGroupLeader is non-null
        // and not "1".
        if (distBasic != null && distBasic.getIsGroupLeader() != null) {
            if (distBasic.getIsGroupLeader().equals("1")) {
                helper.setGone(R.id.tv_transfer_order, true);
                helper.setGone(R.id.tv_save, true);
            } else if (TextUtils.equals("1", distBasic.getAdminId())) {
                helper.setGone(R.id.tv_transfer_order, true);
                helper.setGone(R.id.tv_save, true);
            }
        }
    }

}
