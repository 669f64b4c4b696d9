/*
 * Lets a distributor save a payout account, either "支付宝" or "银行卡", once the phone number has
 * passed an SMS code check. initView fills the form from the bean that CommonMoudle.getDisNumber
 * returns. The type picker switches which input rows are visible, and the get-code button starts a
 * 60-second countdown and requests a code. Save checks the fields for the chosen type and sends a
 * request tagged "save", with the phone and code as path segments. On success the bean is updated
 * from the form and stored again, then result 102 is returned and the activity finishes.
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
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.CountDownTimerUtils;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.support.core.ui.dialog.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import com.support.core.base.common.LibBaseCallback;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.widget.PSTextView;

public class BankCardActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.tv_save)
    PSTextView tv_save;

    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.tv_bk_remark)
    TextView tvBkRemark;
    @BindView(R.id.ll_discount_zfb_admin)
    LinearLayout llDiscountZfbAdmin;
    @BindView(R.id.ll_discount_zfb_name)
    LinearLayout llDiscountZfbName;

    @BindView(R.id.tv_loging_ap_name)
    TextView tv_loging_ap_name;

    @BindView(R.id.et_discount_add_type)
    TextView etDiscountAddType;
    @BindView(R.id.tv_up_getcode)
    TextView tv_up_getcode;
    @BindView(R.id.et_discount_yjprice)
    EditText et_discount_yjprice;

    @BindView(R.id.et_discount_zfb_admin)
    EditText etDiscountZfbAdmin;

    @BindView(R.id.et_discount_zfb_name)
    EditText etDiscountZfbName;

    @BindView(R.id.ll_discount_confirm_newps)
    LinearLayout llDiscountConfirmNewps;
    @BindView(R.id.et_discount_confirm_newps)
    EditText et_discount_confirm_newps;


    @BindView(R.id.ll_payeeName)
    LinearLayout llPayeeName;
    @BindView(R.id.ll_payeeBank)
    LinearLayout llPayeeBank;
    @BindView(R.id.ll_payeeSubBank)
    LinearLayout llPayeeSubBank;

    @BindView(R.id.et_payeeName)
    EditText et_payeeName;
    @BindView(R.id.et_payeeSubBank)
    EditText et_payeeSubBank;

    @BindView(R.id.et_payeeBank)
    TextView et_payeeBank;

    /**
     * Options offered by the type picker, in the order they appear.
     */
    List<String> typeLsst = new ArrayList<>();

    /**
     * Distributor data read in initView; it is null when CommonMoudle returns none.
     */
    private DisTributionBean tributionBean;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        typeLsst.add("支付宝");
        typeLsst.add("银行卡");
        tributionBean = CommonMoudle.getDisNumber();
        // With no bean or an empty distribution number the form stays blank, and the bank row gets
        // no click handler, so ChoiceBankActivity cannot be opened.
        if (tributionBean == null || TextUtils.isEmpty(tributionBean.getDistributionNumber())) {
            return;
        }
        if (!TextUtils.isEmpty(tributionBean.getThreeAccount())) {
            etDiscountZfbAdmin.setText(tributionBean.getThreeAccount());
        }
        // The stored payee name fills the name field of both the "支付宝" form and the bank-card
        // form.
        etDiscountZfbName.setText(tributionBean.getPayeeName());

        // The phone number comes from the stored bean; save and get-code both check it and send
        // it.
        tv_loging_ap_name.setText(tributionBean.getDistributionPhone());

        et_payeeName.setText(tributionBean.getPayeeName());
        et_discount_confirm_newps.setText(tributionBean.getPayeeCard());

        et_payeeBank.setText(tributionBean.getPayeeBank());
        et_payeeSubBank.setText(tributionBean.getPayeeSubBank());
        et_payeeBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is the one onActivityResult checks.
                startActivityForResult(new Intent(BankCardActivity.this, ChoiceBankActivity.class),101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 101; the bank name comes back in the
        // "data" extra. A cancel or any other result leaves the current text.
        if (requestCode == 101) {
            if (resultCode == 101) {
                if (data != null) {
                    et_payeeBank.setText(data.getStringExtra("data"));
                }
            }
        }
    }

    @Override
    protected void addListener() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                // Checks run in order: phone, then code, then the fields of the chosen type. The
                // first empty one shows a toast and stops the save.
                if (TextUtils.isEmpty(tv_loging_ap_name.getText().toString())) {
                    showToast("请输入手机号!");
                    return;
                }
                if (TextUtils.isEmpty(et_discount_yjprice.getText().toString())) {
                    showToast("请输入验证码!");
                    return;
                }

                // Only the exact text "支付宝" picks this branch. Any other text in the type field
                // takes the bank-card branch, including what it shows before the picker is used.
                if (TextUtils.equals(etDiscountAddType.getText().toString(), "支付宝")) {
                    if (TextUtils.isEmpty(etDiscountZfbName.getText().toString())) {
                        showToast("请输入户名!");
                        return;
                    }
                    if (TextUtils.isEmpty(etDiscountZfbAdmin.getText().toString())) {
                        showToast("请输入支付宝账户!");
                        return;
                    }
                    // These values are sent in the query string, so they are URL-encoded as UTF-8.
                    // If encoding throws, the catch keeps the raw value; UTF-8 is a charset every
                    // Java platform must support.
                    String payeeName = etDiscountZfbName.getText().toString();
                    if (!TextUtils.isEmpty(payeeName)) {
                        try {
                            payeeName = URLEncoder.encode(payeeName, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    String aliAccount = etDiscountZfbAdmin.getText().toString();
                    if (!TextUtils.isEmpty(aliAccount)) {
                        try {
                            aliAccount = URLEncoder.encode(aliAccount, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // The phone and code are path segments, disId, aliAccount and payeeName are
                    // query parameters, and the body is null.
                    PromotionHomeDataManager.getInstance().saveAsmFull("save", "distributionGroupAccount/bankAli/" + getTV(tv_loging_ap_name) + "/" + getTV(et_discount_yjprice) + "?disId=" + tributionBean.getId() + "&aliAccount=" + aliAccount + "&payeeName=" + payeeName, null, BankCardActivity.this);
                } else {
                    if (TextUtils.isEmpty(et_discount_confirm_newps.getText().toString())) {
                        showToast("请输入银行卡号!");
                        return;
                    }

                    if (TextUtils.isEmpty(et_payeeName.getText().toString())) {
                        showToast("请输入开户人姓名!");
                        return;
                    }

                    if (TextUtils.isEmpty(et_payeeBank.getText().toString())) {
                        showToast("请选择开户银行名称!");
                        return;
                    }

                    if (TextUtils.isEmpty(et_payeeSubBank.getText().toString())) {
                        showToast("请输入开户支行名称!");
                        return;
                    }


                    // Bank-card details go in a JSON body, unlike the "支付宝" branch, which puts its
                    // values in the URL.
                    jsonObject.put("disId", tributionBean.getId());
                    jsonObject.put("payeeName", et_payeeName.getText().toString());
                    jsonObject.put("payeeCard", et_discount_confirm_newps.getText().toString());
                    jsonObject.put("payeeBank", et_payeeBank.getText().toString());
                    jsonObject.put("payeeSubBank", et_payeeSubBank.getText().toString());

                    DialogUtils.showLoadingDialog(context, "加载中...");
                    // Same path pattern as the other branch, with "bankCard" in place of
                    // "bankAli".
                    PromotionHomeDataManager.getInstance().saveAsmFull("save", "distributionGroupAccount/bankCard/" + getTV(tv_loging_ap_name) + "/" + getTV(et_discount_yjprice), jsonObject, BankCardActivity.this);
                }
            }
        });
        tv_up_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_loging_ap_name.getText().toString())) {
                    showToast("请输入手机号码!");
                    return;
                }
                // The countdown starts before the request, whatever the request's outcome.
                countDownTimer();
                PromotionHomeDataManager.getInstance().getMsg("getmsg", getTV(tv_loging_ap_name), BankCardActivity.this);
            }
        });
        etDiscountAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogWheelPicker<String> dialog = new DialogWheelPicker<>(context);
                dialog.setTitleText("选择添加类型");
                dialog.setData(typeLsst, "");
                dialog.show();
                // The callback receives the chosen list entry as item; its text becomes the new
                // type.
                dialog.setT(new LibBaseCallback() {
                    @Override
                    public void callback(String type, Object item) {
                        etDiscountAddType.setText(item.toString());
                        // "支付宝" shows only the account and name rows, and any other choice shows
                        // only the four bank-card rows, so the visible fields match what save
                        // checks.
                        if (TextUtils.equals(item.toString(), "支付宝")) {
                            llDiscountConfirmNewps.setVisibility(View.GONE);
                            llPayeeName.setVisibility(View.GONE);
                            llPayeeBank.setVisibility(View.GONE);
                            llPayeeSubBank.setVisibility(View.GONE);
                            llDiscountZfbAdmin.setVisibility(View.VISIBLE);
                            llDiscountZfbName.setVisibility(View.VISIBLE);
                        } else {
                            llDiscountConfirmNewps.setVisibility(View.VISIBLE);
                            llPayeeName.setVisibility(View.VISIBLE);
                            llPayeeBank.setVisibility(View.VISIBLE);
                            llPayeeSubBank.setVisibility(View.VISIBLE);
                            llDiscountZfbAdmin.setVisibility(View.GONE);
                            llDiscountZfbName.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }


    private void countDownTimer() {
        // Counts 60000 ms in 1000 ms steps on the get-code button.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_up_getcode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void onError(String error, String msgCode) {
        // Failures of "getmsg" and "save" both show the server's error text and close the loading
        // dialog.
        showToast(error);
        DialogUtils.cencelLoadingDialog();
    }

    @Override
    public void onSuccess(Object object, String tag) {
        DialogUtils.cencelLoadingDialog();
        // A "getmsg" success only closes the dialog; the countdown goes on.
        if ("save".equals(tag)) {
            if (tributionBean != null) {
                // The type field is read again at success time, and only the fields of that type
                // are copied into the bean; the other type's values stay as they were.
                if (TextUtils.equals(etDiscountAddType.getText().toString(), "支付宝")) {
                    tributionBean.setThreeAccount(etDiscountZfbAdmin.getText().toString());
                    tributionBean.setPayeeName(etDiscountZfbName.getText().toString());
                } else {
                    tributionBean.setPayeeName(et_payeeName.getText().toString());
                    tributionBean.setPayeeCard(et_discount_confirm_newps.getText().toString());
                    tributionBean.setPayeeBank(et_payeeBank.getText().toString());
                    tributionBean.setPayeeSubBank(et_payeeSubBank.getText().toString());
                }


                // Storing the updated bean lets the next opening of this screen fill the form with
                // the saved values.
                CommonMoudle.saveDisNumber(tributionBean);
            }
            showToast("保存成功");
            // Result code 102 tells the calling screen that the account was saved.
            setResult(102, new Intent());
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_bank_card_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
