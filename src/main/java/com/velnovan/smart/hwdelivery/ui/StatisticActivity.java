/*
 * Shows a paged, pull-to-refresh list of complaint records with three dropdown filters: a time
 * range, a complaint type and a person picker. initView builds the adapter with a header of
 * summary text views and starts the first load. Every load goes through getComplainList, which
 * sends the shared fields page, type, startTime and endTime to the presenter. The presenter
 * answers through onComplaintList, which replaces the rows when page is 1 and appends them
 * otherwise, so each filter change sets page back to 1 before loading. The person picker only
 * updates its label and remembered row; it does not reload.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.OrderStatisticAdapter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.CompaintDeliveryBean;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.velnovan.smart.hwdelivery.model.ComplaintBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.presenter.ComplainPresenter;
import com.velnovan.smart.hwdelivery.utils.DialogUtils;
import com.velnovan.smart.hwdelivery.utils.PopUtils;
import com.velnovan.smart.hwdelivery.view.ComplainView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StatisticActivity extends BaseActivity<ComplainPresenter> implements ComplainView {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_statistic)
    RecyclerView rvStatistic;
    @BindView(R.id.mrl_statistic)
    MyRefreshLayout mrlStatistic;

    /**
     * Adapter for the complaint rows; it starts with null data and is filled only by
     * onComplaintList.
     */
    private OrderStatisticAdapter statisticAdapter;
    /**
     * These header views are found in the header layout that initView inflates, not bound like the
     * fields above, because they sit in the adapter header rather than in the activity layout.
     */
    private TextView tvTotalTime;
    private TextView tvComplainCount;
    private TextView tvTotalCount;
    /**
     * Adapter position of the person last picked in the person popup; -1 means none has been
     * picked, so no row is highlighted.
     */
    private int currentPersonPoi = -1;
    /**
     * Page number, starting at 1, sent with each request; onComplaintList reads it to decide
     * whether to replace the rows or append to them.
     */
    private int page = 1;
    /**
     * Filter values sent with every request; they stay null until the user picks them, so the
     * first load sends them as null.
     */
    private String type, startTime, endTime;

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_statistic;
    }

    @Override
    protected void initView() {
        statisticAdapter = new OrderStatisticAdapter(null);
        rvStatistic.setLayoutManager(new LinearLayoutManager(context));
        rvStatistic.setAdapter(statisticAdapter);
        statisticAdapter.bindToRecyclerView(rvStatistic);

        // The summary block is added as an adapter header, so it scrolls with the rows and stays
        // first when setNewData replaces them.
        View headStatistic = getViewByRes(R.layout.head_statistic);
        tvTotalTime = headStatistic.findViewById(R.id.tv_total_time);
        tvComplainCount = headStatistic.findViewById(R.id.tv_complain_count);
        tvTotalCount = headStatistic.findViewById(R.id.tv_total_count);

        statisticAdapter.addHeaderView(headStatistic);

        // The first load uses page 1 and the null filters.
        getComplainList();


    }

    /**
     * Every load passes through here, so the page and the current filters always go out together.
     */
    private void getComplainList() {
        presenter.complainList(page, type, endTime, startTime);
    }

    @Override
    protected void addListener() {
        mrlStatistic.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more raises page before the request, so the reply arrives with page above 1
                // and is appended; after two load-mores page is 3.
                page++;
                getComplainList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so the reply replaces every row.
                page = 1;
                getComplainList();
            }
        });
    }

    @OnClick({R.id.tv_state, R.id.tv_type, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_state:
                showPersonPop();
                break;
            case R.id.tv_type:
                showTypePop();
                break;
            case R.id.tv_time:
                showTimePop();
                break;
        }
    }

    /**
     * Time popup: the end date can only be picked once a start date is shown, and that start text
     * is handed to the end-date dialog.
     */
    private void showTimePop() {
        View contentView = getViewByRes(R.layout.pop_history_search);
        TextView tvStart = contentView.findViewById(R.id.tv_history_start);
        TextView tvEnd = contentView.findViewById(R.id.tv_history_end);
        TextView tvReset = contentView.findViewById(R.id.tv_history_reset);
        TextView tvFinish = contentView.findViewById(R.id.tv_history_finish);
        PopupWindow popTime = PopUtils.getPopupWindow(context, contentView, true);
        popTime.showAsDropDown(tvTime);


        // Each date dialog writes straight into its text view; Finish reads those texts back.
        tvStart.setOnClickListener(v -> DialogUtils.showDateDialog(context, tvStart, null));
        tvEnd.setOnClickListener(v -> {
            String start = getTV(tvStart);
            if (TextUtils.isEmpty(start)) {
                showToast("请先选择开始时间");
                return;
            }

            DialogUtils.showDateDialog(context, tvEnd, start, null);

        });
        // Reset empties both pickers and closes the popup without reloading; startTime and endTime
        // keep their old values until Finish is pressed.
        tvReset.setOnClickListener(v -> {
            tvStart.setText("");
            tvEnd.setText("");
            popTime.dismiss();
        });
        // Finish copies the picked dates into the shared fields, shows them in the header as
        // "start - end" and reloads from page 1.
        tvFinish.setOnClickListener(v -> {
            popTime.dismiss();
            startTime = getTV(tvStart);
            endTime = getTV(tvEnd);
            tvTotalTime.setText(String.format("%s - %s", startTime, endTime));
            page = 1;
            getComplainList();
        });
    }

    /**
     * Type popup: the current choice is read from tvType's label. The default label leaves both
     * rows plain; otherwise the matching row is highlighted. Picking a row stores the value sent
     * to the server in type, relabels tvType and reloads from page 1.
     */
    private void showTypePop() {
        View contentView = getViewByRes(R.layout.pop_complain_type);
        TextView tvStore = contentView.findViewById(R.id.tv_store);
        TextView tvDelivery = contentView.findViewById(R.id.tv_delivery);

        // The label text serves as the selection state, so the literals compared here must match
        // the ones the click listeners below set.
        String youType = getTV(tvType);

        if (!TextUtils.isEmpty(youType)) {
            if ("投诉类型".equals(youType)) {
                tvDelivery.setTextColor(getValuesColor(R.color.color_333333));
                tvStore.setTextColor(getValuesColor(R.color.color_333333));
            } else if ("投诉商户".equals(youType)) {
                tvDelivery.setTextColor(getValuesColor(R.color.color_333333));
                tvStore.setTextColor(getValuesColor(R.color.color_ffc843));
            } else if ("投诉配送员".equals(youType)) {
                tvStore.setTextColor(getValuesColor(R.color.color_333333));
                tvDelivery.setTextColor(getValuesColor(R.color.color_ffc843));
            }
        }

        PopupWindow popupWindow = PopUtils.getPopupWindow(context, contentView, true);
        popupWindow.showAsDropDown(tvType);

        tvStore.setOnClickListener(v -> {
            type = "商户";
            tvType.setText("投诉商户");
            popupWindow.dismiss();
            page = 1;
            getComplainList();
        });


        tvDelivery.setOnClickListener(v -> {
            type = "配送";
            tvType.setText("投诉配送员");
            popupWindow.dismiss();
            page = 1;
            getComplainList();
        });

    }

    /**
     * Person popup: a fixed list of five names, with the row at currentPersonPoi highlighted.
     */
    private void showPersonPop() {
        View contentView = getViewByRes(R.layout.pop_history_month);

        RecyclerView rvMonth = contentView.findViewById(R.id.rv_month);
        List<String> mList = new ArrayList<>();
        mList.add("赵六");
        mList.add("孙七");
        mList.add("张三");
        mList.add("李四");
        mList.add("王五");

        BaseQuickAdapter<String, BaseViewHolder> monthAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_month, mList) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // Comparing the holder's adapter position with the position saved by the item
                // click works because this popup list has no header, so the two positions match.
                if (currentPersonPoi == holder.getAdapterPosition()) {
                    holder.setTextColor(R.id.tv_all, getValuesColor(R.color.color_ffc843));
                } else {
                    holder.setTextColor(R.id.tv_all, getValuesColor(R.color.color_333333));
                }
                holder.setText(R.id.tv_all, item);
            }
        };

        rvMonth.setLayoutManager(new LinearLayoutManager(context));
        rvMonth.setAdapter(monthAdapter);
        // Scrolls to the remembered row; position 0 and -1 need no scroll because the list already
        // opens at the top.
        if (currentPersonPoi > 0) {
            rvMonth.smoothScrollToPosition(currentPersonPoi);
        }
        PopupWindow popupWindow = PopUtils.getPopupWindow(context, contentView, true);
        popupWindow.showAsDropDown(tvState);

        // Only the selection and the label change here; no request is sent.
        monthAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentPersonPoi = position;
            tvState.setText(monthAdapter.getItem(position));
            popupWindow.dismiss();
        });

    }

    /**
     * The ComplainView callbacks with empty bodies are not used by this screen; only
     * onComplaintList updates it.
     */
    @Override
    public void onOrderDetail(OrderInfoBean bean) {

    }

    @Override
    public void onComplaintSucc() {

    }

    @Override
    public void onComplaintList(List<ComplainListBean> listDatas) {
        // Page 1 means a refresh or a filter change, so the rows are replaced; later pages are
        // appended. Ending both indicators stops whichever one is spinning.
        if (page == 1) {
            statisticAdapter.setNewData(listDatas);
        } else {
            statisticAdapter.addData(listDatas);
        }
        mrlStatistic.finishRefreshAndLoadMore();
    }

    @Override
    public void onComplaintStore(List<ComplaintBean> listDatas) {

    }

    @Override
    public void onComplaintDelivery(List<CompaintDeliveryBean> listData) {

    }
}
