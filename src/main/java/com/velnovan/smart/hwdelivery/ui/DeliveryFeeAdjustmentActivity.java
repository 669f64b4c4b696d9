/*
 * Lets the user view and change three fee values: ordinary-user delivery fee, member-user delivery
 * fee and tstqMerBt. initView builds three wheel pickers over the same list of choices and
 * requests the current settings with the tag "disProportionList". onSuccess keeps the first
 * returned record in disObject and shows its three values. Save writes the three displayed texts
 * back into that same record and sends it with the tag "disProportionSave". On success the screen
 * closes. Save is ignored until a record has loaded.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.support.core.ui.dialog.DialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.widget.PSTextView;

/**
 * 配送费调整
 */
public class DeliveryFeeAdjustmentActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_ordinary_user_delivery_fee)
    TextView tvOrdinaryUserDeliveryFee;
    @BindView(R.id.tv_member_user_delivery_fee)
    TextView tvMemberUserDeliveryFee;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_save)
    PSTextView tvSave;
    /**
     * Shared choice list for all three pickers. Entries are strings, so the picked item can be
     * shown directly and saved as text.
     */
    List<String> lsst = new ArrayList<>();
    /**
     * One picker per fee field. Each click handler points its picker's callback at its own
     * TextView, so the three selections never cross.
     */
    DialogWheelPicker dialog, dialog1, dialog2;
    /**
     * First record of the list response. It stays null until that response arrives with at least
     * one record. Save mutates and resends this object, so any other keys it holds go back to the
     * server as they were received.
     */
    private JSONObject disObject;

    @Override
    protected int getLayoutId() {
        return R.layout.delivery_fee_adjustment_main;
    }

    @Override
    protected void initView() {
        // Nine choices, from 0 to 4 in steps of 0.5.
        lsst.add("0");
        lsst.add("0.5");
        lsst.add("1");
        lsst.add("1.5");
        lsst.add("2");
        lsst.add("2.5");
        lsst.add("3");
        lsst.add("3.5");
        lsst.add("4");
        dialog = new DialogWheelPicker<>(context);
        dialog.setTitleText("选择");
        dialog.setData(lsst, "");

        dialog1 = new DialogWheelPicker<>(context);
        dialog1.setTitleText("选择");
        dialog1.setData(lsst, "");

        dialog2 = new DialogWheelPicker<>(context);
        dialog2.setTitleText("选择");
        dialog2.setData(lsst, "");

        // The reply comes back through onSuccess or onError with the tag "disProportionList".
        PromotionHomeDataManager.getInstance().disProportionList(context, "disProportionList", this);
    }

    @Override
    protected void addListener() {
        tvOrdinaryUserDeliveryFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is set again on every click, replacing the previous one. The second
                // argument is the chosen item, written as the field's new text.
                dialog.setT((s,o)->{
                    tvOrdinaryUserDeliveryFee.setText(o.toString());
                });
        dialog.show();
            }
        });

        tvMemberUserDeliveryFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.setT((s,o)->{
                    tvMemberUserDeliveryFee.setText(o.toString());
                });
        dialog1.show();
            }
        });

        tvInTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.setT((s,o)->{
                    tvInTime.setText(o.toString());
                });
        dialog2.show();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no record to save into while the load has failed, is pending or
                // returned an empty list.
                if (disObject == null) {
                    return;
                }
                // Stores the displayed CharSequence, so what is sent is exactly the text on
                // screen, such as "1.5" or "0".
                disObject.put("deliveryFee",tvOrdinaryUserDeliveryFee.getText());
                disObject.put("memberDeliveryFee",tvMemberUserDeliveryFee.getText());
                disObject.put("tstqMerBt",tvInTime.getText());
                // The loading dialog is closed in onSuccess or onError, whichever answers the
                // save.
                DialogUtils.showLoadingDialog(DeliveryFeeAdjustmentActivity.this.context, "加载中...");
                PromotionHomeDataManager.getInstance().disProportionSave(disObject, "disProportionSave", DeliveryFeeAdjustmentActivity.this);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated
        // DeliveryFeeAdjustmentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String error, String TAG) {
        // Shared by both requests. A failed load leaves disObject null, which keeps save disabled.
        DialogUtils.cencelLoadingDialog();
        showToast(error);
    }

    @Override
    public void onSuccess(Object o, String TAG) {
        DialogUtils.cencelLoadingDialog();
        // The tag passed with each request tells the load reply apart from the save reply.
        if (TextUtils.equals("disProportionList",TAG)) {
            List<JSONObject> list = (List<JSONObject>) o;
            if (list != null && list.size() > 0) {
                // Only the first record is edited, even if the list holds more.
                disObject = list.get(0);
                if (disObject != null) {
                    tvOrdinaryUserDeliveryFee.setText(feeText("deliveryFee"));
                    tvMemberUserDeliveryFee.setText(feeText("memberDeliveryFee"));
                    tvInTime.setText(feeText("tstqMerBt"));
                }
            }

        } else if (TextUtils.equals("disProportionSave",TAG)) {
            showToast("保存成功!");
            finish();
        }
    }

    /**
     * Reads the value as a BigDecimal and strips trailing zeros. For example, 1.50 becomes "1.5"
     * and 2.00 becomes "2", which matches the picker entries. toPlainString avoids the exponent
     * form that stripping gives for whole tens: 20 becomes 2E+1 internally but prints as "20". A
     * missing key shows "0". Callers only reach this after disObject has been checked as non-null.
     */
    private String feeText(String key) {
        BigDecimal v = disObject.getBigDecimal(key);
        return v == null ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
