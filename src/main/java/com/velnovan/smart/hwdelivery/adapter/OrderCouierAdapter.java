/*
 * Binds each row of a courier's waiting-delivery list. A row shows the fee split, an optional
 * transfer point, the merchant, the courier, the order code, and an expected-delivery line. That
 * line's wording and clock icon depend on the global distribution setting and on whether the
 * estimated time has passed. The caller supplies courierName and courierPhone once through the
 * setters, and every row prints them. convert reuses minuteHour and timeoutStatus as scratch
 * fields, so they only hold the values of the row bound most recently.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.utils.LogUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 功能描述:
 * 线路包干配送员待配送列表
 */
public class OrderCouierAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * Set by the caller and shown unchanged on every row; the courier line appears only when
     * courierPhone is non-empty.
     */
    private String courierName;
    private String courierPhone;
    private Context context;
    /**
     * Minutes between the estimated time and now, made non-negative in convert and overwritten for
     * each row bound.
     */
    private int minuteHour;
    private String receiveName;
    /**
     * 0 when getGapMinutes returns a negative gap, otherwise 1, so a gap of exactly zero counts as
     * overdue; it is read later in the same convert call.
     */
    int timeoutStatus = 0;

    public OrderCouierAdapter(@Nullable List<OrderListBean> data, Context mcontext) {
        super(R.layout.new_item_order_waiting, data);
        this.context = mcontext;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // The pick layout is hidden on every row of this list.
        helper.setGone(R.id.ll_pick, false);
        minuteHour = DateUtils.getGapMinutes(item.getEstimatedTime(), DateUtils.getFormatDateYs());
        // Example: a gap of -20 gives timeoutStatus 0 and minuteHour 20, while a gap of 15 gives
        // timeoutStatus 1 and leaves minuteHour at 15.
        if (minuteHour < 0) {
            timeoutStatus = 0;
            minuteHour = -minuteHour;
        } else {
            timeoutStatus = 1;
        }
        LogUtil.i("时间差" + minuteHour);
        //配送费
        if (!TextUtils.isEmpty(item.getTransferAmount()) && Double.parseDouble(item.getTransferAmount()) > 0)
            helper.setText(R.id.tv_item_delivery_fee, BigDecimal.valueOf(item.getOrderPaid()).subtract(BigDecimal.valueOf(Double.parseDouble(item.getTransferAmount()))).toPlainString() + "+" + item.getTransferAmount() + "元");
        else {
            // Without a positive transferAmount only the paid amount is shown. With one, the
            // branch above shows orderPaid minus transferAmount, then "+", then transferAmount:
            // paid 5.0 and transfer "1.5" give "3.5+1.5元". A non-empty transferAmount must parse
            // as a number.
            helper.setText(R.id.tv_item_delivery_fee, item.getOrderPaid() + "元");
        }

        //转运点以及转运地址
        if (item.getOutsideSchool() == 1 && item.getXwd() == 2) {
            // Transfer point and address show only when outsideSchool is 1 and xwd is 2; otherwise
            // both are hidden so a recycled row does not keep stale text visible.
            helper.setText(R.id.tv_item_transfer_point, "转运地点:" + item.getLocationName());
            helper.setText(R.id.tv_item_transfer_details, item.getLocationDetail());
            helper.setGone(R.id.tv_item_transfer_point, true);
            helper.setGone(R.id.tv_item_transfer_details, true);
        } else {
            helper.setGone(R.id.tv_item_transfer_point, false);
            helper.setGone(R.id.tv_item_transfer_details, false);
        }

        //取餐点
        helper.setText(R.id.tv_item_pickup_area, item.getPickingAreaName());
        // Merchant info may be null; the text is then cleared instead of being left from a
        // previously bound row.
        if (item.getMerchantInfomation() != null) {
            helper.setText(R.id.tv_item_nametel, item.getMerchantInfomation().getMerchantName() + " " + item.getMerchantInfomation().getMerchantPhone());
        } else {
            helper.setText(R.id.tv_item_nametel, "");
        }

        //接单配送员
        helper.setText(R.id.tv_item_s_area, "配送员信息");
        // Courier name and phone come from the adapter fields, not from the item, so every row
        // shows the same courier.
        if (!TextUtils.isEmpty(courierPhone)) {
            helper.setGone(R.id.ll_song, true);
            helper.setText(R.id.tv_item_snametel, courierName + " " + courierPhone);
        } else {
            helper.setGone(R.id.ll_song, false);
        }
        helper.setGone(R.id.tv_item_remark, true);
        helper.setText(R.id.tv_item_remark, "订单号：" + item.getOrderCode());
        // These ids are delivered to the adapter's item-child click listener together with the row
        // position.
        helper.addOnClickListener(R.id.tv_pick);
        helper.addOnClickListener(R.id.iv_store_tel);
        helper.addOnClickListener(R.id.tv_transfer_order);
        helper.addOnClickListener(R.id.iv_store_stel);
        helper.addOnClickListener(R.id.tv_accept_transfer_order);

        // The expected-time line and icon are set only when the global distribution setting
        // exists; when it is null they are left as they were.
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        if (disNumber != null) {

            // The null check keeps the boxed ping value from being unboxed when absent. Only with
            // ping equal to 1 can a normal order show the overdue wording and red icon.
            if (disNumber.getPing() != null && disNumber.getPing() == 1) {
                //预约单
                Spanned fromHtml;
                if (TextUtils.equals("预约单", item.getDeliveryType())) {
                    // substring(5, 19) needs a "yyyy-MM-dd HH:mm:ss" string of at least 19
                    // characters and drops the year. Reservation orders always show the plain
                    // img_time_out icon.
                    helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                    fromHtml = Html.fromHtml("<font color=#333333>期望</font><font color=#FF2828>" + (item.getEstimatedTime() == null ? "" : (item.getEstimatedTime()).substring(5, 19)) + "</font><font color=#333333>前送达</font> ");
                    helper.setText(R.id.tv_order_waiting_item_sdtime, fromHtml);
                } else {
                    //普通单
                    if (timeoutStatus == 0) {

                        helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                        fromHtml = Html.fromHtml("<font color=#333333>期望</font><font color=#FF2828>" + (item.getEstimatedTime() == null ? "" : (item.getEstimatedTime()).substring(5, 19)) + "</font><font color=#333333>前送达</font>");
                        helper.setText(R.id.tv_order_waiting_item_sdtime, fromHtml);
                    } else {

                        // Overdue normal orders show the same time plus a (已超时) suffix and the red
                        // clock icon.
                        fromHtml = Html.fromHtml("<font color=#333333>期望</font><font color=#FF2828>" + (item.getEstimatedTime() == null ? "" : (item.getEstimatedTime()).substring(5, 19)) + "</font><font color=#333333>前送达(</font><font color=#333333>已超时)</font>");
                        helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_red_shiujian);
                        helper.setText(R.id.tv_order_waiting_item_sdtime, fromHtml);
                    }
                }
            } else {
                // When ping is not 1 the overdue state is ignored, and every order shows the plain
                // time and icon.
                Spanned fromHtml = Html.fromHtml("<font color=#333333>期望</font><font color=#FF2828>" + (item.getEstimatedTime() == null ? "" : (item.getEstimatedTime()).substring(5, 19)) + "</font><font color=#333333>前送达</font> ");
                helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                helper.setText(R.id.tv_order_waiting_item_sdtime, fromHtml);
            }
        }
    }
}
