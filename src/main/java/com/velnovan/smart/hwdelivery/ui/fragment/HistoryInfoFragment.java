/*
 * Shows one list of past orders out of several instances, each chosen by the position given to
 * newInstance. The position travels in the arguments Bundle; initData, run from loadData, turns it
 * into start, end and a fixed order-status list. setState lets a caller replace those filters and
 * resets paging. Row taps open the order detail, and two child buttons call the contact or
 * merchant phone through callPhone.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.HistoryAdapter;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.OrderListHistoryBean;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * description:历史订单
 */
public class HistoryInfoFragment extends BaseFragment<OrderPresenter> implements OrderView {


    @BindView(R.id.rv_order_delevery)
    RecyclerView rvOrderDelevery;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;

    private HistoryAdapter historyAdapter;
    private String start;
    private String end;
    /**
     * A comma-separated list of three statuses; initData always sets this same value when
     * arguments exist.
     */
    private String orderStatus;
    private int page = 1;
    /**
     * Read from the arguments in initData; it stays 0 until then.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_history_info;
    }

    @Override
    protected void loadData() {
        initData();
        LogUtils.e("HistoryInfoFragment loadData position=" + position);
    }


    /**
     * Replaces all three filters and sets page back to 1. A later initData call overwrites them
     * whenever arguments exist and position is 0 to 3.
     */
    public void setState(String start, String end, String orderStatus) {
        this.start = start;
        this.end = end;
        this.orderStatus = orderStatus;
        this.page = 1;
    }

    /**
     * Stores position in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static HistoryInfoFragment newInstance(int position) {
        Bundle args = new Bundle();
        HistoryInfoFragment fragment = new HistoryInfoFragment();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    private void initData() {
        // Without arguments, the filters stay as setState left them, or null. A position outside 0
        // to 3 still sets orderStatus but leaves start and end untouched.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            orderStatus = "已完成,失败订单,待评价";
            if (position == 0) {
                // Position 0 sets both bounds to empty strings instead of dates.
                start = "";
                end = "";
            } else if (position == 1) {
                // Positions 1, 2 and 3 share the same end from getFormatDateYs and take start from
                // getBeforeDay with offsets -1, -7 and -30 respectively.
                end = DateUtils.getFormatDateYs();
                start = DateUtils.getBeforeDay(-1);
            } else if (position == 2) {
                end = DateUtils.getFormatDateYs();
                start = DateUtils.getBeforeDay(-7);
            } else if (position == 3) {
                end = DateUtils.getFormatDateYs();
                start = DateUtils.getBeforeDay(-30);
            }
        }
    }


    @Override
    protected void initView() {

        historyAdapter = new HistoryAdapter("history", context);
        rvOrderDelevery.setLayoutManager(new LinearLayoutManager(context));
        rvOrderDelevery.setAdapter(historyAdapter);
        // Bound before setEmptyView, which inflates its layout against this RecyclerView.
        historyAdapter.bindToRecyclerView(rvOrderDelevery);
        historyAdapter.setEmptyView(R.layout.empty_order_pick);
    }

    @Override
    protected void addListener() {
        srlOrderDelevery.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
            }
        });
        {
            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, OrderInfoActivity.class);
                    // Passes the tapped row's id as "orderId", the same key the other history list
                    // uses.
                    intent.putExtra("orderId", historyAdapter.getItem(position).getId());
                    startActivity(intent);

                }
            });
            historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // ll_person_tel calls the order's contact number; ll_store_tel calls the
                        // phone number from the order's merchant information. Any other child id
                        // is ignored.
                        case R.id.ll_person_tel:
                            callPhone(historyAdapter.getItem(position).getContactWay());
                            break;
                        case R.id.ll_store_tel:
                            callPhone(historyAdapter.getItem(position).getMerchantInfomation().getMerchantPhone());
                            break;
                        default:
                            break;
                    }

                }
            });
        }

    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onWaitSucc(List<OrderListBean> beanList) {
    }

    @Override
    public void onPickSucc() {

    }

    @Override
    public void onOrderUnable() {

    }

    @Override
    public void onOrderDetail(OrderInfoBean orderInfoBean) {

    }

    @Override
    public void onOrderDetail(OrderListBean orderListBean) {

    }

    @Override
    public void onOrderOverTime() {

    }

    @Override
    public void onConfirmSucc(String bean) {

    }

    @Override
    public void onHistory(HistoryBean bean) {

    }

    @Override
    public void onTransferOrder(String s) {

    }

    @Override
    public void onAreaSucc(List<AreaListBean> list) {

    }
}
