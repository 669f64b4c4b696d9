package com.velnovan.smart.hwdelivery.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.ComplaintNewBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 待处理客诉列表. Rows are built in code (header and empty rows are left to the base class); a tap
 * on tv_complain ("去处理") reaches the child click listener.
 */
public class ComplainNewAdapter extends BaseQuickAdapter<ComplaintNewBean, BaseViewHolder> {

    private static final int TYPE_ROW = 1;
    private OnItemChildClickListener childClickListener;

    public ComplainNewAdapter(@Nullable List<ComplaintNewBean> data) {
        super(data);
    }

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener);
        childClickListener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return TYPE_ROW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_ROW) {
            return super.onCreateViewHolder(parent, viewType);
        }
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        int[] ids = {R.id.tv_orderId, R.id.tv_store_name, R.id.tv_delivery_type, R.id.tv_complain_content, R.id.tv_finish_time, R.id.tv_complain};
        for (int id : ids) {
            TextView tv = new TextView(parent.getContext());
            tv.setId(id);
            tv.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
            tv.setTextColor(id == R.id.tv_complain ? Color.parseColor("#2AB1FF") : Color.parseColor("#333333"));
            row.addView(tv);
        }
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintNewBean item) {
        helper.setText(R.id.tv_orderId, "订单编号：" + item.getOrderCode())
                .setText(R.id.tv_store_name, "商户：" + item.getMerName())
                .setText(R.id.tv_delivery_type, "投诉类型：" + item.getIssueType())
                .setText(R.id.tv_complain_content, "投诉内容：" + item.getComplaintDetails())
                .setText(R.id.tv_finish_time, item.getCreateTime())
                .setText(R.id.tv_complain, "去处理");
        helper.setOnClickListener(R.id.tv_complain, v -> {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(this, v, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }
}
