/*
 * Lists complaint records requested from MyInfoManager with status 1, rendering each JSONObject
 * row with order, merchant, rider, timeout and step labels but no appeal label. The list is
 * fetched again on every onResume and on pull-to-refresh, and each fetch shows a loading dialog.
 * Results return through onSuccess or onError, which close the dialog and stop the refresh. Row
 * taps open OvertimeOrdersAddActivity in "approval" mode with an OrderListBean built from the row,
 * and phone-icon taps offer to call the rider.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.ridercomplaint;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.OvertimeOrdersAddActivity;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.utils.LKToastUtil;

import org.jetbrains.annotations.NotNull;

public class RiderComplaintTreatListFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {
    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;

    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;
    /**
     * Starts at 1 and is never changed here, so onSuccess always replaces the adapter data rather
     * than appending.
     */
    private int page = 1;

    @Override
    protected OrderPresenter createPresenter() {
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.courier_order_list_fragment;
    }

    @Override
    protected void loadData() {
        DialogUtils.showLoadingDialog(context,"加载中...");
        // Status 1 selects this list's records, while the ok list asks for 2; the "getDwclList"
        // tag comes back as onSuccess's type.
        MyInfoManager.getInstance().getDwclList("getDwclList",1,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from OvertimeOrdersAddActivity fetches
        // the list again.
        loadData();
    }

    @Override
    protected void initView() {
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_rider_complaint_treat) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_orderId,item.getString("orderCode"));
                helper.setText(R.id.tv_store_name,item.getString("merchantName"));
                helper.setText(R.id.tv_finish_time,item.getString("robPeople")+"/"+item.getString("distributionPhone"));
                // The step branch below replaces this text when newStep is 1, 2 or 3; for any
                // other value, including a missing key read as 0, the creation time stays.
                helper.setText(R.id.tv_finish_type,item.getString("createTime"));

                //取餐超时 ture 没超时false
                if (!item.getBooleanValue("timeOut")){
                    helper.setText(R.id.tv_delivery_price,"正常");
                }else {
                    helper.setText(R.id.tv_delivery_price,"超时");
                }

                //当前步骤，1：取餐，2：送餐，3：上楼
                if (item.getIntValue("newStep")==1){
                    helper.setText(R.id.tv_finish_type,"取餐");
                }else if (item.getIntValue("newStep")==2){
                    helper.setText(R.id.tv_finish_type,"送餐");
                }else if (item.getIntValue("newStep")==3){
                    helper.setText(R.id.tv_finish_type,"上楼");
                }
                // The phone icon is the only registered child, so every child click handled in
                // addListener is a call request.
                helper.addOnClickListener(R.id.iv_store_tel);

            }
        };
        rvOrderPick.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPick.setAdapter(shopAdapter);
        // The adapter must be bound to the RecyclerView before setEmptyView can inflate the empty
        // layout by id.
        shopAdapter.bindToRecyclerView(rvOrderPick);
        shopAdapter.setEmptyView(R.layout.empty_order_pick);

    }

    @Override
    protected void addListener() {
        srlOrderDelevery.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                DialogUtils.showLoadingDialog(context,"加载中...");
                // Repeats loadData's two steps inline, with the outer instance as the subscriber
                // because this refers to the listener here.
                MyInfoManager.getInstance().getDwclList("getDwclList",1,RiderComplaintTreatListFragment.this);
            }
        });
        shopAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            JSONObject item = shopAdapter.getItem(position);
            if (item != null) {
                // A row with no phone number only shows a toast and never opens the dialog.
                if (TextUtils.isEmpty(item.getString("distributionPhone"))){
                    showToast("电话号码为空!");
                }else {
                    OrderDialog orderDialog = new OrderDialog(context);
                    orderDialog.setDes(item.getString("distributionPhone"));
                    orderDialog.setState(OrderDialog.CALL_TEL);
                    orderDialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String phone) {
                            callPhone(phone);
                        }
                    });
                }
            }
        });

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The JSON string round trip turns the raw map into an OrderListBean, keeping only
                // keys that match its fields, so it can be put in the Intent.
                OrderListBean data = JSONObject.parseObject(JSONObject.toJSONString(shopAdapter.getItem(position)), OrderListBean.class);

                Intent intent = new Intent(context, OvertimeOrdersAddActivity.class);
                intent.putExtra("data",data);
                // "approval" tells the opened activity it came from this list, while the ok list
                // sends "details".
                intent.putExtra("sign","approval");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError(String response, String type) {
        // On failure the dialog and refresh indicator are cleared first, then the message is shown
        // as a toast.
        DialogUtils.cencelLoadingDialog();
        LKToastUtil.showToastShort(response);
        srlOrderDelevery.finishRefreshAndLoadMore();
    }

    @Override
    public void onSuccess(Object response, String type) {
        DialogUtils.cencelLoadingDialog();
        srlOrderDelevery.finishRefreshAndLoadMore();
        // Other tags are ignored after cleanup; for this tag the response is cast to a List of
        // JSONObject.
        if (TextUtils.equals("getDwclList", type)){
            List<JSONObject> list=(List<JSONObject>) response;
            if (page==1){
                shopAdapter.setNewData(list);
            }else {
                shopAdapter.addData(list);
            }
        }
    }
}
