/*
 * Binds a selectable delivery list backed by fastjson JSONObject rows instead of a model class.
 * Each row shows a reminder flag, a checkbox, buttons chosen by distribution mode, a
 * remaining-or-overdue time line, the day code, transfer point, merchant and a masked receiver.
 * The checkbox state is written back into the row under "listSign", so the caller can read the
 * selection from the adapter's data list. The fields are scratch values rewritten by every convert
 * call.
 */
package com.velnovan.smart.hwdelivery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.support.core.utils.LogUtil;

import java.util.List;

/**
 * 功能描述:配送列表
 */
public class OrderNewDeliveryAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * monadType, deliveryDate, receiveName and scopes are written and read within a single convert
     * call.
     */
    private String monadType = "";
    private String deliveryDate;
    private String receiveName = "";
    private String scopes;
    private Context context;

    /**
     * Absolute minute gap from estimatedTime1 and its flag: 0 when the gap was negative, 1
     * otherwise, zero included.
     */
    private int minuteHour;
    int timeoutStatus = 0;


    public OrderNewDeliveryAdapter(@Nullable List<JSONObject> data, Context context) {
        super(R.layout.new_item_order_delivery, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        //Tag 1处理催单，0表示未催单，1表示催单
        if (item.getIntValue("reminder") == 1) {
            // reminder equal to 1 shows the reminder tag; any other value, or a missing key, hides
            // it.
            helper.setGone(R.id.tv_reminders, true);
        } else {
            helper.setGone(R.id.tv_reminders, false);
        }
        //Tag 2处理列表项的选中状态
         CheckBox cbCheck=helper.getView(R.id.cb_new_order_delivery);
        LinearLayout linearLayout= helper.getView(R.id.ll_new_order_delivery);
        // Clearing the old listener first matters on a recycled row: the setChecked calls below
        // would otherwise fire the previous item's listener and write listSign into the wrong
        // JSONObject.
        cbCheck.setOnCheckedChangeListener(null);
        // Every row must carry listSign, because getBoolean returns a Boolean that is unboxed
        // here.
        if (item.getBoolean("listSign")){
            cbCheck.setChecked(true);
            helper.setBackgroundRes(R.id.ll_delivery,R.drawable.shape_cormer_white_cheek);
        }else {
            cbCheck.setChecked(false);
            helper.setBackgroundRes(R.id.ll_delivery,R.drawable.shape_cormer_white);
        }
        // Stores the new state in the row and switches the highlighted background, so the
        // selection survives scrolling and rebinding.
        cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.put("listSign",isChecked);
            if (isChecked){
                helper.setBackgroundRes(R.id.ll_delivery,R.drawable.shape_cormer_white_cheek);
            }else {
                helper.setBackgroundRes(R.id.ll_delivery,R.drawable.shape_cormer_white);
            }
        });
        //整个item都可以点击
        linearLayout.setOnClickListener(v->{
            // Tapping anywhere on the row toggles the checkbox; setChecked also fires the listener
            // above, which stores the same value.
            if (cbCheck.isChecked()){
                cbCheck.setChecked(false);
                item.put("listSign",false);
                helper.setBackgroundRes(R.id.ll_delivery,R.drawable.shape_cormer_white);
            }else {
                cbCheck.setChecked(true);
                item.put("listSign",true);
                helper.setBackgroundRes(R.id.ll_delivery,R.drawable.shape_cormer_white_cheek);
            }
        });


        //按配送模式显示送到楼下或取餐按钮
        DisTributionBean disTributionBean = CommonMoudle.getDisNumber();
        // With no distribution setting, neither the downstairs group nor the pick button has its
        // visibility set here.
        if (disTributionBean != null) {
            // In merchant mode (disGenre 2), distributionGenre 1 or 3 shows the send-downstairs
            // group instead of the pick button. Every other genre, and every non-merchant mode,
            // shows the pick button.
            if (disTributionBean.getDisGenre() == 2) {//商家模式
                if (item.getIntValue("distributionGenre") == 1 || item.getIntValue("distributionGenre") == 3) {
                    helper.setGone(R.id.ll_send_it_downstairs, true);
                    helper.setGone(R.id.tv_pick, false);
                } else {
                    helper.setGone(R.id.ll_send_it_downstairs, false);
                    helper.setGone(R.id.tv_pick, true);
                }
            } else {
                helper.setGone(R.id.ll_send_it_downstairs, false);
                helper.setGone(R.id.tv_pick, true);
            }
        }
        // Same sign rule as timeoutStatus: a negative gap means not overdue, and its absolute
        // value is shown.
        minuteHour = DateUtils.getGapMinutes(item.getString("estimatedTime1"), DateUtils.getFormatDateYs());
        if (minuteHour < 0) {
            timeoutStatus = 0;
            minuteHour = -minuteHour;
        } else {
            timeoutStatus = 1;
        }
        LogUtil.i("时间差" + minuteHour);
        //Tag 3取餐区域
        helper.setText(R.id.tv_item_pickup_area, item.getString("pickingAreaName"));
        //Tag 4提醒时间
        monadType = item.getString("deliveryType");
        // The placeholder keeps deliveryDate at 19 characters so substring(5, 16) below does not
        // fail; it yields "00-00 00:00".
        if (TextUtils.isEmpty(item.getString("estimatedTime1"))) {
            //避免异常问题
            deliveryDate = "0000-00-00 00:00:00";
        } else {
            deliveryDate = item.getString("estimatedTime1");
        }
        //配送编号 dayCode
        helper.setText(R.id.tv_item_delivery_serial_number,  "#" +item.getString("dayCode"));
        //转运地点
        if (item.getIntValue("outsideSchool") == 1 && item.getIntValue("xwd") == 1 && !TextUtils.isEmpty(item.getString("locationName"))) {
            helper.setText(R.id.tv_item_transfer_point,"转运地点:"+ item.getString("locationName"));
            helper.setText(R.id.tv_item_transfer_details, item.getString("locationDetail"));
            helper.setGone(R.id.tv_item_transfer_point, true);
            //转运地址
            helper.setGone(R.id.tv_item_transfer_details, true);
        } else {
            helper.setGone(R.id.tv_item_transfer_point, false);
            //转运地址
            helper.setGone(R.id.tv_item_transfer_details, false);
        }
        //Tag 5剩余时间
        if (timeoutStatus == 0) {//未超时
            // Example: a gap of -25 gives "剩余25分钟 (MM-dd HH:mm前送达)". substring(5, 16) keeps the
            // month-to-minute part of a "yyyy-MM-dd HH:mm:ss" value. Reservation orders add the
            // blue 预约单 label before the time.
            if (TextUtils.equals(monadType, "预约单")) {
                scopes = "<font color=#333333>剩余</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟 (</font><font color=#3B65DA>" + monadType + "</font><font color=#FF2828>" + deliveryDate.substring(5, 16) + "</font><font color=#333333>前送达)</font>";
            } else {
                scopes = "<font color=#333333>剩余</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟 (</font><font color=#FF2828>" + deliveryDate.substring(5, 16) + "</font><font color=#333333>前送达)</font>";
            }
            helper.setImageResource(R.id.img_time_out,R.mipmap.ic_waiting_shijian);
        } else {
            if (TextUtils.equals(monadType, "预约单")) {
                // Overdue rows start with 已超时 instead of 剩余 and switch to the red clock icon; a
                // gap of 10 gives "已超时10分钟".
                scopes = "<font color=#333333>已超时</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟 (</font><font color=#3B65DA>" + monadType + "</font><font color=#FF2828>" + deliveryDate.substring(5, 16) + "</font><font color=#333333>前送达)</font>";
            } else {
                scopes = "<font color=#333333>已超时</font><font color=#FF2828>" + minuteHour + "</font><font color=#333333>分钟 (</font><font color=#FF2828>" + deliveryDate.substring(5, 16) + "</font><font color=#333333>前送达)</font>";
            }
            helper.setImageResource(R.id.img_time_out,R.mipmap.ic_waiting_red_shiujian);
        }
        helper.setText(R.id.tv_order_waiting_item_sdtime, Html.fromHtml(scopes));

        // The fee view shows the same "#" plus dayCode as the serial-number view.
        helper.setText(R.id.tv_item_delivery_fee, "#" + item.getString("dayCode"));
        //取餐人
        helper.setText(R.id.tv_item_s_area, item.getString("stairStepName") + item.getString("secondStepName"));
        helper.setText(R.id.tv_item_nametel, item.getString("merchantName") + " " + item.getString("merchantPhone"));
        //收货人
        if (!TextUtils.isEmpty(item.getString("receiveName"))) {
            // The receiver name is masked to its first char plus "**", so a three-character name
            // shows as its first character followed by two asterisks.
            receiveName = (item.getString("receiveName")).substring(0, 1) + "**";
        } else {
            receiveName = "";
        }
        helper.setText(R.id.tv_item_snametel, receiveName + " " + item.getString("contactWay"));
        // Phone icons, pick, send-downstairs and send-to-customer taps go to the adapter's
        // item-child click listener with the row position.
        helper.addOnClickListener(R.id.iv_store_tel);
        helper.addOnClickListener(R.id.iv_store_stel);
        helper.addOnClickListener(R.id.tv_pick);
        helper.addOnClickListener(R.id.tv_send_it_downstairs);
        helper.addOnClickListener(R.id.tv_send_to_customer);
    }

}
