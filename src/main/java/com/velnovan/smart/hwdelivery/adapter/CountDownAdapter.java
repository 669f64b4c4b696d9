/*
 * Shows the order list it is given and runs a countdown for each row on the main thread. A
 * Runnable on a main-looper Handler reposts itself every second and lowers each positive useTime.
 * It refreshes only the rows that changed, and onBindViewHolder then draws the new value into the
 * reject button. The ticker starts when the adapter is attached to a RecyclerView and is removed
 * when it is detached. Each button stores its bound position in its tag and uses the adapter as
 * its click listener. A tap on the row body goes to OnItemListClickListener with the layout
 * position.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.utils.PhoneNumberTextWatcher;
import com.velnovan.smart.hwdelivery.utils.TimeUtils;

import java.util.List;

/**
 * Lists dispatched orders. Each row counts down its useTime (ms left to reject) once a second
 * while the list is attached, and the reject button shows the time left. Row buttons report
 * through OnItemClickListener with the position from the view tag.
 */
public class CountDownAdapter extends RecyclerView.Adapter<CountDownAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<OrderListBean> mTimeDownBeanList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemListClickListener itemListClickListener;
    /**
     * Bound to the main looper, so tick and its notifyItemChanged calls run on the UI thread, as
     * RecyclerView requires.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Rows already at zero are skipped, so when no row has time left a tick only reschedules
     * itself.
     */
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mTimeDownBeanList != null) {
                for (int i = 0; i < mTimeDownBeanList.size(); i++) {
                    OrderListBean bean = mTimeDownBeanList.get(i);
                    if (bean.getUseTime() > 0) {
                        // Clamped at zero: 2500 becomes 1500, then 500, then 0. From then on the
                        // row is no longer updated and shows the plain reject text.
                        bean.setUseTime(Math.max(0, bean.getUseTime() - 1000));
                        // Refreshes this row alone rather than the whole list.
                        notifyItemChanged(i);
                    }
                }
            }
            // Reposts every time, even when the list is null, so only removeCallbacks in
            // onDetachedFromRecyclerView stops it.
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownAdapter(Context context, List<OrderListBean> timeDownBeanList) {
        this.mContext = context;
        // Keeps the caller's list object, and tick changes the beans inside it in place, so the
        // caller also sees the falling useTime.
        this.mTimeDownBeanList = timeDownBeanList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setItemListClickListener(OnItemListClickListener itemListClickListener) {
        this.itemListClickListener = itemListClickListener;
    }

    public List<OrderListBean> getmTimeDownBeanList() {
        return mTimeDownBeanList;
    }

    /**
     * Swaps the list without notifying, so the caller must refresh the adapter afterwards.
     */
    public void setmTimeDownBeanList(List<OrderListBean> mTimeDownBeanList) {
        this.mTimeDownBeanList = mTimeDownBeanList;
    }

    /**
     * Appends to the current list, so the list must be non-null.
     */
    public void addmTimeDownBeanList(List<OrderListBean> mTimeDownBeanList) {
        // Does not notify either; new rows appear only after the caller refreshes the adapter.
        this.mTimeDownBeanList.addAll(mTimeDownBeanList);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The first tick comes one full second after attaching.
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Without this the Handler would keep counting and keep the adapter and its list reachable
        // after detach.
        handler.removeCallbacks(tick);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_item_order_dispatch, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderListBean bean = mTimeDownBeanList.get(position);
        holder.tv_item_delivery_fee.setText(bean.getOrderPaid() + "元");
        holder.tv_item_pickup_area.setText(bean.getPickingAreaName());
        holder.tv_item_nametel.setText(bean.getMerchantName() + " " + bean.getMerchantPhone());
        holder.tv_item_s_area.setText(bean.getStairStepName() + bean.getSecondStepName());
        holder.tv_item_snametel.setText(PhoneNumberTextWatcher.formatName(bean.getReceiveName()) + " " + bean.getContactWay());
        // estimatedTime is "yyyy-MM-dd HH:mm:ss"; MM-dd HH:mm:ss is shown.
        if (!TextUtils.isEmpty(bean.getEstimatedTime())) {
            // estimatedTime must have at least 19 characters, or substring throws.
            holder.tv_order_waiting_item_sdtime.setText("期望" + bean.getEstimatedTime().substring(5, 19) + "前送达");
        } else {
            holder.tv_order_waiting_item_sdtime.setText("");
        }
        if (bean.getUseTime() > 0) {
            // useTime is in milliseconds; the remaining time is shown only while it is positive.
            holder.tv_pick.setText("拒绝" + TimeUtils.getCountTimeByLong(bean.getUseTime()));
        } else {
            holder.tv_pick.setText("拒绝");
        }
        // The tags hold the position from this bind, and onClick casts it back, so it is only as
        // current as the row's last bind.
        holder.tv_pick.setTag(position);
        holder.iv_store_tel.setTag(position);
        holder.iv_store_stel.setTag(position);
        holder.tv_transfer_order.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mTimeDownBeanList != null ? mTimeDownBeanList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // All four buttons report ViewName.ITEM, so the listener tells them apart by
            // view.getId(). The Integer cast relies on the tag set in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, ViewName.ITEM, (Integer) v.getTag());
        }
    }

    public enum ViewName {
        ITEM
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public interface OnItemListClickListener {
        void onItemClick(View view, int postion);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_delivery_fee, tv_item_pickup_area, tv_item_nametel, tv_item_s_area, tv_item_snametel;
        private TextView tv_order_waiting_item_sdtime, tv_pick;
        private View iv_store_tel, iv_store_stel, tv_transfer_order;

        private ViewHolder(View view) {
            super(view);
            tv_item_delivery_fee = view.findViewById(R.id.tv_item_delivery_fee);//配送费
            tv_item_pickup_area = view.findViewById(R.id.tv_item_pickup_area);//取餐区域
            tv_item_nametel = view.findViewById(R.id.tv_item_nametel);//商户电话
            tv_item_s_area = view.findViewById(R.id.tv_item_s_area);//送达区域
            tv_item_snametel = view.findViewById(R.id.tv_item_snametel);//收货人
            tv_order_waiting_item_sdtime = view.findViewById(R.id.tv_order_waiting_item_sdtime);
            tv_pick = view.findViewById(R.id.tv_pick);//拒绝
            iv_store_tel = view.findViewById(R.id.iv_store_tel);//商家拨打电话
            iv_store_stel = view.findViewById(R.id.iv_store_stel);//客户拨打电话
            tv_transfer_order = view.findViewById(R.id.tv_transfer_order);//接单
            tv_pick.setOnClickListener(CountDownAdapter.this);
            iv_store_tel.setOnClickListener(CountDownAdapter.this);
            iv_store_stel.setOnClickListener(CountDownAdapter.this);
            tv_transfer_order.setOnClickListener(CountDownAdapter.this);
            // Row taps use getLayoutPosition at click time rather than a tag, so they follow the
            // position the user currently sees.
            view.setOnClickListener(v -> {
                if (itemListClickListener != null) {
                    itemListClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }
}
