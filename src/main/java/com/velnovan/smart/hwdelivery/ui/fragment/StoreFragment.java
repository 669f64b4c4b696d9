/*
 * Shows a ranked list of merchants with their totals for a month range, fetched through the
 * complaint presenter. loadData requests the current month and sets the range label, and
 * getRanking lets a caller request another range. The presenter answers through onComplaintStore,
 * which replaces the adapter's rows. Only that callback of the view interface does anything here;
 * the others are empty.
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

/*
 * 门店排行
 * */
public class StoreFragment extends BaseFragment<ComplainPresenter> implements ComplainView {
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.ll_info_tab)
    LinearLayout llInfoTab;
    private BaseQuickAdapter<ComplaintBean, BaseViewHolder> storeAdapter;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_store;
    }

    @Override
    protected void initView() {
        // Rows are built from ComplaintBean, but the rank column comes from the row's adapter
        // position rather than from the data, so the list is expected to arrive already in ranked
        // order.
        storeAdapter = new BaseQuickAdapter<ComplaintBean, BaseViewHolder>(R.layout.item_order_info, null) {
            @Override
            protected void convert(BaseViewHolder helper, ComplaintBean item) {
                // Adapter positions start at 0, so the first row shows rank 1 and position 2 shows
                // rank 3.
                int postion = helper.getAdapterPosition() + 1;
                helper.setText(R.id.tv_name, String.valueOf(postion));
                helper.setText(R.id.tv_count, item.getMerchantName());
                helper.setText(R.id.tv_price, String.valueOf(item.getMerchantTotal()));

                // Ranks 1 to 3 are drawn in red and all others in dark grey. Both branches set
                // every colour because a recycled row keeps the colours from its earlier bind.
                if (postion < 4) {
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

    /**
     * The month strings are widened to the first day of the start month and the last day of the
     * end month before the request. The request is sent only while the fragment is visible, but
     * the range label is updated either way.
     */
    public void getRanking(String startTime, String endTime) {
        if (isUiVisible) {
            presenter.complainStore(DateUtils.getMonthStartDay(startTime), DateUtils.getMonthEndDay(endTime));
        }
        tvTime.setText(String.format("%s至%s", startTime, endTime));
    }

    @Override
    protected void loadData() {
        String time = DateUtils.getFormatDateYym();
        String etime = DateUtils.getFormatDateYym();
        tvTime.setText(String.format("%s至%s", time, etime));
        // The same month is used for both ends, so the first load covers the current month from
        // its first day to its last.
        presenter.complainStore(DateUtils.getMonthStartDay(time), DateUtils.getMonthEndDay(etime));
    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onComplaintDelivery(List<CompaintDeliveryBean> list) {

    }

    @Override
    public void onComplaintSucc() {

    }

    @Override
    public void onComplaintList(List<ComplainListBean> list) {

    }

    @Override
    public void onComplaintStore(List<ComplaintBean> list) {
        // setNewData replaces the whole list, so each response shows only its own range's ranking.
        storeAdapter.setNewData(list);
    }

    @Override
    public void onOrderDetail(OrderInfoBean bean) {

    }
}
