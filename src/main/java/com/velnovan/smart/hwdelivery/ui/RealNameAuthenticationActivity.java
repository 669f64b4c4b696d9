/*
 * Collects a name, an ID card number and a gender for the order whose id arrives in the "orderId"
 * intent extra, then submits them for real-name verification. The submit button checks the fields
 * in order and stops at the first problem with a toast. When all checks pass it shows a loading
 * dialog and sends the request through PromotionHomeDataManager, with this activity as the
 * OnSubscriber callback. Both onSuccess and onError close the dialog; on success the screen also
 * returns result 101 and finishes.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.utils.LKStringUtil;
import com.velnovan.smart.hwdelivery.widget.PSTextView;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.support.core.ui.dialog.DialogUtils;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.LableEditText;

public class RealNameAuthenticationActivity extends BaseActivity implements OnSubscriber {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.s_name)
    LableEditText sName;
    @BindView(R.id.s_card_no)
    LableEditText sCardNo;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_smrz)
    PSTextView tvSmrz;

    private String orderId;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, because the request goes straight to the data manager.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.express_smrz_main;
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when the caller left out the extra, and that value is sent
        // with the request unchanged.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void addListener() {
        tvSmrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check returns right after its toast, so only one message shows per tap and
                // no request is sent.
                if (TextUtils.isEmpty(sName.getText())) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(sCardNo.getText())) {
                    showToast("请输入身份证号");
                    return;
                }
                // 调用验证方法
                if (!LKStringUtil.isIdCardNum(sCardNo.getText())) {
                    showToast("身份证号无效，请重新输入!");
                    return;
                } else {
                    DialogUtils.showLoadingDialog(RealNameAuthenticationActivity.this.context, "加载中...");
                    // Gender depends only on rbMan, so if neither button is checked the second
                    // value is sent.
                    PromotionHomeDataManager.getInstance().expressageOrdersmrz(sName.getText().toString(), rbMan.isChecked() ? "男" : "女", sCardNo.getText(), orderId, "expressageOrdersmrz", RealNameAuthenticationActivity.this);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until the generated
        // RealNameAuthenticationActivity_ViewBinding fills them here.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String requestCode, String errorInfo) {
        // The loading dialog closes and the error is shown, so the form stays open for another try.
        DialogUtils.cencelLoadingDialog();
        showToast(requestCode);
    }

    @Override
    public void onSuccess(Object o, String requestCode) {
        DialogUtils.cencelLoadingDialog();
        showToast("提交成功!");
        Intent intent = new Intent();
        // An empty intent with result code 101 tells the calling screen that the submission
        // succeeded.
        setResult(101, intent);
        finish();
    }
}
