package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.widget.TitleView;

/**
 * 收款方信息: the stored distributor's payout account, built in code. "修改" opens BankCardActivity,
 * which saves the account back, and the values are shown again on resume.
 */
public class PayeeActivity extends BaseActivity {

    private LinearLayout llInfo;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TitleView title = new TitleView(context, null);
        title.setTitle("收款方信息");
        title.addRightText("修改", v -> startActivityForResult(new Intent(context, BankCardActivity.class), 102));
        root.addView(title);
        llInfo = new LinearLayout(context);
        llInfo.setOrientation(LinearLayout.VERTICAL);
        root.addView(llInfo);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        llInfo.removeAllViews();
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null) {
            return;
        }
        addRow("收款人", bean.getPayeeName());
        addRow("开户银行", bean.getPayeeBank());
        addRow("开户支行", bean.getPayeeSubBank());
        addRow("银行卡号", bean.getPayeeCard());
        addRow("支付宝账号", bean.getAliAccount());
    }

    private void addRow(String label, String value) {
        TextView tv = new TextView(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setTextSize(15);
        tv.setTextColor(getValuesColor(R.color.color_333333));
        tv.setText(label + "：" + (value == null ? "" : value));
        llInfo.addView(tv);
    }

    @Override
    protected void addListener() {
    }
}
