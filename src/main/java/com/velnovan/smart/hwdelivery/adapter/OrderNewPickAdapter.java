/*
 * Binds pick-list order rows. Each row has a checkbox whose state is stored in the item's
 * listSign, and a line with minutes remaining or overdue against the estimated time. Items outside
 * the school with xwd 2 also show a transfer point. A "转单" button shows the seconds left in the
 * item's useTime. setNewData starts a java.util.Timer that fires once a second. On the UI thread
 * it takes 1000 ms off each running useTime, flips timeFlag near the end, and notifies that row so
 * convert redraws the seconds. The Context passed in is cast to Activity, so it must be one.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderNewPickAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * Fallback long enough for substring(5, 16), so an order with no estimated time still formats.
     * This value and monadType keep the previous row's values when getOrderManager() is null.
     */
    private String deliveryDate = "0000-00-00 00:00:00";
    private int minuteHour;
    private String monadType = "";
    private String scopes;
    private String receiveName ="";
    /**
     * The same list handed to the base adapter. The timer changes useTime and timeFlag on these
     * items in place.
     */
    private List<OrderListBean> data;

    int timeoutStatus = 0;
    private Context context;
    /**
     * At most one timer is kept live: startTime cancels the previous one before replacing it.
     */
    private Timer timer;

    public OrderNewPickAdapter(@Nullable List<OrderListBean> data, Context context) {
        super(R.layout.new_item_order_pick, data);
        this.context = context;
        this.data = data;
    }

    /**
     * A non-null list restarts the one-second countdown. A null list stops it and drops the
     * reference.
     */
    @Override
    public void setNewData(@Nullable List<OrderListBean> data) {
        super.setNewData(data);
        this.data = data;
        if(data != null) {
            startTime();
        } else if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTime() {
        if (timer != null) {
            timer.cancel();
        }
        // The task cancels through this local, so it stops its own Timer even after the field
        // points to a newer one.
        final Timer timer = new Timer();
        this.timer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread. Once the activity is finishing, the timer
                // cancels itself instead of posting more UI work.
                if (((Activity)context).isFinishing()) {
                    timer.cancel();
                    return;
                }
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-read on the UI thread because setNewData may have replaced or cleared
                        // the list since the tick was scheduled.
                        if (data == null) {
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                            long useTime = data.get(i).getUseTime();
                            // Only items above 1000 ms count down. For example, 3000 becomes 2000
                            // with timeFlag true, then 1000, which is ≤ 1000, so timeFlag flips.
                            // At 1000 the item is no longer touched, and each change redraws that
                            // row.
                            if (useTime > 1000) {
                                long temp = useTime - 1000;
                                data.get(i).setUseTime(temp);
                                if (temp <= 1000) {
                                    if (data.get(i).isTimeFlag()) {
                                        data.get(i).setTimeFlag(false);
                                        notifyItemChanged(i);
                                    } else {
                                        data.get(i).setTimeFlag(true);
                                        notifyItemChanged(i);
                                    }
                                } else {
                                    data.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }

        }, 0, 1000);//每隔1000ms执行一次某个动作
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderListBean item) {
        try {
            // Draws the transfer button from useTime, the value the timer keeps lowering.
            setTime(helper, item);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        CheckBox cb_new_order_pick = (CheckBox) helper.getView(R.id.cb_new_order_pick);
        // The listener is set again on every bind and writes the check state into the item's
        // listSign. The box then takes this item's listSign, which also sets the background.
        cb_new_order_pick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setListSign(isChecked);
                if(isChecked){
                    helper.setBackgroundRes(R.id.ll_pick, R.drawable.shape_cormer_white_cheek);
                }else {
                    helper.setBackgroundRes(R.id.ll_pick, R.drawable.shape_cormer_white);

                }

            }
        });
        cb_new_order_pick.setChecked(item.isListSign());

        // Same sign rule as the dispatch list, but measured against the estimated time. A gap of
        // -25 gives "剩余25分钟"; a gap of 10 gives "您已超时10分钟" with the red icon.
        minuteHour = DateUtils.getGapMinutes(item.getEstimatedTime(), DateUtils.getFormatDateYs());

        if(minuteHour<0){
            timeoutStatus=0;
            minuteHour= - minuteHour;
        }else {
            timeoutStatus=1;
        }
        // Transfer point and detail appear only when outsideSchool is 1 and xwd is 2; every other
        // case hides both.
        if(item.getOutsideSchool() == 1){
            if(item.getXwd() == 2){
                helper.setText(R.id.tv_item_transfer_point,"转运地点:"+item.getLocationName());
                helper.setText(R.id.tv_item_transfer_details,item.getLocationDetail());
                helper.setGone(R.id.tv_item_transfer_point,true);
                helper.setGone(R.id.tv_item_transfer_details,true);
            }else{
                helper.setGone(R.id.tv_item_transfer_point,false);
                helper.setGone(R.id.tv_item_transfer_details,false);
            }
        }else {
            helper.setGone(R.id.tv_item_transfer_point,false);
            helper.setGone(R.id.tv_item_transfer_details,false);
        }

        if(item.getOrderManager()!=null){
            helper.setText(R.id.tv_item_pickup_area, item.getOrderManager().getLocationDetail());
            monadType = item.getOrderManager().getDeliveryType();
            if(TextUtils.isEmpty(item.getEstimatedTime())){
                deliveryDate="0000-00-00 00:00:00";
            }else {
                deliveryDate = item.getEstimatedTime();
            }
        }


        if(timeoutStatus  ==0){
            if(TextUtils.equals(monadType, "预约单")){
                // substring(5, 16) of a "yyyy-MM-dd HH:mm:ss" value yields "MM-dd HH:mm".
                // Reservation orders also show their type in blue.
                scopes = "<font color=#333333>剩余</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟 (</font><font color=#3B65DA>" + monadType + "</font><font color=#333333>" + deliveryDate.substring(5, 16) + "前送达)</font>";
            }else {
                scopes = "<font color=#333333>剩余</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟 (</font><font color=#333333>" + deliveryDate.substring(5, 16) + "前送达)</font>";
            }
            helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
        }else {
            if(TextUtils.equals(monadType, "预约单")){
                scopes = "<font color=#333333>您已超时</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟 (</font><font color=#3B65DA>" + monadType + "</font><font color=#333333>" + deliveryDate.substring(5, 16) + "前送达)</font>";
            }else {
                scopes = "<font color=#333333>您已超时</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟 (</font><font color=#333333>" + deliveryDate.substring(5, 16) + "前送达)</font>";
            }
            helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_red_shiujian);
        }
        helper.setText(R.id.tv_order_waiting_item_sdtime, Html.fromHtml(scopes));
        // The checkbox label carries the order's day code, so "#" followed by the code names the
        // row.
        helper.setText(R.id.cb_new_order_pick, "#"+item.getDayCode());
        helper.setText(R.id.tv_item_s_area, item.getStairStepName()+item.getSecondStepName());
        if(item.getMerchantInfomation()!=null){
            helper.setText(R.id.tv_item_nametel, item.getMerchantInfomation().getMerchantName() + " " + item.getMerchantInfomation().getMerchantPhone());
        } else {
            helper.setText(R.id.tv_item_nametel, "");
        }
        if(!TextUtils.isEmpty(item.getReceiveName())){
            // Masks the receiver to the first character plus "**"; an empty name shows nothing
            // before the contact.
            receiveName = item.getReceiveName().substring(0,1) + "**";
        } else {
            receiveName = "";
        }
        helper.setText(R.id.tv_item_snametel, receiveName + " " + item.getContactWay());


        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        boolean isLeader = false;
        if(disNumber!=null){

            if(disNumber.getIsGroupLeader() != null){
                if(disNumber.getIsGroupLeader().equals("1")){
                    isLeader = true;
                }
            }
        }


        // Only the two phone icons and the transfer button forward taps to the owner's item-child
        // click listener.
        helper.addOnClickListener(R.id.iv_store_tel);
        helper.addOnClickListener(R.id.iv_store_stel);
        helper.addOnClickListener(R.id.tv_transfer_order);

    }

    /**
     * Integer division drops the remainder: 4500 ms shows "转单中 4s", and 1000 ms or less shows
     * plain "转单".
     */
    private void setTime(BaseViewHolder holder, OrderListBean bean) throws ParseException {

        if (bean.getUseTime() > 1000) {
            holder.setText(R.id.tv_transfer_order, "转单中 " + (bean.getUseTime() / 1000) + "s");
        } else {
            holder.setText(R.id.tv_transfer_order, "转单");
        }
    }
}
