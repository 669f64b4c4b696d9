/*
 * Shows a courier's duty hours, fetches the matching wage figures, and submits the hours for
 * settlement once the user confirms. `initView` reads the hour count from the launching intent,
 * displays it and sends a query tagged "distributionDuty". The save button opens a confirm dialog
 * whose confirm callback calls `save`, which sends a request tagged "saveq". Both requests report
 * back to this activity, and `onSuccess` and `onError` use the tag string to tell the two replies
 * apart.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.support.core.ui.dialog.DialogUtils;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.widget.PSTextView;

public class AddDeliveryTimeActivity extends BaseActivity implements OnSubscriber {


    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.et_discount_yjprice)
    TextView etDiscountYjprice;
    @BindView(R.id.et_discount_add_type)
    TextView etDiscountAddType;
    @BindView(R.id.tv_discount_bankname)
    TextView tvDiscountBankname;
    @BindView(R.id.tv_bk_remark)
    TextView tvBkRemark;
    @BindView(R.id.tv_save)
    PSTextView tvSave;
    /**
     * Hours read once in `initView`; the same value is sent as text by both the wage query and the
     * settlement request.
     */
    private double hourCount;
    @BindView(R.id.tv_discount_hourly_rate)
    TextView tvDiscountHourlyRate;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_delivery_time;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which is still shown and queried. Concatenating a double with
        // "" keeps a decimal part, so 0 goes out as "0.0" and 2.5 as "2.5".
        hourCount = getIntent().getDoubleExtra("hourCount",0);
        etDiscountYjprice.setText(hourCount+"");
        // The "distributionDuty" tag comes back in `onSuccess` and selects the branch that fills
        // the hourly-rate and total fields.
        PromotionHomeDataManager.getInstance().distributionDutyWithdraw("distributionDuty",hourCount+"",this);
    }

    @Override
    protected void addListener() {

        // `save` is reached only through the dialog's `onConfirm` callback, never directly from
        // the click.
        tvSave.setOnClickListener(v -> {
            OrderConfirmDialog confirmDialog = new OrderConfirmDialog(context);
            confirmDialog.buildTitle("提示","        是否确认进行值班时长结算？");
            confirmDialog.buildBtnText("取消","结算");
            confirmDialog.showDialog(new BaseDialog.OnBack() {
                @Override
                public void onConfirm(String content) {
                    save();
                }
            });
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a loading dialog that `onSuccess` or `onError` dismisses, then submits the hours under
     * the "saveq" tag.
     */
    public void save() {
        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().selfHelp("saveq", hourCount+"", this);

    }

    @Override
    public void onError(String message, String type) {
        // Either tag can fail here, and the dismiss runs for both, including the initial query,
        // which never opened a loading dialog.
        showToast(message);
        DialogUtils.cencelLoadingDialog();
    }

    @Override
    public void onSuccess(Object o, String type) {
        // Dismissed before branching so both tags are covered; only the "saveq" path opened the
        // dialog.
        DialogUtils.cencelLoadingDialog();
        if ("saveq".equals(type)) {
            showToast("值班时长结算成功!");
        }else if ("distributionDuty".equals(type)){
            // The query result is cast to a fastjson `JSONObject`; a null result leaves both wage
            // fields unchanged.
            JSONObject data=(JSONObject)o;
            if(data!=null){
                //每小时工资
                tvDiscountHourlyRate.setText(data.getString("hourlyWage"));
                //累计工资
                tvDiscountBankname.setText(data.getString("amount"));
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked `@BindView` stay null until this call runs.
        ButterKnife.bind(this);
    }


}
