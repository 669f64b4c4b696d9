/*
 * Lists the rider's run-order rewards for the reward kind chosen by the sign extra, with
 * pull-to-refresh. initView reads sign, sets the title, starts the request through
 * PromotionHomeDataManager and builds the adapter. addListener needs that adapter, so initView
 * must run first. Responses arrive in onSuccess or onError; both dismiss the loading dialog and
 * end the refresh animation, and only the "myRunReward" code fills the list. Tapping a row opens
 * WeekRunOrderRewardListActivity with that row as JSON text and the same sign.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

public class RunOrderRewardListActivity extends BaseActivity implements DistributorsListView, OnSubscriber {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.rv_delivery_list)
    RecyclerView rvDeliveryList;
    @BindView(R.id.srl_order_pick)
    MyRefreshLayout srlOrderPick;
    /**
     * Page stays 1 in this class and load-more is off, so every response replaces the list instead
     * of appending to it.
     */
    private int page = 1;
    /**
     * Read once from the intent in initView; it is 0 when the extra is absent.
     */
    private int sign;//1每周跑单奖励2累计接单奖励
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;

    @Override
    protected DistrButorsListPresenter createPresenter() {
        return new DistrButorsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.run_order_reward_list_main;
    }


    @Override
    protected void addListener() {
        // shopAdapter is created in initView, so this line fails with a null adapter if
        // addListener runs before it.
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject js = shopAdapter.getItem(position);
                Intent intent = new Intent(RunOrderRewardListActivity.this, WeekRunOrderRewardListActivity.class);
                // The row is serialized with fastjson and passed as a string under "bean",
                // together with the current sign value.
                intent.putExtra("bean", JSONObject.toJSONString(js));
                intent.putExtra("sign", sign);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        sign = getIntent().getIntExtra("sign", 0);
        // Any sign other than 1 or 2, including the default 0, leaves the title as laid out, and
        // initData then sends no request.
        if (sign == 1) {
            title.setTitle("每周跑单奖励");
        } else if (sign == 2) {
            title.setTitle("累计接单奖励");
        }
        initData();
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.run_order_reward_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // The row heading joins the two times with 至 ("to"), so startTime "A" and endTime
                // "B" show as "A至B"; a missing key shows as the text "null".
                helper.setText(R.id.tv_fm_purse_item_title, item.getString("startTime") + "至" + item.getString("endTime"));
                helper.setText(R.id.tv_fm_purse_item_over, "已奖励");
                helper.setText(R.id.tv_fm_purse_item_money, item.getString("alrewardAmount"));
            }
        };
        rvDeliveryList.setLayoutManager(new LinearLayoutManager(context));
        rvDeliveryList.setAdapter(shopAdapter);
        shopAdapter.bindToRecyclerView(rvDeliveryList);
        shopAdapter.setEmptyView(R.layout.empty_msg);
        // Only refresh is enabled; nothing on this screen loads a further page.
        srlOrderPick.setEnableLoadMore(false);

        srlOrderPick.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the same request for the current sign, and the response resets
                // the list.
                initData();

            }
        });
    }

    private void initData() {
        DialogUtils.showLoadingDialog(context, "加载中...");
        // The request type is the reverse of sign: sign 1 sends 2 and sign 2 sends 1. Both
        // requests use the "myRunReward" code that onSuccess checks.
        if (sign == 1) {
            PromotionHomeDataManager.getInstance().myRunReward(context, "myRunReward", 2, this);
        } else if (sign == 2) {
            PromotionHomeDataManager.getInstance().myRunReward(context, "myRunReward", 1, this);
        }
    }

    @Override
    public void onDeleteDistributors(JSONObject data) {

    }

    @Override
    public void onDistributors(List<JSONObject> list) {

    }

    @Override
    public void saveDistributors(JSONObject data) {

    }

    @Override
    public void onError(String error, String code) {
        // The error text is ignored, and the list keeps whatever it showed before.
        DialogUtils.cencelLoadingDialog();
        srlOrderPick.finishRefresh();
    }

    @Override
    public void onSuccess(Object data, String code) {
        DialogUtils.cencelLoadingDialog();
        srlOrderPick.finishRefresh();
        if ("myRunReward".equals(code)) {
            // The cast is unchecked, and a null list leaves the existing rows unchanged.
            List<JSONObject> list = (List<JSONObject>) data;
            if (list != null) {
                if (page == 1) {
                    shopAdapter.setNewData(list);
                } else {
                    shopAdapter.addData(list);
                }
                shopAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
