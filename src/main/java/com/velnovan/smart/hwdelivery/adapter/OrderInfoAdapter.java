/*
 * Shows one goods line of an order: name, price, quantity as "x" plus the count (3 becomes "x3"),
 * and a specification that is hidden when empty.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.OrderDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> {
    public OrderInfoAdapter(@Nullable List<OrderDetailsBean> data) {
        super(R.layout.item_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean item) {
        // Setting visibility in both branches keeps a recycled row from showing an earlier item's
        // specification.
        if (!TextUtils.isEmpty(item.getSpecification())) {
            helper.setText(R.id.tv_spec, item.getSpecification());
            helper.setGone(R.id.tv_spec, true);
        } else {
            helper.setGone(R.id.tv_spec, false);
        }
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_count, "x" + item.getAllNum());
        helper.setText(R.id.tv_price, item.getGoodsPrice());
    }
}
