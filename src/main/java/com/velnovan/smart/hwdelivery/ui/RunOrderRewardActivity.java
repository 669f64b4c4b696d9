/*
 * Shows the run-order reward menu with two rows, and each row opens RunOrderRewardListActivity
 * with a different sign extra. onCreate binds the title and both rows, and addListener attaches
 * the click handlers that start the list screen. A DistrButorsListPresenter is created for the
 * view. The distributor and network callbacks here take no action and initView sets nothing, so
 * the menu stays static.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.presenter.DistrButorsListPresenter;
import com.velnovan.smart.hwdelivery.view.DistributorsListView;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

public class RunOrderRewardActivity extends BaseActivity implements DistributorsListView, OnSubscriber {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.ll_fund_settlement)
    LinearLayout llFundSettlement;

    @Override
    protected DistrButorsListPresenter createPresenter() {
        return new DistrButorsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold the ids title, ll_complain and ll_fund_settlement that are bound
        // here.
        return R.layout.run_order_reward_main;
    }

    @Override
    public void onError(String error, String code) {

    }

    @Override
    public void onSuccess(Object data, String code) {

    }


    @Override
    protected void addListener() {
        // The complaint row passes sign 1, which the list screen treats as the weekly run-order
        // reward list.
        llComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RunOrderRewardActivity.this,RunOrderRewardListActivity.class).putExtra("sign",1));
            }
        });

        // The fund-settlement row passes sign 2, which the list screen treats as the cumulative
        // order-taking reward list.
        llFundSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RunOrderRewardActivity.this,RunOrderRewardListActivity.class).putExtra("sign",2));
            }
        });
    }

    @Override
    protected void initView() {


    }

    @Override
    public void onDistributors(List<JSONObject> list) {

    }

    @Override
    public void onDeleteDistributors(JSONObject data) {

    }

    @Override
    public void saveDistributors(JSONObject data) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



}
