/*
 * Shows a ranking of delivery staff for a date range. loadData (current month) and getRanking (a
 * given range) set the range label and ask ComplainPresenter for data from the first day of the
 * start month to the last day of the end month. The presenter answers through onComplaintDelivery,
 * which replaces the adapter's list. Each row shows its 1-based rank, the distribution name and
 * the merchant total, with the first three rows in red. The other ComplainView callbacks do
 * nothing in this fragment.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.model.CompaintDeliveryBean;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.velnovan.smart.hwdelivery.model.ComplaintBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.presenter.ComplainPresenter;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.view.ComplainView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//配送员 排行榜
public class DeliveryManFragment extends BaseFragment<ComplainPresenter> implements ComplainView {

    @BindView(R.id.rv_info)
    RecyclerView rvInfo;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_info_tab)
    LinearLayout llInfoTab;


    /**
     * Created in initView and filled only by onComplaintDelivery, so initView must run before that
     * callback arrives.
     */
    private BaseQuickAdapter<CompaintDeliveryBean, BaseViewHolder> storeAdapter;

    @Override
    protected void loadData() {
        // Both ends come from the same call, so the label shows one value on both sides of 至 and
        // the query covers a single month.
        String startDate = DateUtils.getFormatDateYym();
        String edDate = DateUtils.getFormatDateYym();
        tvTime.setText(String.format("%s至%s", startDate, edDate));
        presenter.complainDelivery(DateUtils.getMonthStartDay(startDate),DateUtils.getMonthEndDay(edDate));
    }

    @Override
    protected void initView() {
        // Starts with no data; the list stays empty until the presenter's answer reaches
        // setNewData.
        storeAdapter = new BaseQuickAdapter<CompaintDeliveryBean, BaseViewHolder>(R.layout.item_order_info, null) {
            @Override
            protected void convert(BaseViewHolder helper, CompaintDeliveryBean item) {
                // Adapter positions start at 0, so the first row shows rank "1".
                int pos = helper.getAdapterPosition() + 1;
                helper.setText(R.id.tv_name, String.valueOf(pos)).
                        setText(R.id.tv_count, item.getDistributionName()).
                        setText(R.id.tv_price, String.valueOf(item.getMerchantTotal()));

                // Ranks 1 to 3 are red; both branches set all three colours because recycled rows
                // would otherwise keep a previous row's colour.
                if (pos < 4) {
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#ff0000"));
                    helper.setTextColor(R.id.tv_count, Color.parseColor("#ff0000"));
                    helper.setTextColor(R.id.tv_price, Color.parseColor("#ff0000"));
                } else {
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
                    helper.setTextColor(R.id.tv_count, Color.parseColor("#333333"));
                    helper.setTextColor(R.id.tv_price, Color.parseColor("#333333"));
                }
            }
        };

        rvInfo.setLayoutManager(new LinearLayoutManager(context));
        rvInfo.setAdapter(storeAdapter);
    }

    @Override
    protected void addListener() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_delivery_man;
    }

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter(this);
    }

    /**
     * The query runs only while isUiVisible is true, but the label is always updated, so a hidden
     * fragment can show a new range beside the old list.
     */
    public void getRanking(String startDate, String endDate) {
        if (isUiVisible)
            presenter.complainDelivery(DateUtils.getMonthStartDay(startDate),DateUtils.getMonthEndDay(endDate));
        tvTime.setText(String.format("%s至%s", startDate, endDate));
    }


    @Override
    public void onComplaintList(List<ComplainListBean> complaintList) {

    }

    @Override
    public void onComplaintSucc() {

    }

    @Override
    public void onOrderDetail(OrderInfoBean bean) {

    }

    @Override
    public void onComplaintStore(List<ComplaintBean> complaintList) {

    }

    @Override
    public void onComplaintDelivery(List<CompaintDeliveryBean> complaintList) {
        // Replaces the whole list rather than appending, so each query shows only its own result.
        storeAdapter.setNewData(complaintList);
    }
}
