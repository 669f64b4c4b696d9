/*
 * Binds each ComplaintNewBean to one item_complain_new row in a BaseQuickAdapter list. The row
 * shows order code, merchant, issue type and details with fixed Chinese labels, the creation time
 * as is, and a fixed action text.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.support.annotation.Nullable;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.ComplaintNewBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 待处理客诉列表. A tap on tv_complain ("去处理") reaches the child click listener.
 */
public class ComplainNewAdapter extends BaseQuickAdapter<ComplaintNewBean, BaseViewHolder> {

    public ComplainNewAdapter(@Nullable List<ComplaintNewBean> data) {
        // The row layout is fixed here; the data list may be null, as the annotation allows.
        super(R.layout.item_complain_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintNewBean item) {
        // Labels are concatenated with the getter values, so a null field shows as "null" after
        // its label.
        helper.setText(R.id.tv_orderId, "订单编号：" + item.getOrderCode())
                .setText(R.id.tv_store_name, "商户：" + item.getMerName())
                .setText(R.id.tv_delivery_type, "投诉类型：" + item.getIssueType())
                .setText(R.id.tv_complain_content, "投诉内容：" + item.getComplaintDetails())
                .setText(R.id.tv_finish_time, item.getCreateTime())
                .setText(R.id.tv_complain, "去处理");
        // Registered on every bind, so recycled rows keep the child click wiring.
        helper.addOnClickListener(R.id.tv_complain);
    }
}
