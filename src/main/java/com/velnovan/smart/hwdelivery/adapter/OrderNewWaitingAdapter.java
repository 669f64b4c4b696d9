/*
 * Binds each grabbable order row in the new-order list: it works out how many minutes remain
 * before or past the expected delivery time, splits the fee, sets the merchant overtime tag, masks
 * the receiver's name, builds the expected-delivery line and registers the row's click targets.
 * minuteHour and timeoutStatus live on the adapter. They are computed at the top of convert and
 * read again at its end, so those two parts must keep that order. What is shown depends on the
 * dispatcher profile from CommonMoudle.getDisNumber and on the stored disGenre preference.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.utils.LogUtil;

import java.util.List;

import lib.goaltall.core.widget.PSTextView;

/**
 * 新订单模块的待抢单Adapter
 */
public class OrderNewWaitingAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    private Context context;
    private String receiveName;
    /**
     * Minutes to show for the row being bound. It is kept across convert calls and reassigned only
     * when deliveryDate1 is non-empty.
     */
    private int minuteHour;
    /*0 未超时，显示剩余分钟  1 已超时*/
    int timeoutStatus = 0;


    public OrderNewWaitingAdapter(@Nullable List<OrderListBean> data, Context context) {
        super(R.layout.new_item_order_waiting, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // Round-trips the bean through JSON so that the deliveryDate1 property can be read by name
        // as a string.
        JSONObject orderInfo = JSONObject.parseObject(JSONObject.toJSONString(item), JSONObject.class);
        if (!TextUtils.isEmpty(orderInfo.getString("deliveryDate1"))) {

            // A negative gap is treated as not yet due, and its sign is flipped to give the
            // minutes left: -25 becomes 25 with timeoutStatus 0. Zero or a positive gap marks the
            // order as overdue and keeps the value.
            minuteHour = DateUtils.getGapMinutes(orderInfo.getString("deliveryDate1"), DateUtils.getFormatDateYs());
            if (minuteHour < 0) {
                timeoutStatus = 0;
                minuteHour = -minuteHour;
            } else {
                timeoutStatus = 1;
            }

        }
        //催单或商户已出餐时显示提醒标签
        if (item.getReminder() == 1 || item.getMerGoodsSuccessStatus() == 1) {
            helper.setGone(R.id.tv_reminders, true);

        } else {
            helper.setGone(R.id.tv_reminders, false);
        }
        LogUtil.i("时间差" + minuteHour);
        /*配送费  带加号的*/
        if (!TextUtils.isEmpty(item.getTransferAmount()) && Double.parseDouble(item.getTransferAmount()) > 0) {
            // The total paid is split into a base part plus the transfer amount, so orderPaid 5.5
            // with transferAmount "1.5" shows "4.00+1.5元". A non-numeric transferAmount makes
            // parseDouble throw NumberFormatException.
            double sy = Double.parseDouble(item.getTransferAmount());
            /*配送费*/

            double dj = item.getOrderPaid() - sy;

            helper.setText(R.id.tv_item_delivery_fee, String.format("%.2f", dj) + "+" + item.getTransferAmount() + "元");

        } else {
            helper.setText(R.id.tv_item_delivery_fee, String.format("%.2f", item.getOrderPaid()) + "元");
        }
        /*商家对应的超时*/
        PSTextView title_overtime = helper.getView(R.id.tv_merchant_serving_meals_overtime);
        // Appear 1 means the overtime has already been reported, so the tag turns grey and shows
        // when it was reported; any other value offers the action in orange.
        if (item.getAppear() == 1) {
            if (!TextUtils.isEmpty(item.getAppearTime())) {
                // Expects appearTime shaped like yyyy-MM-dd HH:mm:ss and rebuilds it as MM月dd日
                // followed by the time part. A string shorter than eleven characters throws
                // StringIndexOutOfBoundsException.
                helper.setText(R.id.tv_merchant_serving_meals_overtime, item.getAppearTime().substring(5, 7) + "月" + item.getAppearTime().substring(8, 10) + "日" + item.getAppearTime().substring(11, item.getAppearTime().length()) + " 已上报超时");
            } else {
                helper.setText(R.id.tv_merchant_serving_meals_overtime, "已上报超时");
            }

            title_overtime.setPsBtnBackgroundColor(mContext.getResources().getColor(R.color.color_AEAEAE));

        } else {

            helper.setText(R.id.tv_merchant_serving_meals_overtime, "商户超时出餐");
            title_overtime.setPsBtnBackgroundColor(mContext.getResources().getColor(R.color.color_FF8A00));


        }


        // Transfer point and transfer details are always hidden in this list.
        helper.setGone(R.id.tv_item_transfer_point, false);
        helper.setGone(R.id.tv_item_transfer_details, false);
        helper.setText(R.id.tv_item_pickup_area, item.getPickingAreaName());
        helper.setText(R.id.tv_item_nametel, item.getMerchantName() + " " + item.getMerchantPhone());
        helper.setText(R.id.tv_item_s_area, item.getStairStepName() + item.getSecondStepName());
        //当日流水号
        helper.setText(R.id.tv_item_delivery_serial_number, "#" + item.getDayCode());
        receiveName = "";
        if (!TextUtils.isEmpty(item.getReceiveName())) {
            // Keeps only the first character of the receiver name and replaces the rest with two
            // asterisks. An empty name leaves just a space before the contact.
            receiveName = item.getReceiveName().substring(0, 1) + "**";
        }
        helper.setText(R.id.tv_item_snametel, receiveName + " " + item.getContactWay());

        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setGone(R.id.tv_item_remark, false);
        } else {
            helper.setGone(R.id.tv_item_remark, true);
            helper.setText(R.id.tv_item_remark, "备注：" + item.getRemark());
        }

        helper.addOnClickListener(R.id.tv_pick);
        helper.addOnClickListener(R.id.iv_store_tel);
        helper.addOnClickListener(R.id.iv_store_stel);
        helper.addOnClickListener(R.id.tv_accept_transfer_order);
        DisTributionBean distBasic = CommonMoudle.getDisNumber();
        // The overtime tag is shown and made clickable only when the stored disGenre is 1. Any
        // other value leaves its visibility as the layout or an earlier binding set it.
        int disGenre = (int) SharedPreferencesUtils.get("disGenre", 0);
        if (disGenre == 1) {
            helper.setGone(R.id.tv_merchant_serving_meals_overtime, true);
            helper.addOnClickListener(R.id.tv_merchant_serving_meals_overtime);
        }

        // A dispatcher profile with disGenre 1 also gets the one-tap grab button, wired to the
        // adapter's child click listener.
        if (distBasic != null && distBasic.getDisGenre() == 1) {
            helper.setGone(R.id.tv_transfer_order, true);
            helper.setText(R.id.tv_transfer_order, "一键抢取");
            helper.addOnClickListener(R.id.tv_transfer_order);
        }

        /*预计送达时间的显示*/
        if (distBasic != null) {
            // The delivery line is written only when a dispatcher profile exists and deliveryDate1
            // is present; otherwise the row keeps whatever it held.
            if (!TextUtils.isEmpty(orderInfo.getString("deliveryDate1"))) {
                if (distBasic.getPing() != null&&distBasic.getPing()==1) {

                    // With ping 1, scheduled orders always show the minute count with their type
                    // label and the plain timeout icon.
                    if (TextUtils.equals("预约单", item.getDeliveryType())) {
                        helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                        String s = "<font color=#333333>预计送达时间还剩</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟" + "(</font><font color=#3B65DA>" + item.getDeliveryType() + "</font><font color=#333333>)</font> ";
                        helper.setText(R.id.tv_order_waiting_item_sdtime, Html.fromHtml(s));

                    } else if (distBasic.getPing() != null) {
                        // With ping 1, non-scheduled orders switch on timeoutStatus. An order
                        // still in time shows the remaining minutes with the plain icon; an
                        // overdue one shows its expected time with the red icon.
                        if (timeoutStatus == 0) {
                            helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                            String s = "<font color=#333333>预计送达时间还剩</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟</font>";
                            helper.setText(R.id.tv_order_waiting_item_sdtime, Html.fromHtml(s));

                        } else {
                            // substring(5, 19) cuts month through seconds from a yyyy-MM-dd
                            // HH:mm:ss value, so deliveryDate1 must be at least 19 characters
                            // long.
                            String s = "<font color=#333333>期望</font><font color=#FF2828>" + orderInfo.getString("deliveryDate1").substring(5, 19) + "</font><font color=#333333>送达(</font><font color=#333333>已超时)</font>";
                            helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_red_shiujian);
                            helper.setText(R.id.tv_order_waiting_item_sdtime, Html.fromHtml(s));
                        }

                    }


                } else {
                    // Without ping 1, an overdue order shows 0 minutes rather than the elapsed
                    // count. It always gets the plain icon and the delivery type label.
                    if (timeoutStatus != 0) {
                        minuteHour = 0;

                    }
                    String s = "<font color=#333333>预计送达时间还剩</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟" + "(</font><font color=#3B65DA>" + item.getDeliveryType() + "</font><font color=#333333>)</font> ";
                    Spanned sp = Html.fromHtml(s);
                    helper.setImageResource(R.id.img_time_out, R.mipmap.ic_waiting_shijian);
                    helper.setText(R.id.tv_order_waiting_item_sdtime, sp);
                }

            }
        }

    }

}
