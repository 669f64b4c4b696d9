/*
 * Runs the screen where a courier asks to withdraw money either to the in-app balance or to an
 * external account. On start it loads the per-withdrawal limits and reads the balance, card and
 * withdrawal type from the intent. A save tap checks the courier's permission, the amount against
 * the balance and the limits, and the note. It then fills the shared obj and first asks the server
 * for the service charge under the tag "saveq". That reply adds fee fields to obj and triggers the
 * real withdrawal request "save". Success returns result 101 and closes the screen.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;

import java.math.BigDecimal;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.PSTextView;

public class AddTxActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.tv_bk_setting)
    TextView tvBkSetting;
    @BindView(R.id.tv_discount_starttime)
    TextView tv_discount_starttime;
    @BindView(R.id.et_discount_yjprice)
    TextView et_discount_yjprice;
    @BindView(R.id.tv_discount_endtime)
    TextView tv_discount_endtime;
    @BindView(R.id.et_discount_pd_person_number)
    TextView et_discount_pd_person_number;
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.tv_save)
    PSTextView tv_save;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    /**
     * Per-withdrawal limits from the distributionSetting reply. Both stay 0.0 until it arrives,
     * and until then every positive amount fails the range check.
     */
    private double maxAmount;
    private double minAmount;
    /**
     * Taken from the intent extras. balance must parse as a number by the time save is tapped, or
     * parseDouble throws.
     */
    private String balance, bankCard;
    /**
     * The default is overwritten in initView, where a missing or empty extra becomes "2".
     */
    private String withdrawalType = "0";
    /**
     * Request body shared by the click handler and onSuccess. It is filled on tap, given the fee
     * fields after the "saveq" reply, then posted. Keys are overwritten on each attempt.
     */
    JSONObject obj = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Started before the extras are read. Its reply sets maxAmount and minAmount and the hint
        // text.
        PromotionHomeDataManager.getInstance().distributionSetting(context, "distributionSetting", this);
        Intent intent = getIntent();
        balance = intent.getStringExtra("balance");
        bankCard = intent.getStringExtra("bankCard");
        withdrawalType = getIntent().getStringExtra("withdrawalType");
        // "0" means the account balance, so the account row is hidden. Any other non-empty value
        // keeps the row and uses the other title.
        if (!TextUtils.isEmpty(withdrawalType)) {
            if ("0".equals(withdrawalType)) {
                title.setTitle(" 提现至O2O账户余额");
                ll_account.setVisibility(View.GONE);
            } else {
                title.setTitle("提现至支付宝");
            }
        } else {
            withdrawalType = "2";
            title.setTitle("提现至支付宝");
        }
        tv_discount_starttime.setText(balance);
        tv_discount_endtime.setText(bankCard);

    }

    @Override
    protected void addListener() {
        tv_save.setOnClickListener(view -> {
            DisTributionBean numberVo = CommonMoudle.getDisNumber();
            // Without a courier record or courier number the tap is dropped silently.
            if (numberVo == null || TextUtils.isEmpty(numberVo.getDistributionNumber())) {
                return;
            } else {
                // An getAppTx() value of 0 blocks withdrawals from the app. The dialog only
                // informs the user, and its confirm callback does nothing.
                if (numberVo.getAppTx() == 0) {
                    OrderConfirmDialog orderConfirmdialog = new OrderConfirmDialog(context);
                    orderConfirmdialog.buildTitle("温馨提示", "发起提现失败！系统检测到您不能进行APP提现，请联系您的配送管理员咨询。");
                    orderConfirmdialog.setCancle(false);
                    orderConfirmdialog.buildBtnText("取消", "知道了");
                    orderConfirmdialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String confirm) {

                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(getTV(et_discount_yjprice))) {
                    showToast("请输入提现金额");
                    return;
                }
                String getPrice = getTV(et_discount_yjprice);
                // The first parse only checks the input. Text such as "abc" shows the same prompt
                // as an empty field.
                try {
                    Double.parseDouble(getPrice);
                } catch (NumberFormatException e) {
                    showToast("请输入提现金额");
                    return;
                }
                // Example: with a balance of "50", an amount of 60 stops here. With limits of 10
                // and 200, an amount of 30 passes both checks, while 5 fails the range check.
                if (Double.parseDouble(getPrice) > Double.parseDouble(balance)) {
                    LKToastUtil.showToastShort("提现金额不能大于可用余额");
                    return;
                }
                if (Double.parseDouble(getPrice) > maxAmount || Double.parseDouble(getPrice) < minAmount) {
                    LKToastUtil.showToastShort("单次提现金额不得高于" + maxAmount + "元,不得低于" + minAmount + "元");
                    return;
                }

                if (TextUtils.isEmpty(getTV(et_des))) {
                    showToast("请输入提现说明");
                    return;
                }
                obj.put("remark", getTV(et_des));
                // The amount is sent as the typed text, not as the parsed double.
                obj.put("withdrawalBalance", getTV(et_discount_yjprice));
                obj.put("withdrawalType", withdrawalType);
                obj.put("groupName", numberVo.getGroupName());
                obj.put("groupId", numberVo.getGroupId());
                obj.put("disId", numberVo.getId());
                obj.put("disName", numberVo.getDistributionName());
                obj.put("bankCard", bankCard);
                obj.put("payeeName", numberVo.getPayeeName());
                save(obj);
            }


        });
    }

    public void save(JSONObject obj) {
        DialogUtils.showLoadingDialog(context, "加载中...");
        LogUtil.i(JSONObject.toJSONString(obj));
        // Only the amount and type go to this fee pre-check, and obj is sent later from onSuccess.
        // The loading dialog stays open until the final "save" reply or an error.
        PromotionHomeDataManager.getInstance().withdrawalTest("saveq", getTV(et_discount_yjprice), withdrawalType, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_tx;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(String error, String url) {
        showToast(error);
        DialogUtils.cencelLoadingDialog();
    }

    @Override
    public void onSuccess(Object o, String url) {

        if ("saveq".equals(url)) {
            JSONObject serviceCharge = (JSONObject) o;
            if (serviceCharge != null) {
                BigDecimal serviceCharge1 = serviceCharge.getBigDecimal("serviceCharge");
                // compareTo ignores scale, so a charge of 0.00 counts as zero and sets freeCharge
                // to "1". Any non-zero charge sets it to "0".
                int result = serviceCharge1.compareTo(BigDecimal.ZERO);
                if (result == 0) {
                    obj.put("freeCharge", "1");
                } else {
                    obj.put("freeCharge", "0");

                }
                obj.put("serviceCharge", serviceCharge.getBigDecimal("serviceCharge"));
            }
            // Posted even when the reply object is null. In that case obj carries no fee fields
            // from this attempt.
            PromotionHomeDataManager.getInstance().withdrawal("save", obj, this);
        } else if ("distributionSetting".equals(url)) {
            DialogUtils.cencelLoadingDialog();

            List<JSONObject> data = (List<JSONObject>) o;
            // Only the first settings record is read, so an empty list leaves both limits at 0.0.
            if (data != null && data.size() > 0) {
                maxAmount = data.get(0).getDoubleValue("maxAmount");

                minAmount = data.get(0).getDoubleValue("minAmount");
                tvBkSetting.setText("单次提现金额不得高于" + maxAmount + "元,不得低于" + minAmount + "元");
            }
        } else if ("save".equals(url)) {
            DialogUtils.cencelLoadingDialog();
            showToast("提现申请成功");
            // Result code 101 tells the calling screen that a withdrawal was submitted.
            setResult(101);
            finish();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
