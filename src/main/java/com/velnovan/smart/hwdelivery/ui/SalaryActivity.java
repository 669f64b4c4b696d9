/*
 * Shows the rider's pay figures for a date range: package count, complaint count, gross amount,
 * real wages, deductions and overtime count. initView sets the range from the first day of the
 * current month to the end of today and asks DeliveryPresenter for a settlement. Each change to
 * the start or end date sends the request again with the new range. The start and end fields are
 * the state shared between the first load and the date pickers. onGetSalarySucc writes the
 * SalaryBean it receives into the text views.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.SalaryBean;
import com.velnovan.smart.hwdelivery.presenter.DeliveryPresenter;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.utils.DialogUtils;
import com.velnovan.smart.hwdelivery.view.DeliveryView;

/*
 * 工资
 */
public class SalaryActivity extends BaseActivity<DeliveryPresenter> implements DeliveryView {

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_end_month)
    TextView tvEndMonth;
    @BindView(R.id.iv_fine_tip)
    ImageView ivFineTip;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_complain_count)
    TextView tvComplainCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_fine_price)
    TextView tvFinePrice;
    @BindView(R.id.tv_overtime_count)
    TextView tvOvertimeCount;

    /**
     * Both hold a date followed by a time; the date pickers rebuild each one with a fixed time so
     * the range covers whole days.
     */
    private String start;
    private String end;

    @Override
    protected DeliveryPresenter createPresenter() {
        return new DeliveryPresenter(this);
    }


    @Override
    protected void addListener() {

    }


    @Override
    protected void initView() {
        start=DateUtils.getMonthStartDay(DateUtils.getFormatDateYym());
        // End of today at 23:59:59, so the whole of today falls inside the range.
        end=DateUtils.getFormatDateYMD()+" 23:59:59";
        // Only the first 10 characters, the date part, are shown, so start must be at least that
        // long.
        tvMonth.setText(start.substring(0,10));
        tvEndMonth.setText(DateUtils.getFormatDateYMD());
        presenter.confirmSettlement(start,end);
    }

    @OnClick({R.id.tv_month, R.id.tv_end_month, R.id.iv_fine_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                // After a date is picked, start becomes getTV(tvMonth) followed by 00:00:00, and
                // the range is queried again with end unchanged.
                DialogUtils.showDateDialog(context, tvMonth, (date) -> {
                    start = getTV(tvMonth) + " 00:00:00";
                    presenter.confirmSettlement(start, end);
                });
                break;
            case R.id.tv_end_month:
                // The end date works the same way with a fixed 23:59:59, so the chosen day is
                // fully included.
                DialogUtils.showDateDialog(context, tvEndMonth, (date) -> {
                    end = getTV(tvEndMonth) + " 23:59:59";
                    presenter.confirmSettlement(start, end);
                });
                break;
            case R.id.iv_fine_tip:
                OrderConfirmDialog dialog = new OrderConfirmDialog(context);
                // The notice describes a deduction of 1 yuan per complaint and per overtime
                // pending pickup. The deduction shown on screen is computed separately from the
                // returned amounts.
                dialog.buildTitle("提示", "      根据超融合智慧校园配送管理规定，对配送员产生投诉时，按照1元/单进行扣款。当产生超时待取单时，按照1元/单进行扣款。如有疑问可咨询当地超融合智慧校园服务工作人员。");
                dialog.buildText("知道了");
                dialog.show();
                break;
        }
    }

    @Override
    public void onGetSalarySucc(SalaryBean data) {
        // A null result leaves the previous figures on screen.
        if(null!=data){
            tvTotalCount.setText(String.valueOf(data.getPackageNumber()));
            tvComplainCount.setText(String.valueOf(data.getComplaintCount()));
            tvTotalPrice.setText(String.valueOf(data.getCompletionAmount()));
            tvRealPrice.setText(String.valueOf(data.getRealWages()));
            // The deduction is the gross amount minus real wages, so 120 and 100 give 20.
            tvFinePrice.setText(String.valueOf(data.getCompletionAmount()-data.getRealWages()));
            tvOvertimeCount.setText(String.valueOf(data.getTimeoutCount()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_salary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
