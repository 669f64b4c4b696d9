/*
 * Binds dispatch-list order rows. Each row shows the fee, the pickup area, the merchant contact
 * and the masked receiver contact. It also has a "拒绝" button that counts down until the order's
 * timeout time, and an expected-delivery line chosen from the current distributor's leader and
 * admin flags. Countdowns are Android CountDownTimers kept in a SparseArray keyed by the order
 * id's hashCode, so rebinding the same order cancels its old countdown before starting a new one.
 * cancelAllTimers stops every stored countdown, and a DispatchPeterTimeCountRefresh handed in
 * through setTimer is finished at the start of each bind.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.utils.TimeUtils;
import com.velnovan.smart.hwdelivery.widget.DispatchPeterTimeCountRefresh;
import com.velnovan.smart.hwdelivery.widget.PSTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.utils.LogUtil;

import java.text.ParseException;
import java.util.List;

import lib.goaltall.core.base.ui.helper.LKDateTimeUtil;

public class OrderNewDispatchAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * Like tvPick, receiveName and timeoutStatus, this is rewritten by every convert call and only
     * holds the values of the row bound last.
     */
    private int minuteHour;
    private PSTextView tvPick;

    /**
     * 0 when the delivery-date gap is negative, 1 otherwise. It picks the red overdue icon in the
     * leader/admin branch of convert.
     */
    int timeoutStatus = 0;
    private String receiveName;
    /**
     * Not created here: the owner supplies it through setTimer, and every convert call finishes
     * it.
     */
    private DispatchPeterTimeCountRefresh timer;
    private Context context;

    // 存储拒绝按钮倒计时的容器
    private SparseArray<CountDownTimer> countDownCounters;




    public DispatchPeterTimeCountRefresh getTimer() {
        return timer;
    }

    public void setTimer(DispatchPeterTimeCountRefresh timer) {
        this.timer = timer;
    }

    public OrderNewDispatchAdapter(@Nullable List<OrderListBean> data, Context c) {
        super(R.layout.new_item_order_dispatch, data);
        context = c;
        // Created once per adapter, so countdowns outlive data refreshes until they finish or are
        // cancelled.
        countDownCounters = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // Every bind ends the attached timer through onFinish, whichever row is being bound.
        if(timer!=null) {
            timer.onFinish();
        }
        // A negative gap sets timeoutStatus 0 and flips the sign, so minuteHour is never negative.
        // A gap of -15 gives status 0 and 15 minutes; a gap of 7 gives status 1 and 7.
        minuteHour = DateUtils.getGapMinutes(item.getDeliveryDate(), DateUtils.getFormatDateYs());

        if(minuteHour<0){
            timeoutStatus=0;
            minuteHour= - minuteHour;
        }else {
            timeoutStatus=1;
        }

        // Milliseconds left until the order's timeout. If the timeout text fails to parse it stays
        // 0, and the row shows plain "拒绝" with no countdown.
        long tempTime = 0l;
        try {
            tempTime = LKDateTimeUtil.getTimeMill(item.getTimeOutTime()) - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        LogUtil.i("时间差"+minuteHour);

        helper.setText(R.id.tv_item_delivery_fee, item.getOrderPaid() + "元");
        helper.setText(R.id.tv_item_pickup_area, item.getPickingAreaName());
        if(item.getMerchantInfomation()!=null){
            helper.setText(R.id.tv_item_nametel, item.getMerchantInfomation().getMerchantName() + " " + item.getMerchantInfomation().getMerchantPhone());
        }else {
            helper.setText(R.id.tv_item_nametel, "");
        }
        helper.setText(R.id.tv_item_s_area, item.getStairStepName()+item.getSecondStepName());
        receiveName = "";
        if(!TextUtils.isEmpty(item.getReceiveName())){
            // Only the first character is kept, followed by "**". An empty name leaves receiveName
            // empty.
            receiveName = item.getReceiveName().substring(0,1) + "**";
        }
        helper.setText(R.id.tv_item_snametel, receiveName + " " + item.getContactWay());
        tvPick = (PSTextView) helper.getView(R.id.tv_pick);

        // Cancels the countdown an earlier bind started for the same order key, so two timers
        // never write to the button for one order.
        CountDownTimer temp = countDownCounters.get(item.getId().hashCode());
        if(temp != null) {
            temp.cancel();
        }


        // 根据还有多久拒绝设置初始化
        if(tempTime > 0) {
            // Captured as a final local so the timer writes into the view of this bind, not the
            // tvPick field that the next bind overwrites.
            final PSTextView pickView = tvPick;
            // Ticks every 1000 ms. With 90000 ms left, the first tick shows 拒绝 plus the formatted
            // remaining time of about 90 s, and onFinish restores plain 拒绝.
            CountDownTimer mCountDownTimer = new CountDownTimer(tempTime, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            pickView.setText("拒绝"+ TimeUtils.getCountTimeByLong(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            pickView.setText("拒绝");
                        }
                    }.start()
                    ;

            // put replaces any older entry for the key, so the array holds at most the latest
            // countdown per order hash.
            countDownCounters.put(item.getId().hashCode(), mCountDownTimer);
        } else {
            tvPick.setText("拒绝");
        }
        // These four views report taps through the base adapter's item-child click listener, so
        // the owner of the adapter decides what each tap does.
        helper.addOnClickListener(R.id.tv_pick);
        helper.addOnClickListener(R.id.iv_store_tel);
        helper.addOnClickListener(R.id.tv_transfer_order);
        helper.addOnClickListener(R.id.iv_store_stel);

        DisTributionBean disNumber = CommonMoudle.getDisNumber();

        // The expected-time line is only filled when a distributor record exists and the order has
        // an estimated time; an empty estimated time clears it. substring(5, 19) needs a
        // "yyyy-MM-dd HH:mm:ss" value and yields "MM-dd HH:mm:ss".
        if(disNumber!=null){
            if(!TextUtils.isEmpty(item.getEstimatedTime())){
                if(disNumber.getIsGroupLeader() != null){
                    // A distributor who is neither group leader nor admin "1" always gets the
                    // plain icon and the delivery type in blue, whether or not the order is
                    // overdue.
                    if(!disNumber.getIsGroupLeader().equals("1") && !TextUtils.equals("1",disNumber.getAdminId())){
                        helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                        String source = "<font color=#333333>期望"+item.getEstimatedTime().substring(5, 19)+"前送达(</font><font color=#3B65DA>"+item.getDeliveryType()+"</font><font color=#333333>)</font> ";
                        helper.setText(R.id.tv_order_waiting_item_sdtime, Html.fromHtml(source));
                    }else {
                        // A reservation order shows its type with the plain icon.
                        if (TextUtils.equals("预约单", item.getDeliveryType())) {
                            helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                            String source = "<font color=#333333>期望"+item.getEstimatedTime().substring(5, 19)+"前送达(</font><font color=#3B65DA>"+item.getDeliveryType()+"</font><font color=#333333>)</font> ";
                            helper.setText(R.id.tv_order_waiting_item_sdtime, Html.fromHtml(source));
                        }else {
                            // For leaders and admins, a non-reservation order gets the red icon
                            // and 已超时 when timeoutStatus is 1, and a plain line otherwise.
                            if(timeoutStatus  ==0){
                                helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                                helper.setText(R.id.tv_order_waiting_item_sdtime, "期望"+item.getEstimatedTime().substring(5, 19) + "前送达");

                            }else {
                                String source = "<font color=#333333>期望"+item.getEstimatedTime().substring(5, 19)+"前送达(</font><font color=#333333>已超时)</font>";
                                helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_red_shiujian);
                                helper.setText(R.id.tv_order_waiting_item_sdtime, Html.fromHtml(source));
                            }
                        }

                    }
                }else {
                    // With no leader flag at all, the line shows only the expected time, without
                    // the type or the overdue mark.
                    Spanned spanned = Html.fromHtml("<font color=#333333>期望" + item.getEstimatedTime().substring(5, 19) + "前送达</font>");
                    helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                    helper.setText(R.id.tv_order_waiting_item_sdtime, spanned);
                }
            }else {
                helper.setText(R.id.tv_order_waiting_item_sdtime, "");
            }
        }

    }

    /**
     * 释放所有资源
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        // Cancels each stored countdown but leaves the entries in the array. Cancelling a
        // CountDownTimer that already stopped does nothing, so calling this twice is harmless.
        int cacheSize = countDownCounters.size();
        for(int i = 0 ; i < cacheSize ; i++) {
            int key = countDownCounters.keyAt(i);
            CountDownTimer counter = countDownCounters.get(key);
            if(counter != null) {
                counter.cancel();
            }
        }
    }
}
