/*
 * Binds one goods line of an order's details: the name, the count prefixed with "x", the price,
 * and a specification line that appears only when the item has one.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.OrderNewInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderNewInfoAdapter extends BaseQuickAdapter<OrderNewInfoBean.OrderDetails1DTO, BaseViewHolder> {


    public OrderNewInfoAdapter(@Nullable List<OrderNewInfoBean.OrderDetails1DTO> data) {
        super(R.layout.item_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderNewInfoBean.OrderDetails1DTO item) {
        // setGone(id, true) shows the view and false hides it. Rows without a specification drop
        // that line entirely instead of keeping an empty gap.
        if (!TextUtils.isEmpty(item.getSpecification())) {
            holder.setText(R.id.tv_spec, item.getSpecification());
            holder.setGone(R.id.tv_spec, true);
        } else {
            holder.setGone(R.id.tv_spec, false);
        }



        holder.setText(R.id.tv_name, item.getGoodsName());
        // A count of 3 shows as "x3".
        holder.setText(R.id.tv_count, "x" + item.getAllNum());
        holder.setText(R.id.tv_price,  item.getGoodsPrice());
    }
}
