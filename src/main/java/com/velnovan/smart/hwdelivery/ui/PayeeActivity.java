/*
 * Shows the payout fields of the stored distributor. The text views are filled from CommonMoudle's
 * stored bean in onResume, not in initView. Because of that, coming back from BankCardActivity
 * shows whatever account was saved there, and the result sent back for request code 102 is never
 * read.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.widget.TitleView;

/**
 * 收款方信息: the stored distributor's payout account. "修改" opens BankCardActivity, which saves the
 * account back, and the values are shown again on resume.
 */
public class PayeeActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_payee_name)
    TextView tvPayeeName;
    @BindView(R.id.tv_payee_ali)
    TextView tvPayeeAli;
    @BindView(R.id.tv_payee_card)
    TextView tvPayeeCard;
    @BindView(R.id.tv_payee_bank)
    TextView tvPayeeBank;
    @BindView(R.id.tv_payee_sub_bank)
    TextView tvPayeeSubBank;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_payee;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Request code 102 has no onActivityResult here; the refresh relies only on onResume.
        title.addRightText("修改", v -> startActivityForResult(new Intent(context, BankCardActivity.class), 102));
    }

    @Override
    protected void onResume() {
        super.onResume();
        DisTributionBean bean = CommonMoudle.getDisNumber();
        // With no stored distributor the views keep their layout text.
        if (bean == null) {
            return;
        }
        // BankCardActivity stores an Alipay account as threeAccount.
        tvPayeeName.setText(bean.getPayeeName());
        tvPayeeAli.setText(bean.getThreeAccount());
        tvPayeeCard.setText(bean.getPayeeCard());
        tvPayeeBank.setText(bean.getPayeeBank());
        tvPayeeSubBank.setText(bean.getPayeeSubBank());
    }

    @Override
    protected void addListener() {
    }
}
