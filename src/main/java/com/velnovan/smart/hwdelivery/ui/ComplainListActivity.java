/*
 * Shows a paged list of complaints with pull-to-refresh and load-more. initView sets up the
 * adapter and asks for page 1, and the refresh listener resets or advances the shared page counter
 * before asking again. Every request uses the tag "lsst", and its result comes back through
 * onSuccess, which replaces the list on page 1 and appends otherwise. onError steps the page back.
 * Tapping a row's tv_complain view opens ComplainActivity with that row's item.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.ComplainNewAdapter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.CompaintDeliveryBean;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.velnovan.smart.hwdelivery.model.ComplaintBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.ComplainPresenter;
import com.velnovan.smart.hwdelivery.view.ComplainView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

/**
 * 投诉
 */
public class ComplainListActivity extends BaseActivity<ComplainPresenter> implements ComplainView, OnSubscriber {

    @BindView(R.id.tb_complain)
    TabLayout tbComplain;
    @BindView(R.id.rv_complain)
    RecyclerView rvComplain;
    @BindView(R.id.mrl_complain)
    MyRefreshLayout mrlComplain;

    /**
     * Created with no data and filled only from onSuccess.
     */
    private ComplainNewAdapter complainAdapter;
    /**
     * 1-based page counter shared by the refresh listener and onSuccess. It must be set before a
     * request is sent, because onSuccess reads it to choose between replacing and appending the
     * list.
     */
    private int page = 1;
    private String state = "1";
    @BindView(R.id.title)
    TitleView title;


    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_complain_list;
    }

    @Override
    protected void initView() {
        // The adapter is bound to rvComplain before the empty layout is set, so an empty result
        // shows that layout in the list.
        complainAdapter = new ComplainNewAdapter(null);
        rvComplain.setLayoutManager(new LinearLayoutManager(context));
        rvComplain.setAdapter(complainAdapter);
        complainAdapter.bindToRecyclerView(rvComplain);
        complainAdapter.setEmptyView(R.layout.empty_msg);

        // The dialog is shown only for this first load. onSuccess and onError both dismiss it.
        DialogUtils.showLoadingDialog(context, "加载中...");
        // page is still 1 here, so the first response replaces the (empty) list.
        PromotionHomeDataManager.getInstance().getNewComplaintList("lsst", page, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void addListener() {
        complainAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the tv_complain child react. The row item is passed as the "info"
            // extra.
            if (view.getId() == R.id.tv_complain) {
                Intent intent = new Intent(context, ComplainActivity.class);
                intent.putExtra("info", complainAdapter.getItem(position));
                startActivity(intent);
            }
        });

        mrlComplain.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request so that onSuccess appends. For example,
                // with pages 1 to 3 shown, load-more asks for page 4, and a failure sends it back
                // to 3.
                page += 1;
                PromotionHomeDataManager.getInstance().getNewComplaintList("lsst", page, ComplainListActivity.this);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the whole list instead of adding
                // to it.
                page = 1;
                PromotionHomeDataManager.getInstance().getNewComplaintList("lsst", page, ComplainListActivity.this);

            }
        });
    }

    @Override
    public void onComplaintDelivery(List<CompaintDeliveryBean> list) {

    }

    @Override
    public void onComplaintStore(List<ComplaintBean> list) {

    }

    @Override
    public void onComplaintSucc() {

    }

    @Override
    public void onOrderDetail(OrderInfoBean bean) {

    }

    @Override
    public void onComplaintList(List<ComplainListBean> list) {
        // This callback only ends the loading indicators. The rows themselves arrive through
        // onSuccess.
        DialogUtils.cencelLoadingDialog();
        mrlComplain.finishRefreshAndLoadMore();
    }

    @Override
    public void onError(String message, String code) {
        DialogUtils.cencelLoadingDialog();
        // On failure the indicators still end; a raised page is stepped back so it is requested again.
        mrlComplain.finishRefreshAndLoadMore();
        if (page > 1) {
            page -= 1;
        }
        showToast(message);
    }

    @Override
    public void onSuccess(Object data, String tag) {
        DialogUtils.cencelLoadingDialog();
        mrlComplain.finishRefreshAndLoadMore();

        // A result with another tag still ends the indicators but leaves the list unchanged.
        if ("lsst".equals(tag)) {
            // The data is cast to a raw List on the assumption that it holds items the adapter can
            // display.
            List list = (List) data;
            if (page == 1) {
                complainAdapter.setNewData(list);
            } else {
                complainAdapter.addData(list);
            }
        }
    }
}
