/*
 * Lists reward tiers for one run-reward campaign. The "bean" extra holds the campaign as JSON: its
 * start and end time and finished count fill the header, and its runRewardId is sent to
 * runRewardUser. The "sign" extra picks the title and item layout: 1 shows weekly run-order tiers,
 * 2 shows cumulative tiers with progress. onSuccess fills the adapter with the returned list.
 * Pull-to-refresh sends the same request again, and both callbacks stop the loading dialog and the
 * refresh spinner.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class WeekRunOrderRewardListActivity extends BaseActivity implements DistributorsListView,OnSubscriber {
  @BindView(R.id.title)
  TitleView title;
  @BindView(R.id.tv_reward_description)
  TextView tvRewardDescription;
  @BindView(R.id.tv_my_consumption_discount)
  TextView tvMyConsumptionDiscount;
  @BindView(R.id.ll_consumption_discount)
  LinearLayout llConsumptionDiscount;
  @BindView(R.id.tv_no_liability_refusal)
  TextView tvNoLiabilityRefusal;
  @BindView(R.id.ll_no_liability_refusal)
  LinearLayout llNoLiabilityRefusal;
  @BindView(R.id.rv_delivery_list)
  RecyclerView rvDeliveryList;
  @BindView(R.id.tv_week_detail_time)
  TextView tvWeekDetailTime;
  @BindView(R.id.srl_order_pick)
  MyRefreshLayout srlOrderPick;

  /**
   * Created in initView only when sign is 1 or 2; addListener and the RecyclerView setup both rely
   * on it existing.
   */
  private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;
  /**
   * Nothing in this class changes page from 1, so each successful reply replaces the list instead
   * of adding to it.
   */
  private int page=1;
  private int sign;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected DistrButorsListPresenter createPresenter() {
    return new DistrButorsListPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.week_run_order_reward_list_main;
  }

  @Override
  protected void addListener() {
      // A tapped item is returned as result code 103 with its distributionName and
      // distributionNumber; the activity stays open.
      shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          JSONObject jsonObject = shopAdapter.getItem(position);
          Intent intent = new Intent();
          intent.putExtra("name", jsonObject.getString("distributionName"));
          intent.putExtra("id", jsonObject.getString("distributionNumber"));
          setResult(103, intent);

        }
      });
  }

  @Override
  protected void initView() {
    // The "bean" extra is parsed into a JSONObject, and both uses below guard against it being
    // null.
    JSONObject jsonObject = JSONObject.parseObject(getIntent().getStringExtra("bean"), JSONObject.class);
    sign = getIntent().getIntExtra("sign",0);
    if (jsonObject != null){
      // Shown as "startTime至endTime", for example "2024-01-01至2024-01-07".
      tvWeekDetailTime.setText(jsonObject.getString("startTime")+"至"+jsonObject.getString("endTime"));
      tvMyConsumptionDiscount.setText(jsonObject.getString("finishNum"));
    }
    tvRewardDescription.setText(Html.fromHtml("<font color=#999999>根据您在下述日期内的接单总量，您将在周期结束此日获得 </font>"+"<font color=#ffc843>目标达成</font>"+"<font color=#999999>的阶梯奖励</font>"));

    if (jsonObject != null){
      // The reply arrives in onSuccess under the tag "runRewardUser".
      PromotionHomeDataManager.getInstance().runRewardUser(context,"runRewardUser",jsonObject.getString("runRewardId"),this);
    }
    // 绑定adapter
    if (sign == 1){
      title.setTitle("每周跑单奖励");
      shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>( R.layout.week_run_order_reward_item) {
        @Override
        protected void convert(BaseViewHolder holder, JSONObject item) {
          // Weekly tier: the target order count followed by its reward amount.
          holder.setText(R.id.tv_fm_purse_item_title, "完成订单"+item.getString("runNum"));
          holder.setText(R.id.tv_fm_purse_item_over, "奖励"+item.getString("rewardAmount"));

        }
      };
    }else if (sign == 2){
      title.setTitle("累积接单奖励");
      shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>( R.layout.cumulation_order_reward_item) {
        @Override
        protected void convert(BaseViewHolder holder, JSONObject item) {
          holder.setText(R.id.tv_fm_purse_item_title, item.getString("startTime")+"至"+item.getString("endTime"));
          holder.setText(R.id.tv_fm_purse_item_over, "奖励"+item.getString("rewardAmount"));
          // Progress against the tier target, for example finishNum 3 and runNum 10 give "3/10".
          holder.setText(R.id.tv_fm_purse_item_unit,item.getString("finishNum")+"/"+item.getString("runNum")); // 已完成单量/目标单量

        }
      };
    }
    rvDeliveryList.setLayoutManager(new LinearLayoutManager(context));
    rvDeliveryList.setAdapter(shopAdapter);
    // Binding the adapter to the RecyclerView lets setEmptyView show the empty_msg layout while
    // the list has no items.
    shopAdapter.bindToRecyclerView(rvDeliveryList);
    shopAdapter.setEmptyView(R.layout.empty_msg);

    // 关闭上拉加载
    srlOrderPick.setEnableLoadMore(false);
    // 下拉刷新
    srlOrderPick.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // With no campaign there is nothing to ask for, so the spinner is stopped at once rather
        // than left running.
        if (jsonObject != null){
          PromotionHomeDataManager.getInstance().runRewardUser(context,"runRewardUser",jsonObject.getString("runRewardId"),WeekRunOrderRewardListActivity.this);
        } else {
          srlOrderPick.finishRefresh();
        }

      }
    });

  }

  @Override
  public void onDistributors(List<JSONObject> jsonObjects) {
  }

  @Override
  public void saveDistributors(JSONObject jsonObject) {

  }

  @Override
  public void onDeleteDistributors(JSONObject jsonObject) {

  }

  @Override
  public void onError(String tag, String message) {
    // Failures only close the loading UI; the list already shown stays as it was.
    DialogUtils.cencelLoadingDialog();
    // 结束刷新
    srlOrderPick.finishRefresh();

  }

  @Override
  public void onSuccess(Object response, String tag) {
    DialogUtils.cencelLoadingDialog();
    // 结束刷新
    srlOrderPick.finishRefresh();
    if ("runRewardUser".equals(tag)){
      // The reply is cast to a list without checking; a null list leaves the adapter unchanged.
      List<JSONObject> jsonObjectList=(List<JSONObject>) response;
      if (jsonObjectList != null){
        if (page==1) {
          shopAdapter.setNewData(jsonObjectList);
        } else {
          shopAdapter.addData(jsonObjectList);
        }
        shopAdapter.notifyDataSetChanged();
      }
    }

  }
}
