/*
 * Binds each complaint record into a statistics row, copying the order code, delivery person,
 * merchant, complaint type and assessment status straight into text views, with no formatting or
 * click handling.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.support.annotation.Nullable;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderStatisticAdapter extends BaseQuickAdapter<ComplainListBean, BaseViewHolder> {


    /**
     * Rows are inflated from item_statistic, and the given list is passed straight to the base
     * adapter.
     */
    public OrderStatisticAdapter(@Nullable List<ComplainListBean> data) {
        super(R.layout.item_statistic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainListBean item) {

        helper.setText(R.id.tv_orderId, item.getOrderCode());
        helper.setText(R.id.tv_delivery_name, item.getDistributionName());
        helper.setText(R.id.tv_store_name, item.getMerchantName());
        helper.setText(R.id.tv_complain_type, item.getComplainType());
        helper.setText(R.id.tv_complain_state, item.getAssessStatus());
    }
}
