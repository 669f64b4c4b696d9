/*
 * Shows a paged list of reward records that PromotionHomeDataManager fetches under the tag
 * "myRunReward", with pull-to-refresh and load-more. initView requests the first page and builds
 * the adapter. The refresh layout's listeners move the shared page counter and call initData
 * again. onSuccess replaces the list for page 1 and appends for later pages, while onError rolls
 * the counter back so a failed load-more asks for the same page next time. The distributor-list
 * view callbacks are left empty.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.DistrButorsListPresenter;
import com.velnovan.smart.hwdelivery.view.DistributorsListView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

public class AddUpOrderRewardListActivity extends BaseActivity implements DistributorsListView, OnSubscriber {


    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.rv_delivery_list)
    RecyclerView rvDeliveryList;
    @BindView(R.id.mrl_complain)
    MyRefreshLayout mrlComplain;


    /**
     * Each row shows the record's "startTime--endTime" range, the fixed label "已奖励" and its
     * alrewardAmount.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;
    private int sign;

    @Override
    protected DistrButorsListPresenter createPresenter() {
        return new DistrButorsListPresenter(this);
    }

    @Override
    protected void initView() {
        // Sends the request for page 1 while showing a loading dialog; the records reach the
        // adapter later through onSuccess.
        initData();
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.cumulation_order_reward_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_withdrawalType, item.getString("startTime") + "--" + item.getString("endTime"));
                helper.setText(R.id.tv_fm_purse_item_over, "已奖励");
                helper.setText(R.id.tv_fm_purse_item_money, item.getString("alrewardAmount"));
            }
        };
        rvDeliveryList.setLayoutManager(new LinearLayoutManager(context));
        rvDeliveryList.setAdapter(shopAdapter);
        // Binding ties the adapter to this RecyclerView, which setEmptyView with a layout id
        // needs, because it inflates the empty layout against the bound view; keep this order.
        shopAdapter.bindToRecyclerView(rvDeliveryList);
        shopAdapter.setEmptyView(R.layout.empty_msg);
    }


    /**
     * One-based page counter shared by the refresh listeners and the callbacks; onSuccess also
     * uses it to choose between replacing and appending.
     */
    private int page = 1;

    private void initData() {
        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().myRunReward(context,"myRunReward",page,this);
    }

    @Override
    protected void addListener() {
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mrlComplain.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter goes up before the request, so onSuccess sees page > 1 and appends;
                // onError takes the step back if the load fails.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the whole list rather than append to it.
                page = 1;
                initData();
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.cumulation_order_reward_list_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String error, String msgCode) {
        DialogUtils.cencelLoadingDialog();
        // Finishing both states stops whichever gesture is running, since the same handler serves
        // refresh and load-more.
        mrlComplain.finishRefreshAndLoadMore();
        // Example: load-more for page 3 fails, so page drops back to 2 and the next load-more asks
        // for 3 again. A failed first page stays at 1 and never reaches 0.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(Object object, String tag) {
        DialogUtils.cencelLoadingDialog();
        mrlComplain.finishRefreshAndLoadMore();
        // Only results tagged "myRunReward" touch the list; other tags just close the dialog and
        // the refresh state.
        if ("myRunReward".equals(tag)) {
            List<JSONObject> orderInfoList = (List<JSONObject>)object;
            // A null result leaves the shown rows as they are.
            if (orderInfoList != null) {
                // Example: a refresh (page 1) swaps in the new rows, and a load-more that reached
                // page 2 adds its rows under the existing ones.
                if (page == 1) {
                    shopAdapter.setNewData(orderInfoList);
                } else {
                    shopAdapter.addData(orderInfoList);
                }
                shopAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDistributors(List<JSONObject> disBeans) {

    }

    @Override
    public void onDeleteDistributors(JSONObject disBean) {

    }

    @Override
    public void saveDistributors(JSONObject object) {

    }

}
