/*
 * Shows one row per merchant for orders waiting to be picked up and writes the sum of their order
 * counts into a counter on the parent OrderFragment. Several triggers call loadWait, which asks
 * PromotionHomeDataManager for the "standbyOrderGroup" data and passes this fragment as the
 * OnSubscriber callback: each onResume, each pull-to-refresh, and each "BOARD_REFRESH_ORDER_LIST"
 * broadcast whose "arg" extra is "refreshMer". The reply arrives in onSuccess or onError, which
 * close the loading dialog and stop the refresh spinner. On success the "datas" array replaces the
 * adapter rows. Tapping a row opens WaitingActivity for that merchant.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.mer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.fragment.OrderFragment;
import com.velnovan.smart.hwdelivery.ui.fragment.order.WaitingActivity;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

public class PickMerchantFragment extends BaseFragment<OrderPresenter>implements OnSubscriber {

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind. A reply that arrives later must check them for null first.
     */
    @BindView(R.id.rv_order_waiting)
    RecyclerView rvOrderWaiting;
    @BindView(R.id.srl_order_waiting)
    MyRefreshLayout srlOrderWaiting;
    @BindView(R.id.ll_empty_order_pick)
    LinearLayout llEmptyOrderPick;

    /**
     * Holds the merchant objects parsed from "datas". The keys read from each row are merchantId,
     * merchantName, pickingAreaName, yccCount and totalOrder.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder>refundAdapter;
    /**
     * Set back to 1 by a refresh or a matching broadcast, and raised by one on load more.
     */
    private int page = 1;
    /**
     * Sum of totalOrder over the current rows. It is reset to 0 before each successful reply is
     * added up.
     */
    private int orderNum = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including on return from WaitingActivity.
        loadWait();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_merchant;
    }

    /**
     * Created and registered only once, because initView may run again for a new view. It is
     * unregistered in onDestroy.
     */
    private ReceiveBroadCast receiveBroadCast;

    @Override
    protected void initView() {

        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BOARD_REFRESH_ORDER_LIST");
            context.registerReceiver(receiveBroadCast,intentFilter);
        }

        // Each row shows an avatar, the merchant name and the picking area, plus a two-colour
        // count. fastjson's getIntValue yields 0 for a missing key.
        refundAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.check_mer_item) {
             @Override
          protected void convert(BaseViewHolder helper, JSONObject item) {
                ImageView iv_head = helper.getView(R.id.iv_head);

                // No image source, so the default avatar is always shown
                RequestOptions options = new RequestOptions()
                        .optionalCircleCrop()
                        .error(R.mipmap.default_userface1)
                        .placeholder(R.mipmap.default_userface1);
                Glide.with(context).load("")
                        .apply(options)
                        .into(iv_head);
                helper.setText(R.id.tv_mc_name,item.getString("merchantName"));
                helper.setText(R.id.tv_mc_address,item.getString("pickingAreaName"));
                TextView tv_count = helper.getView(R.id.tv_mc_num);
                // Example: yccCount 2 and totalOrder 5 render as "2" in the first colour and "/5单"
                // in the second. Html.fromHtml turns the font tags into styled text.
                tv_count.setText(Html.fromHtml("<font color=#1AA034>"+item.getIntValue("yccCount")+"</font>"+
                        "<font color=#FF2828>"+"/"+item.getIntValue("totalOrder")+"单"+"</font>"));
             }
        };

        rvOrderWaiting.setLayoutManager(new LinearLayoutManager(context));
        rvOrderWaiting.setAdapter(refundAdapter);
        // setEmptyView(int) inflates the empty layout against the bound RecyclerView, so binding
        // must come first.
        refundAdapter.bindToRecyclerView(rvOrderWaiting);
        refundAdapter.setEmptyView(R.layout.empty_msg);

    }

    private void loadWait() {
        // The action string serves as a tag, so onSuccess can match the reply to this request.
        PromotionHomeDataManager.getInstance().standbyOrderGroup("standbyOrderGroup", this);
    }

    @Override
    protected void addListener() {
        srlOrderWaiting.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page=page+1;
                loadWait();            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                loadWait();
            }
        });

        // Load-more is switched off, so only onRefresh fires and each load replaces the whole
        // list.
        srlOrderWaiting.setEnableLoadMore(false);

        // Copies the tapped merchant's fields into extras. The fixed status label tells
        // WaitingActivity which list opened it.
        refundAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent in = new Intent(context,WaitingActivity.class);
            in.putExtra("merId",refundAdapter.getItem(position).getString("merchantId"));
            in.putExtra("merchantName",refundAdapter.getItem(position).getString("merchantName"));
            in.putExtra("pickingAreaName",refundAdapter.getItem(position).getString("pickingAreaName"));
            in.putExtra("status","待取单");
            startActivity(in);
        });
    }

    @Override
    protected OrderPresenter createPresenter() {
        // Returns no presenter, because requests go straight through PromotionHomeDataManager.
        return null;
    }

    @Override
    public void onError(String msg, String action) {
        // Stops the spinner only while the view is still bound, then shows the server's message.
        DialogUtils.cencelLoadingDialog();
        if(null!=srlOrderWaiting){
            srlOrderWaiting.finishRefresh();
        }
        showToast(msg);
    }


    @Override
    public void onSuccess(Object obj, String action) {
        DialogUtils.cencelLoadingDialog();
        // The views may already be unbound when the reply arrives, so nothing else is touched.
        if(null==srlOrderWaiting){
            return;
        }
        srlOrderWaiting.finishRefresh();
        if ("standbyOrderGroup".equals(action)) {
            JSONObject entity = (JSONObject) obj;
            if (entity != null) {
                // Rows change only when "flag" is true; otherwise the previous rows remain.
                if (entity.getBooleanValue("flag")) {
                    // If "datas" is absent the list may be null, so the size check guards the sum
                    // and orderNum stays 0.
                    List<JSONObject>list=JSON.parseArray(entity.getString("datas"),JSONObject.class);
                    orderNum = 0;
                    refundAdapter.setNewData(list);
                    // Sum of all merchants' orders, shown on the parent tab
                    if(list!=null&&list.size()>0){
                        // The total uses totalOrder, not yccCount. Example: rows with totalOrder 4
                        // and 6 give 10, which goes into the parent's getRdDiligentCalendar view
                        // through the OrderFragment cast.
                        for (JSONObject object:list){
                            orderNum+=object.getIntValue("totalOrder");
                        }
                    }
                    ((OrderFragment)getParentFragment()).getRdDiligentCalendar().setText(""+orderNum);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        context.unregisterReceiver(receiveBroadCast);
    }


    /**
     * An inner class, so it can call loadWait on this fragment. Broadcasts with any other "arg"
     * are ignored.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String arg = intent.getStringExtra("arg");
            if ("refreshMer".equals(arg)) {

                page=1;
                loadWait();
            }


        }
    }


}
