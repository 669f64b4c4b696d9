/*
 * Shows a paged list of past orders, filtered by a start and end date and a settlement status,
 * with summary totals above the list. Every filter change and every pull-to-refresh sets page back
 * to 1 and calls OrderPresenter.orderHistory with the shared start, end and settlementStatus
 * fields; load-more raises page instead. The presenter answers through onHistory, which replaces
 * the adapter's rows on page 1 and appends them otherwise, or through showError, which steps page
 * back. Because onHistory reads page when the reply arrives, page must still hold the requested
 * page number at that moment.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.HistoryAdapter;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.OrderListHistoryBean;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.AddEvaluateActivity;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.ui.OvertimeOrdersListActivity;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.utils.PopUtils;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lib.goaltall.core.utils.TimeUtils;
import lib.goaltall.core.widget.PSTextView;

/**
 * description:历史订单
 */
public class HistoryFragment extends BaseFragment<OrderPresenter> implements OrderView {


    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.mrl_history)
    MyRefreshLayout mrlHistory;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.tv_uncheck)
    TextView tvUncheck;
    @BindView(R.id.tv_end_month)
    TextView tvEndMonth;
    @BindView(R.id.tv_assistant_store_status)
    PSTextView tvAssistantStoreStatus;
    @BindView(R.id.notify_num)
    TextView notifyNum;

    /**
     * Created in initView; addListener attaches its click listeners, so it must exist before
     * addListener runs.
     */
    private HistoryAdapter historyAdapter;
    /**
     * Lower bound of the query: a date text followed by " 00:00:01". Its first ten characters are
     * what tvMonth shows.
     */
    private String start;
    /**
     * Upper bound of the query: a date text followed by " 23:59:59", so the chosen end day is
     * included in full.
     */
    private String end;
    /**
     * Page number, counted from 1. A value of 1 makes the next onHistory replace the list; any
     * higher value makes it append.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_history;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Null until the user picks from the status pop-up. The all option sets it to an empty string;
     * the other two options set it to their label text. It is passed to orderHistory unchanged.
     */
    private String settlementStatus;

    @Override
    protected void initView() {
        LogUtils.e("HistoryFragment loadData ");

        // Both bounds start on the same DateUtils date, so the default range is that single day.
        // The substring(0, 10) below expects that date text to be ten characters long.
        start = DateUtils.getFormatDateYMD() + " 00:00:01";
        end = DateUtils.getFormatDateYMD() + " 23:59:59";
        LogUtils.e("开始时间====" + start);
        LogUtils.e("开始时间1111111====" + end);
        presenter.orderHistory(start, end, settlementStatus, page);
        historyAdapter = new HistoryAdapter("history", context);
        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        rvHistory.setAdapter(historyAdapter);
        // setEmptyView(int) inflates its layout against the bound RecyclerView, so the adapter has
        // to be bound first.
        historyAdapter.bindToRecyclerView(rvHistory);
        historyAdapter.setEmptyView(R.layout.empty_order_pick);

        // 时间默认为当天
        tvMonth.setText(start.substring(0, 10));
        tvEndMonth.setText(DateUtils.getFormatDateYMD());

        // 请求数据
        presenter.orderHistory(start, end, settlementStatus, page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void addListener() {
        // Refresh and load-more both reuse whatever start, end and settlementStatus are current.
        mrlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page with the same filters; onHistory appends the reply
                // because page is now above 1.
                page = page + 1;
                presenter.orderHistory(start, end, settlementStatus, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so onHistory replaces the whole list instead of appending to it.
                page = 1;
                presenter.orderHistory(start, end, settlementStatus, page);
            }
        });
        {
            // Tapping a row opens the order detail screen, passing the row's id as "orderId".
            historyAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("orderId", historyAdapter.getItem(position).getId());
                startActivity(intent);

            });
            // Only the tv_pick_order child reacts. It passes the merchant id as "eva" and the
            // order code as "ordCode" to the evaluation screen.
            historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                OrderListHistoryBean bean = historyAdapter.getItem(position);
                int id = view.getId();
                if (id == R.id.tv_pick_order) {
                    //去评价
                    Intent intent = new Intent(context, AddEvaluateActivity.class);
                    intent.putExtra("eva", bean.getMerchantId());
                    intent.putExtra("ordCode", bean.getOrderCode());
                    startActivity(intent);

                }
            });

        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * Reached through the binder's debounced click listeners for these four views.
     */
    @OnClick({R.id.tv_month, R.id.tv_state, R.id.tv_end_month, R.id.tv_assistant_store_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                // The date dialog writes the picked date into tvMonth. The callback then reads it
                // back with getTV and rebuilds start from that text.
                com.velnovan.smart.hwdelivery.utils.DialogUtils.showDateDialog(context, tvMonth, s -> {
                    page = 1;
                    start = getTV(tvMonth) + " 00:00:01";
                    DialogUtils.showLoadingDialog(context, "正在加载...");
                    presenter.orderHistory(start, end, settlementStatus, page);
                });
                break;
            case R.id.tv_end_month:
                com.velnovan.smart.hwdelivery.utils.DialogUtils.showDateDialog(context, tvEndMonth, s -> {
                    page = 1;
                    // Rebuilt from the end picker's text with " 23:59:59", so orders from anywhere
                    // in the picked day still match.
                    end = getTV(tvEndMonth) + " 23:59:59";
                    DialogUtils.showLoadingDialog(context, "正在加载...");
                    presenter.orderHistory(start, end, settlementStatus, page);
                });
                break;
            case R.id.tv_state:
                showStatePop();
                break;
            case R.id.tv_assistant_store_status:
                // Opens the overtime order list; onHistory puts the matching count into notifyNum.
                startActivity(new Intent(getActivity(), OvertimeOrdersListActivity.class));
                break;

        }
    }

    /**
     * Inflates the status pop-up and highlights the current choice. Each option then sets
     * tvState's text and settlementStatus, closes the pop-up and queries page 1 again.
     */
    private void showStatePop() {
        // 弹出框
        View addressPop = getViewByRes(R.layout.pop_history_state);
        TextView tvAll = addressPop.findViewById(R.id.tv_all);
        TextView tvSettledPop = addressPop.findViewById(R.id.tv_checked);
        TextView tvUnsettledPop = addressPop.findViewById(R.id.tv_uncheck);
        // 高亮当前选中的结算状态
        String stateStr = getTV(tvState);
        if (TextUtils.isEmpty(stateStr)) {

        } else if ("结算状态".equals(stateStr) || "全部".equals(stateStr)) {
                tvAll.setTextColor(getValuesColor(R.color.color_ffc843));
                tvSettledPop.setTextColor(getValuesColor(R.color.color_333333));
                tvUnsettledPop.setTextColor(getValuesColor(R.color.color_333333));


        } else if ("已结算".equals(stateStr)) {
               tvAll.setTextColor(getValuesColor(R.color.color_333333));
                tvSettledPop.setTextColor(getValuesColor(R.color.color_ffc843));
                tvUnsettledPop.setTextColor(getValuesColor(R.color.color_333333));

        } else if ("未结算".equals(stateStr)) {
                tvAll.setTextColor(getValuesColor(R.color.color_333333));
                tvSettledPop.setTextColor(getValuesColor(R.color.color_333333));
                tvUnsettledPop.setTextColor(getValuesColor(R.color.color_ffc843));
        }

        PopupWindow popupWindow = PopUtils.getPopupWindow(context, addressPop, false);
        // Anchored directly below the status label that opened it.
        popupWindow.showAsDropDown(tvState);
        tvAll.setOnClickListener(v -> {
            tvState.setText("全部");
            // An empty status stands for the all option, unlike the other two options, which send
            // their label text.
            settlementStatus = "";
            popupWindow.dismiss();
            page = 1;
            presenter.orderHistory(start, end, settlementStatus, page);
        });
        tvSettledPop.setOnClickListener(v -> {
            tvState.setText("已结算");
            settlementStatus = "已结算";
            popupWindow.dismiss();
            page = 1;
            presenter.orderHistory(start, end, settlementStatus, page);
        });
        tvUnsettledPop.setOnClickListener(v -> {
            tvState.setText("未结算");
            settlementStatus = "未结算";
            popupWindow.dismiss();
            page = 1;
            presenter.orderHistory(start, end, settlementStatus, page);
        });
    }

    @Override
    public void onOrderUnable() {
    }

    @Override
    public void onOrderDetail(OrderListBean orderListBean) {
    }

    @Override
    public void onOrderDetail(OrderInfoBean orderInfoBean) {
    }

    @Override
    public void onOrderOverTime() {
    }


    @Override
    public void onWaitSucc(List<OrderListBean> beanList) {
    }

    @Override
    public void onPickSucc() {

    }

    @Override
    public void onConfirmSucc(String bean) {

    }

    /**
     * The summary texts are refreshed on every page. The list is replaced or extended depending on
     * page. A null bean changes nothing but still stops the refresh and load-more indicators.
     */
    @Override
    public void onHistory(HistoryBean bean) {
        if (bean != null) {
            tvTotal.setText(bean.getOrderTotal());
            tvDeliveryPrice.setText(bean.getOrderPaidTotal());
            tvChecked.setText(bean.getSettled());
            tvUncheck.setText(bean.getUnsettlement());
            notifyNum.setText(bean.getTimeOutCount());
            // Example: after two load-mores, page is 3 and the reply is appended. Any filter
            // change sets page to 1 before the request, so its reply replaces the old rows.
            if (page == 1) {
                List<OrderListHistoryBean> distributionOrderList = bean.getDistributionOrderList();
                historyAdapter.setNewData(distributionOrderList);
            } else {
                List<OrderListHistoryBean> distributionOrderList = bean.getDistributionOrderList();
                historyAdapter.addData(distributionOrderList);
            }
        }
        // Called on every reply, so that whichever indicator started the request stops.
        mrlHistory.finishRefreshAndLoadMore();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more leaves its page to be requested again.
        if (page > 1) {
            // Example: a failed request for page 3 sets page to 2, so the next load-more asks for
            // 3 again. A failure on page 1 leaves page at 1.
            page = page - 1;
        }
        // Closes the loading dialog that the two date pickers open before querying.
        DialogUtils.cencelLoadingDialog();
        mrlHistory.finishRefreshAndLoadMore();
    }

    private void sortData(List<OrderListBean> list) {
        Collections.sort(list, new Comparator<OrderListBean>() {
            @Override
            public int compare(OrderListBean o1, OrderListBean o2) {
                // 判断是否为null
                if (o1 == null) {
                    return -1;
                }

                // 依据时间排序
                Date date1 = TimeUtils.stringToDate(o1.getActualTime());
                Date date2 = TimeUtils.stringToDate(o2.getActualTime());
                return date1.before(date2) ? 1 : -1;
            }

        });
    }

    @Override
    public void onTransferOrder(String s) {

    }

    @Override
    public void onAreaSucc(List<AreaListBean> list) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
