/*
 * Shows a pull-to-refresh list of complaint records requested from MyInfoManager with status 2,
 * and draws each raw fastjson JSONObject as a row with order, merchant, rider, timeout, step and
 * appeal-state labels. initView must build the adapter before addListener attaches the refresh,
 * phone and row-click handlers to it. loadData shows a loading dialog and passes this fragment as
 * the OnSubscriber. The reply comes back through onSuccess or onError, and both close the dialog
 * and end the refresh animation. Tapping a row opens OvertimeOrdersAddActivity in "details" mode
 * with the record converted to an OrderListBean.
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
import lib.goaltall.core.widget.PSTextView;

import org.jetbrains.annotations.NotNull;

public class RiderComplaintOkListFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {
    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;

    /**
     * Holds rows as raw JSONObject maps from the server; it is created in initView and used by
     * addListener and onSuccess, so it is null until initView has run.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> shopAdapter;
    /**
     * Selects replace or append in onSuccess; it starts at 1 and nothing here changes it, so each
     * successful reply replaces the whole list.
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
        // The tag "getDwclList" comes back as the type argument of onSuccess, where it selects the
        // list branch; the 2 chooses which records are returned, and the treat list passes 1
        // instead.
        MyInfoManager.getInstance().getDwclList("getDwclList",2,this);
    }

    @Override
    protected void initView() {
        shopAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_rider_complaint_treat) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // convert runs for every bound row, including recycled ones, so each label is set
                // on every call and no text carries over from an earlier row.
                helper.setText(R.id.tv_orderId,item.getString("orderCode"));
                helper.setText(R.id.tv_store_name,item.getString("merchantName"));
                // Joins rider and phone with a slash, so robPeople "A" and phone "123" show as
                // "A/123"; a missing value is printed as "null" by string concatenation.
                helper.setText(R.id.tv_finish_time,item.getString("robPeople")+"/"+item.getString("distributionPhone"));
                // The step checks below overwrite this, so the creation time stays only when
                // newStep is not 1, 2 or 3, including a missing newStep, which getIntValue reads
                // as 0.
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
                // This is the only child view registered, so the child-click listener in
                // addListener only receives taps on this icon.
                helper.addOnClickListener(R.id.iv_store_tel);


                PSTextView tvPickAppeal = helper.getView(R.id.tv_pick_appeal);
                // The label is made visible first because a recycled holder may still have it
                // hidden from an earlier row; the last else hides it for any representationState
                // other than 1, 2 or 3.
                helper.setGone(R.id.tv_pick_appeal,true);
                if (item.getIntValue("representationState")==2){
                    tvPickAppeal.setPsBtnBackgroundColor(getResources().getColor(R.color.color_FF2828));
                    tvPickAppeal.setText("拒绝");
                }else if (item.getIntValue("representationState")==3){
                    tvPickAppeal.setPsBtnBackgroundColor(getResources().getColor(R.color.color_1AD49F));
                    tvPickAppeal.setText("同意");
                }else if (item.getIntValue("representationState")==1){
                    tvPickAppeal.setPsBtnBackgroundColor(getResources().getColor(R.color.color_FF2828));
                    tvPickAppeal.setText("申述中");
                }else {
                    helper.setGone(R.id.tv_pick_appeal,false);
                }
            }
        };
        rvOrderPick.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPick.setAdapter(shopAdapter);
        // Binding gives the adapter its RecyclerView, which the layout-id form of setEmptyView
        // uses to inflate the empty view, so this call must come first.
        shopAdapter.bindToRecyclerView(rvOrderPick);
        shopAdapter.setEmptyView(R.layout.empty_order_pick);

    }

    @Override
    protected void addListener() {
        srlOrderDelevery.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses loadData, so it also shows the loading dialog and
                // requests status 2 again.
                loadData();
            }
        });
        shopAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            JSONObject item = shopAdapter.getItem(position);
            if (item != null) {
                // An empty or missing number ends here with a toast, and no dialog opens.
                if (TextUtils.isEmpty(item.getString("distributionPhone"))){
                    showToast("电话号码为空!");
                }else {
                    OrderDialog orderDialog = new OrderDialog(context);
                    orderDialog.setDes(item.getString("distributionPhone"));
                    orderDialog.setState(OrderDialog.CALL_TEL);
                    // The dialog hands the confirmed number to onConfirm, which passes it on to
                    // callPhone.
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
                // Converts the map to a typed OrderListBean by writing it to a JSON string and
                // parsing it back, so only keys that match OrderListBean fields are carried into
                // the Intent.
                OrderListBean data = JSONObject.parseObject(JSONObject.toJSONString(shopAdapter.getItem(position)), OrderListBean.class);

                Intent intent = new Intent(context, OvertimeOrdersAddActivity.class);
                intent.putExtra("data",data);
                // The sign extra is "details" here and "approval" in the treat list, which lets
                // the opened activity tell the two callers apart.
                intent.putExtra("sign","details");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError(String response, String type) {
        // Both callbacks close the dialog and finish the refresh, so neither stays on screen after
        // a failed request; the response text is shown as a short toast.
        DialogUtils.cencelLoadingDialog();
        LKToastUtil.showToastShort(response);
        srlOrderDelevery.finishRefreshAndLoadMore();
    }

    @Override
    public void onSuccess(Object response, String type) {
        DialogUtils.cencelLoadingDialog();
        srlOrderDelevery.finishRefreshAndLoadMore();
        // Only replies tagged "getDwclList" reach the list. The cast expects MyInfoManager to
        // deliver a List of JSONObject for that tag.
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
