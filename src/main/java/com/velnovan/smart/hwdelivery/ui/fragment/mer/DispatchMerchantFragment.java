/*
 * Shows one row per merchant for dispatched orders and writes the sum of their order counts into
 * the parent OrderFragment's dispatch counter. Several triggers call loadWait, which asks
 * PromotionHomeDataManager for the "ypdGroup" data and passes this fragment as the OnSubscriber
 * callback: each onResume, each pull-to-refresh, and each "BOARD_REFRESH_ORDER_LIST" broadcast
 * whose "arg" extra is "refreshMer". The reply arrives in onSuccess or onError, which close the
 * loading dialog and stop the refresh spinner. On success the "datas" array replaces the adapter
 * rows. Tapping a row opens WaitingActivity for that merchant.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class DispatchMerchantFragment extends BaseFragment<OrderPresenter>implements OnSubscriber {

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind. A reply that arrives later must check them for null first, as onSuccess
     * and onError do.
     */
    @BindView(R.id.rv_order_waiting)
    RecyclerView rvOrderWaiting;
    @BindView(R.id.srl_order_waiting)
    MyRefreshLayout srlOrderWaiting;
    @BindView(R.id.ll_empty_order_pick)
    LinearLayout llEmptyOrderPick;

    /**
     * Holds the merchant objects parsed from "datas". The keys read from each row are merchantId,
     * merchantName, pickingAreaName and totalOrder.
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
        // Reloads every time the fragment resumes, including on return from the WaitingActivity
        // that a row tap opens.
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
     * Created and registered only once, because initView may run again for a new view. It stays
     * registered until onDestroy, not onDestroyView.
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

        // Each row shows an avatar, the merchant name, the picking area and totalOrder followed by
        // a suffix, for example 7 becomes "7单". fastjson's getIntValue yields 0 for a missing key.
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
                helper.setText(R.id.tv_mc_num,item.getIntValue("totalOrder")+"单");

            }
        };

        rvOrderWaiting.setLayoutManager(new LinearLayoutManager(context));
        rvOrderWaiting.setAdapter(refundAdapter);
        // setEmptyView(int) inflates the empty layout against the bound RecyclerView, so binding
        // must come first. The empty view shows whenever the row list is empty.
        refundAdapter.bindToRecyclerView(rvOrderWaiting);
        refundAdapter.setEmptyView(R.layout.empty_msg);

    }

    private void loadWait() {
        // The action string serves as a tag, so onSuccess can tell which request a reply belongs
        // to.
        PromotionHomeDataManager.getInstance().ypdGroup("ypdGroup", this);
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

        // Load-more is switched off, so only onRefresh fires from this layout and each load
        // replaces the whole list.
        srlOrderWaiting.setEnableLoadMore(false);

        // Copies the tapped merchant's fields into extras. The fixed status label marks the list
        // as the dispatched one for WaitingActivity.
        refundAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent in = new Intent(context,WaitingActivity.class);
            in.putExtra("merId",refundAdapter.getItem(position).getString("merchantId"));
            in.putExtra("merchantName",refundAdapter.getItem(position).getString("merchantName"));
            in.putExtra("pickingAreaName",refundAdapter.getItem(position).getString("pickingAreaName"));
            in.putExtra("status", "已派单");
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
        DialogUtils.cencelLoadingDialog();
        if(null!=srlOrderWaiting){
            srlOrderWaiting.finishRefresh();
        }
        showToast(msg);
    }


    @Override
    public void onSuccess(Object obj, String action) {
        DialogUtils.cencelLoadingDialog();
        // The views may already be unbound when the reply arrives. Returning here avoids touching
        // the adapter or the parent.
        if(null==srlOrderWaiting){
            return;
        }
        srlOrderWaiting.finishRefresh();
        if ("ypdGroup".equals(action)) {
            JSONObject entity = (JSONObject) obj;
            if (entity != null) {
                // Rows change only when "flag" is true; a missing flag reads as false, and the old
                // rows then stay.
                if (entity.getBooleanValue("flag")) {
                    orderNum = 0;
                    // If "datas" is absent the list may be null, so the size check guards the sum
                    // and orderNum stays 0.
                    List<JSONObject>list=JSON.parseArray(entity.getString("datas"),JSONObject.class);
                    refundAdapter.setNewData(list);
                    // Sum of all merchants' orders, shown on the parent tab
                    if(list!=null&&list.size()>0){
                        // Example: rows with totalOrder 3 and 5 give 8. The parent is cast to
                        // OrderFragment and its dispatch counter is set to "8".
                        for (JSONObject object:list){
                            orderNum+=object.getIntValue("totalOrder");
                        }
                    }
                    ((OrderFragment)getParentFragment()).getDispatchNum().setText(""+orderNum);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept in the inherited unbinder field so the bindings can be cleared
        // later.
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
