/*
 * Shows the rows of orders waiting for pickup in a RecyclerView and runs a one-second countdown
 * for orders being transferred. A Timer starts when the adapter is built and again on reattach.
 * Each second it posts to the UI thread, takes 1000 ms off every order's useTime above 1000, and
 * rebinds that row. onBindViewHolder then rebuilds the whole row, including the delivery deadline
 * text and the transfer countdown from useTime. The Context must be an Activity, since the timer
 * casts it to stop itself and to reach the UI thread.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.utils.DateUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lib.goaltall.core.widget.PSTextView;

public class NewPickFragmentAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This is the very list the caller passed in, not a copy, and the timer reads and changes it
     * every second.
     */
    private List<OrderListBean> mTimeDownBeanList;
    /**
     * Each bind writes these working values before it reads them, so no row depends on what the
     * previous bind left behind.
     */
    private String deliveryDate;
    private int minuteHour;
    private String receiveName;
    private View itemViews;
    private String scopes;
    /**
     * timeoutStatus, minuteHour and the other display fields are shared by all rows. When
     * estimatedTime1 is empty, timeoutStatus and minuteHour are reset to zero.
     */
    int timeoutStatus = 0;
    private String monadType = "";
    /**
     * Null while no countdown is running; onAttachedToRecyclerView checks this so it does not
     * start a second timer.
     */
    private Timer timer;

    public NewPickFragmentAdapter(Context context, List<OrderListBean> timeDownBeanList) {
        this.mContext = context;
        this.mTimeDownBeanList = timeDownBeanList;
        startTime();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<OrderListBean> getmTimeDownBeanList() {
        return mTimeDownBeanList;
    }

    /**
     * Replaces the list the timer goes through, since the timer reads this field on each tick; the
     * caller must still notify the adapter.
     */
    public void setmTimeDownBeanList(List<OrderListBean> mTimeDownBeanList) {
        this.mTimeDownBeanList = mTimeDownBeanList;
    }

    /**
     * Appends to the current list in place, so that list must not be null, and it does not notify
     * the adapter.
     */
    public void addmTimeDownBeanList(List<OrderListBean> mTimeDownBeanList) {
        this.mTimeDownBeanList.addAll(mTimeDownBeanList);
    }

    private void startTime() {
        // The task cancels this local reference, so a finishing Activity stops this timer even
        // after the field has been cleared or replaced.
        final Timer timer = new Timer();
        this.timer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread before posting, so no UI work is queued once the
                // Activity is finishing.
                if (((Activity) mContext).isFinishing()) {
                    timer.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: useTime 2500 drops to 1500 and the row is rebound with timeFlag
                        // true. On the next tick it drops to 500, timeFlag turns false and the row
                        // is rebound again. After that, 500 is not above 1000, so the row is
                        // skipped and no longer refreshed.
                        for (int i = 0; i < mTimeDownBeanList.size(); i++) {
                            long useTime = mTimeDownBeanList.get(i).getUseTime();
                            if (useTime > 1000) {
                                useTime = useTime - 1000;
                                mTimeDownBeanList.get(i).setUseTime(useTime);
                            } else {
                                continue;
                            }
                            // Both branches notify the row, so every order whose useTime was above
                            // 1000 at this tick is rebound. timeFlag turns false only on the tick
                            // that brings useTime to 1000 or less.
                            if (useTime <= 1000 && mTimeDownBeanList.get(i).isTimeFlag()) {
                                mTimeDownBeanList.get(i).setTimeFlag(false);
                                notifyItemChanged(i);
                            } else {
                                mTimeDownBeanList.get(i).setTimeFlag(true);
                                notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The constructor has already started a timer, so the first attach does nothing. After a
        // detach has cancelled and cleared it, attaching again starts a new one.
        if (timer == null) {
            startTime();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling stops the per-second rebinds while the list is detached, and clearing the
        // field lets a later attach start a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_item_order_pick, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder contentHolder = (ViewHolder) holder;
            OrderListBean timeDownBean = mTimeDownBeanList.get(position);
            // Passes the bean through fastjson so that estimatedTime1 can be read by its JSON key.
            JSONObject content = JSONObject.parseObject(JSONObject.toJSONString(timeDownBean), JSONObject.class);

            // A negative gap is stored as its size with timeoutStatus 0, so -15 becomes 15 minutes
            // left. Zero or a positive gap sets timeoutStatus 1 and is shown as minutes overdue.
            if (!TextUtils.isEmpty(content.getString("estimatedTime1"))) {
                minuteHour = DateUtils.getGapMinutes(content.getString("estimatedTime1"), DateUtils.getFormatDateYs());
                if (minuteHour < 0) {
                    timeoutStatus = 0;
                    this.minuteHour = -minuteHour;
                } else {
                    timeoutStatus = 1;
                }
            } else {
                timeoutStatus = 0;
                minuteHour = 0;
            }

            // Transfer point and details are hidden on every bind, whatever a recycled holder
            // showed before.
            contentHolder.tv_item_transfer_point.setVisibility(View.GONE);
            contentHolder.tv_item_transfer_details.setVisibility(View.GONE);
            if (timeDownBean.getAppear().intValue() == 1) {//已上报商户出餐超时
                // Expects appearTime in the form "yyyy-MM-dd HH:mm:ss": characters 5 to 7 give the
                // month, 8 to 10 the day, and 11 onward the time, producing "MM月dd日HH:mm:ss
                // 已上报超时". Once reported, the button turns grey whether or not a time is present.
                if (!TextUtils.isEmpty(timeDownBean.getAppearTime())) {
                    contentHolder.tv_merchant_serving_meals_overtime.setText(timeDownBean.getAppearTime().substring(5, 7) + "月" + timeDownBean.getAppearTime().substring(8, 10) + "日" + timeDownBean.getAppearTime().substring(11, timeDownBean.getAppearTime().length()) + " 已上报超时");
                }
                contentHolder.tv_merchant_serving_meals_overtime.setPsBtnBackgroundColor(mContext.getResources().getColor(R.color.color_AEAEAE));
            } else { //未上报
                contentHolder.tv_merchant_serving_meals_overtime.setText("商户超时出餐");
                contentHolder.tv_merchant_serving_meals_overtime.setPsBtnBackgroundColor(mContext.getResources().getColor(R.color.color_FF8A00));
            }
            //商家是否催单 是否已出餐
            if (timeDownBean.getReminder().intValue() == 1 || timeDownBean.getMerGoodsSuccessStatus() == 1) {
                contentHolder.tv_reminders.setVisibility(View.VISIBLE);
            } else {
                contentHolder.tv_reminders.setVisibility(View.GONE);
            }

            // When the order has both a reminder and the ready flag, "已出餐" is shown because it is
            // written last.
            if (timeDownBean.getReminder().intValue() == 1) {//商家催单
                contentHolder.tv_reminders.setText("催单");
            }
            if (timeDownBean.getMerGoodsSuccessStatus() == 1) {//已出餐
                contentHolder.tv_reminders.setText("已出餐");
            }
            setText(contentHolder.tv_item_pickup_area, timeDownBean.getPickingAreaName());
            monadType = timeDownBean.getDeliveryType();


            if (TextUtils.isEmpty(content.getString("estimatedTime1"))) {
                // The placeholder keeps the later substring(5, 16) from throwing when there is no
                // estimated time, and it gives "00-00 00:00". A real value must also be at least
                // 16 characters long.
                deliveryDate = "0000-00-00 00:00:00";
            } else {
                deliveryDate = content.getString("estimatedTime1");
            }

            setText(contentHolder.tv_item_delivery_serial_number, "#" + timeDownBean.getDayCode());


            // Reservation orders ("预约单") add the order type in blue before the red deadline, while
            // other orders show only the deadline. Both forms cut the date to "MM-dd HH:mm".
            if (timeoutStatus == 0) {//未超时
                if (TextUtils.equals(monadType, "预约单")) {
                    scopes = "<font color=" + "#333333" + ">剩</font><font color=" + "#FF2828" + ">" + minuteHour + "</font><font color=" + "#333333" + ">分钟 (</font><font color=" + "#3B65DA" + ">" + monadType + "</font><font color=" + "#FF2828" + ">" + deliveryDate.substring(5, 16) + "</font><font color=" + "#333333" + ">前送达)</font>";
                } else {
                    scopes = "<font color=" + "#333333" + ">剩</font><font color=" + "#FF2828" + ">" + minuteHour + "</font><font color=" + "#333333" + ">分钟 (</font><font color=" + "#333333" + ">" + "</font><font color=" + "#FF2828" + ">" + deliveryDate.substring(5, 16) + "</font><font color=" + "#333333" + ">前送达)</font>";
                }
                contentHolder.img_time_out.setImageResource(R.mipmap.ic_waiting_shijian);
            } else {//已超时
                if (TextUtils.equals(monadType, "预约单")) {
                    scopes = "<font color=" + "#333333" + ">您已超时</font><font color=" + "#FF2828" + ">" + minuteHour + "</font><font color=" + "#333333" + ">分钟 (</font><font color=" + "#3B65DA" + ">" + monadType + "</font><font color=" + "#FF2828" + ">" + deliveryDate.substring(5, 16) + "</font><font color=" + "#333333" + ">送达)</font>";
                } else {
                    scopes = "<font color=" + "#333333" + ">您已超时</font><font color=" + "#FF2828" + ">" + minuteHour + "</font><font color=" + "#333333" + ">分钟 (</font><font color=" + "#FF2828" + ">" + deliveryDate.substring(5, 16) + "</font><font color=" + "#333333" + ">送达)</font>";
                }
                contentHolder.img_time_out.setImageResource(R.mipmap.ic_waiting_red_shiujian);
            }

            // Html.fromHtml turns the font tags into coloured spans for the text view.
            Spanned htmlSpan = Html.fromHtml(scopes);
            contentHolder.tv_order_waiting_item_sdtime.setText(htmlSpan);


            contentHolder.cb_new_order_pick.setText("#" + timeDownBean.getDayCode());
            setText(contentHolder.tv_item_nametel, timeDownBean.getMerchantName() + " " + timeDownBean.getMerchantPhone());
            setText(contentHolder.tv_item_s_area, timeDownBean.getStairStepName() + timeDownBean.getSecondStepName());
            // Hides the receiver's name except its first character, which is followed by "**".
            if (!TextUtils.isEmpty(timeDownBean.getReceiveName())) {
                receiveName = timeDownBean.getReceiveName().substring(0, 1) + "**";
            } else {
                receiveName = "";
            }
            setText(contentHolder.tv_item_snametel, receiveName + " " + timeDownBean.getContactWay());

            // Tags are set to the current position on every bind because holders are recycled;
            // onClick reads them back to report which order was tapped.
            contentHolder.iv_store_tel.setTag(position);
            contentHolder.iv_store_stel.setTag(position);
            contentHolder.tv_transfer_take_order.setTag(position);
            contentHolder.tv_merchant_serving_meals_overtime.setTag(position);
            contentHolder.tv_transfer_order.setTag(position);
            // useTime above 1000 shows the countdown through setTime. From 1 to 1000, setTime
            // hides the transfer button. Zero or less brings back the clickable "转单" button.
            if (timeDownBean.getUseTime() > 0) {
                try {
                    setTime(contentHolder, position);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                contentHolder.tv_transfer_order.setVisibility(View.VISIBLE);
                contentHolder.tv_transfer_order.setClickable(true);
                contentHolder.tv_transfer_order.setText("转单");
            }
        }
    }

    public void setText(TextView tv, String text) {
        tv.setText(text);
    }

    private void setTime(ViewHolder contentHolder, int position) throws ParseException {
        OrderListBean orderListBean = mTimeDownBeanList.get(position);
        // Integer division drops the leftover milliseconds, so 125900 ms becomes 125 s.
        if (orderListBean.getUseTime() > 1000) {
            contentHolder.tv_transfer_order.setVisibility(View.VISIBLE);
            long useTime = orderListBean.getUseTime() / 1000;//除以1000是为了转换成秒,剩余的秒数
            setTimeShow(useTime, contentHolder);
            String holderTime11 = "转单 " + useTime + "s";
        } else {
            contentHolder.tv_transfer_order.setVisibility(View.GONE);
        }
    }

    private void setTimeShow(long useTime, ViewHolder contentHolder) {
        String strH;
        String strM;
        String strS;
        // Splits the seconds into hours, minutes and seconds, then takes one second off with a
        // borrow. 125 s gives 02:04, 120 s gives 01:59, and 3600 s borrows through the hour to
        // give 59:59. Only minutes and seconds appear in the text.
        long hours = useTime / 60 / 60;
        int h = (int) hours;//剩余的小时数
        int m = (int) (useTime / 60 % 60);//剩余的分钟数
        int s = (int) (useTime % 60) - 1;  //剩余的秒数
        long days = hours / 24;
        if (s < 0) {

            m = m - 1;
            if (m < 0) {

                h = h - 1;
                m = m + 60;
            }

            s = s + 60;
        }
        if (h < 10) {
            strH = "0" + h;
        } else {
            strH = "" + h;
        }
        if (m < 10) {
            strM = "0" + m;
        } else {
            strM = m + "";
        }
        if (s < 10) {
            strS = "0" + s;
        } else {
            strS = s + "";
        }
        // While the countdown runs, the button cannot be clicked and uses 11sp text to fit the
        // two-line message.
        contentHolder.tv_transfer_order.setClickable(false);
        contentHolder.tv_transfer_order.setTextSize(11);
        String textTime = "正在转单中,还有 " + strM + ":" + strS + "\n若无人接单,此订单仍需你继续配送";
        contentHolder.tv_transfer_order.setText(textTime);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mTimeDownBeanList != null ? mTimeDownBeanList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this listener gets an Integer position tag in
        // onBindViewHolder, which this cast needs.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            if (v.getId() != R.id.rv_order_waiting) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            }
        }
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }


    /**
     * Receives taps on a whole row, separately from the button clicks sent through
     * mOnItemClickListener.
     */
    public OnItemListClickListener itemListClickListener;

    public void setItemListClickListener(OnItemListClickListener itemListClickListener) {
        this.itemListClickListener = itemListClickListener;
    }

    public interface OnItemListClickListener {
        void onItemClick(View view, int postion);
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTv, tv_item_delivery_fee, tv_item_pickup_area, tv_item_nametel, tv_item_s_area, tv_item_snametel, tv_item_delivery_serial_number;
        private TextView tv_order_waiting_item_sdtime, tv_item_transfer_point, tv_item_transfer_details, cb_new_order_pick, tv_reminders;
        private ImageView img_time_out, iv_store_tel, iv_store_stel;
        private com.velnovan.smart.hwdelivery.widget.PSTextView tv_transfer_order, tv_transfer_take_order;
        private PSTextView tv_merchant_serving_meals_overtime;

        private ViewHolder(View itemView) {
            super(itemView);
            init(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListClickListener != null) {
                        // getLayoutPosition reads the position at the time of the tap, so row taps
                        // do not rely on tags.
                        itemListClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
            // The adapter handles these five buttons itself, sending each click to onClick.
            iv_store_tel.setOnClickListener(NewPickFragmentAdapter.this);
            tv_transfer_order.setOnClickListener(NewPickFragmentAdapter.this);
            iv_store_stel.setOnClickListener(NewPickFragmentAdapter.this);
            tv_transfer_take_order.setOnClickListener(NewPickFragmentAdapter.this);
            tv_merchant_serving_meals_overtime.setOnClickListener(NewPickFragmentAdapter.this);
        }

        /**
         * Looks up each view once per holder; contentTv and tv_order_waiting_item_sdtime refer to
         * the same view id.
         */
        private void init(View view) {
            contentTv = (TextView) view.findViewById(R.id.tv_order_waiting_item_sdtime);
            tv_item_delivery_fee = (TextView) view.findViewById(R.id.tv_item_delivery_fee);//配送费
            tv_item_pickup_area = (TextView) view.findViewById(R.id.tv_item_pickup_area);//拾取区域
            tv_item_nametel = (TextView) view.findViewById(R.id.tv_item_nametel);//下单商户电话
            tv_item_s_area = (TextView) view.findViewById(R.id.tv_item_s_area);//送达区域
            tv_item_snametel = (TextView) view.findViewById(R.id.tv_item_snametel);//收货人
            iv_store_tel = (ImageView) view.findViewById(R.id.iv_store_tel);//商家拨打电话
            tv_transfer_order = (com.velnovan.smart.hwdelivery.widget.PSTextView) view.findViewById(R.id.tv_transfer_order);//转单
            iv_store_stel = (ImageView) view.findViewById(R.id.iv_store_stel);//客户拨打电话
            tv_order_waiting_item_sdtime = (TextView) view.findViewById(R.id.tv_order_waiting_item_sdtime);
            img_time_out = (ImageView) view.findViewById(R.id.img_time_out);
            tv_item_transfer_point = (TextView) view.findViewById(R.id.tv_item_transfer_point);
            tv_item_transfer_details = (TextView) view.findViewById(R.id.tv_item_transfer_details);
            cb_new_order_pick = (TextView) view.findViewById(R.id.cb_new_order_pick);
            tv_transfer_take_order = (com.velnovan.smart.hwdelivery.widget.PSTextView) view.findViewById(R.id.tv_transfer_take_order);
            tv_item_delivery_serial_number = (TextView) view.findViewById(R.id.tv_item_delivery_serial_number);//配送单号
            tv_reminders = (TextView) view.findViewById(R.id.tv_reminders);//商家催单提醒
            tv_merchant_serving_meals_overtime = (PSTextView) view.findViewById(R.id.tv_merchant_serving_meals_overtime);//商户超时出餐
        }
    }
}
