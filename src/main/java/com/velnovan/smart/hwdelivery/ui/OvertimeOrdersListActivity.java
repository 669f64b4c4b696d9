/*
 * Lists overtime orders page by page and opens either an evaluation screen or the appeal screen
 * for a tapped order. onResume, pull-to-refresh and load-more all change the shared page counter
 * and then call initData. The single callback pair uses page to decide whether a response replaces
 * the list or is appended. For the appeal button, the order's representation state chooses between
 * a new appeal (state 0) and a read-only view of an existing one.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.OvertimeOrdersAdapter;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.OverTimeBean;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

public class OvertimeOrdersListActivity extends BaseActivity implements OnSubscriber {
    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;
    private OvertimeOrdersAdapter historyAdapter;
    /**
     * One-based page number of the next request, shared by the refresh, load-more and response
     * handlers.
     */
    private int page = 1;
    @BindView(R.id.title)
    TitleView title;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the front, so an appeal saved in
        // the add screen shows up in the list.
        page = 1;
        initData();
    }

    private void initData() {
        // The "getListApp1" tag marks the response that onSuccess and onError react to.
        MyInfoManager.getInstance().getListApp1("getListApp1", page, this);
    }

    @Override
    protected void initView() {
        title.setTitle("超时订单");
        historyAdapter = new OvertimeOrdersAdapter("overtime", context);
        rvOrderPick.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPick.setAdapter(historyAdapter);
        // Binds the adapter to the list so that setEmptyView with a layout id has a parent to
        // inflate into.
        historyAdapter.bindToRecyclerView(rvOrderPick);
        historyAdapter.setEmptyView(R.layout.empty_order_pick);
    }

    @Override
    protected void addListener() {
        srlOrderDelevery.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before the request. onError moves back if it fails.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        // Child-view clicks: tv_pick_order opens the evaluation screen with the merchant id and
        // order code, and tv_pick_appeal opens the appeal screen with the whole order.
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListBean orderListBean = historyAdapter.getItem(position);
            if (view.getId() == R.id.tv_pick_order) {
                Intent intent = new Intent(context, AddEvaluateActivity.class);
                intent.putExtra("eva", orderListBean.getMerchantId());
                intent.putExtra("ordCode", orderListBean.getOrderCode());
                startActivity(intent);
            } else if (view.getId() == R.id.tv_pick_appeal) {
                Intent intent = new Intent(context, OvertimeOrdersAddActivity.class);
                intent.putExtra("data", orderListBean);
                // State 0 opens the editable add mode; any other state opens read-only details.
                if (orderListBean.getRepresentationState()==0) {
                    intent.putExtra("sign", "add");
                } else {
                    intent.putExtra("sign", "details");
                }
                startActivity(intent);
            }
        });
    }


    @Override
    public void onError(String msg, String tag) {
        DialogUtils.cencelLoadingDialog();
        // Ends the refresh or load-more animation whichever one was running.
        srlOrderDelevery.finishRefreshAndLoadMore();
        // Undoes the page increment from a failed load-more. For example, if loading page 3 fails,
        // page goes back to 2, so the next load-more asks for 3 again.
        if (TextUtils.equals("getListApp1", tag) && page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(Object obj, String tag) {
        DialogUtils.cencelLoadingDialog();
        srlOrderDelevery.finishRefreshAndLoadMore();
        if (TextUtils.equals("getListApp1", tag)) {
            OverTimeBean overTimeBean = (OverTimeBean) obj;
            // A null response body leaves the current list as it is.
            if (overTimeBean != null) {
                List<OrderListBean> distributionOrderList = overTimeBean.getDistributionOrderList();

                // Page 1 replaces the list (refresh or resume). Later pages are appended to it.
                if (page == 1) {
                    historyAdapter.setNewData(distributionOrderList);
                } else {
                    historyAdapter.addData(distributionOrderList);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.courier_order_list_main;
    }
}
