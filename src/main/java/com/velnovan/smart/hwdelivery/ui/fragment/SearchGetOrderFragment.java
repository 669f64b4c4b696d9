/*
 * Shows a paged list of delivery orders for one of three tab states, optionally filtered by the
 * text in the search box, and lets the courier take an order, call a merchant or customer, or open
 * an order's details. Every fetch goes through getOrderList, which reads the shared state, phone
 * and page fields. Each result comes back asynchronously in onSuccess under the request tag
 * "quickOrderList"; page 1 replaces the adapter data and later pages append to it. Tab clicks, the
 * search button, clearing the search box, pull-to-refresh and cancelling the success dialog all
 * reset page to 1 before fetching, while load-more increments it. Taking an order goes from a
 * confirm dialog to presenter.confirmOrder and, on success, to onConfirmSucc.
 */
package com.velnovan.smart.hwdelivery.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderDetailsBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import lib.alibaba.core.ui.dialog.DialogUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.widget.PSTextView;

/**
 * Serves both as the OrderView for its presenter and as the OnSubscriber for
 * PromotionHomeDataManager requests, which onSuccess tells apart by the url tag each request was
 * started with.
 */
public class SearchGetOrderFragment extends BaseFragment<OrderPresenter> implements OrderView, OnSubscriber {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.rb_pick)
    TextView rbPick;
    @BindView(R.id.indicator_pick)
    ImageView indicatorPick;
    @BindView(R.id.rb_evaluate)
    TextView rbEvaluate;
    @BindView(R.id.indicator_evaluate)
    ImageView indicatorEvaluate;
    @BindView(R.id.rb_refund)
    TextView rbRefund;
    @BindView(R.id.indicator_refund)
    ImageView indicatorRefund;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.mrl_history)
    MyRefreshLayout mrlHistory;
    @BindView(R.id.tv_checking_order)
    PSTextView tvCheckingOrder;

    private BaseQuickAdapter<OrderListBean, BaseViewHolder> merAdapter;
    private DialogWheelPicker dialog;
    /**
     * Location records from the "xwDisLocation" request, handed to the wheel picker under their
     * locationName key.
     */
    private List<JSONObject> xwDisLsst;
    /**
     * 1-based page of the order list; onSuccess replaces the data when it is 1 and appends
     * otherwise.
     */
    private int page=1;
    /**
     * Current tab's state string, sent as the list filter and also read by the row binder to
     * choose which controls each row shows; it starts as the value the rb_pick tab sets.
     */
    private String state="无人配送";
    /**
     * Reassigned to a new nested adapter every time a row is bound, so it refers to the most
     * recently bound row's adapter.
     */
    private BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> historyAdapter;
    /**
     * Search filter sent with each request; it stays null until the search button or clearing the
     * box sets it.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_check_order;
    }

    @Override
    protected void initView() {
        // The first list request is sent before the adapter below is built; onSuccess fills the
        // adapter when the reply arrives.
        getOrderList(state);
        // Loads transfer locations; the reply arrives in onSuccess under the "xwDisLocation" tag
        // and fills the picker created next.
        PromotionHomeDataManager.getInstance().xwDisLocation(context,"xwDisLocation",this);
        dialog = new DialogWheelPicker<>(context);
        dialog.setTitleText("选择转运地点");
        merAdapter = new BaseQuickAdapter<OrderListBean,BaseViewHolder>(R.layout.check_order_item) {
            // Masked receiver name, rewritten on every bind.
            private String receiveName;

            @Override
            protected void convert(BaseViewHolder helper, OrderListBean item) {
                //setData
                helper.setText(R.id.tv_item_pickup_area,item.getPickingAreaName());
                OrderListBean.OrderManagerBean orderManager = item.getOrderManager();
                // Merchant text is set only when the order has a manager; otherwise those views
                // keep whatever a recycled holder last showed.
                if (orderManager!=null){
                    helper.setText(R.id.tv_item_nametel,orderManager.getMerchantName()+" "+orderManager.getMerchantPhone());
                    helper.setText(R.id.tv_order_waiting_item_sdtime,orderManager.getMerchantName());
                }
                helper.setText(R.id.tv_item_s_area,item.getStairStepName()+item.getSecondStepName());
                helper.setText(R.id.tv_item_delivery_serial_number,"#"+item.getDayCode());
                // Keeps only the first character of the receiver's name and adds "**", so a
                // three-character name shows as its first character followed by "**"; a null or
                // empty name gives "".
                if(!TextUtils.isEmpty(item.getReceiveName())){
                    receiveName = item.getReceiveName().substring(0, 1) + "**";
                }else{
                    receiveName = "";
                }
                helper.setText(R.id.tv_item_snametel,receiveName+" "+item.getContactWay());
                //setClick
                helper.addOnClickListener(R.id.tv_quick_order);
                helper.addOnClickListener(R.id.iv_store_tel);
                helper.addOnClickListener(R.id.iv_store_stel);
                //setView
                if (TextUtils.equals(state,"无人配送")){
                    helper.setGone(R.id.ll_pick,true);
                    helper.setGone(R.id.tv_quick_order,true);
                    helper.setGone(R.id.tv_transfer_take_order,false);
                }else if(TextUtils.equals(state,"本人配送")){
                    helper.setGone(R.id.tv_transfer_take_order,false);
                    if (TextUtils.equals(item.getOrderStatus(),"待取货")){
                        helper.setGone(R.id.ll_pick,true);
                        helper.setGone(R.id.tv_quick_order,true);
                    }else{
                        helper.setGone(R.id.ll_pick,false);
                        helper.setGone(R.id.tv_quick_order,false);
                    }
                }else if(TextUtils.equals(state,"他人配送")){
                    helper.setGone(R.id.ll_pick,true);
                    helper.setGone(R.id.tv_quick_order,false);
                    helper.setGone(R.id.tv_transfer_take_order,true);
                    helper.setText(R.id.tv_transfer_take_order,"配送员 "+item.getRobName()+"/"+item.getDistributionPhone());
                }

                // Each row builds a new inner adapter for its goods lines (name and "x" plus
                // quantity) and gives it the manager's order details, or null when there is no
                // manager.
                RecyclerView rvQuickOrder = helper.getView(R.id.rv_quick_order);
                historyAdapter = new BaseQuickAdapter<OrderDetailsBean, BaseViewHolder>(R.layout.check_order_item1) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, OrderDetailsBean item) {
                        helper.setText(R.id.tv_check_order_mername,item.getGoodsName());
                        helper.setText(R.id.tv_check_order_num,"x"+item.getAllNum());
                    }
                };

                rvQuickOrder.setLayoutManager(new LinearLayoutManager(SearchGetOrderFragment.this.context));
                rvQuickOrder.setAdapter(historyAdapter);
                List<OrderDetailsBean> orderDetails = orderManager != null ? orderManager.getOrderDetails() : null;
                historyAdapter.setNewData(orderDetails);

            }
        };

        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        rvHistory.setAdapter(merAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so the adapter has
        // to be bound first.
        merAdapter.bindToRecyclerView(rvHistory);
        merAdapter.setEmptyView(R.layout.empty_msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void addListener() {
        // The search button takes the box text as the phone filter and restarts from page 1.
        tvCheckingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phone = etSearch.getText().toString();
                page = 1;
                getOrderList(state);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box drops the filter and refetches page 1 at once, without pressing
                // search.
                if (TextUtils.isEmpty(editable.toString())){
                    phone = "";
                    page = 1;
                    getOrderList(state);
                }
            }
        });
        // Load-more advances page before fetching so that onSuccess appends; refresh resets page
        // to 1 so that onSuccess replaces.
        mrlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getOrderList(state);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getOrderList(state);
            }
        });

        // Child clicks look up the row by position. The grab button opens the take confirmation
        // with empty location and area, and the two phone icons open a call dialog for the
        // merchant phone or the order's contact number.
        merAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            final OrderListBean datum = merAdapter.getData().get(i);
            if (view.getId() == R.id.tv_quick_order) {//抢单
                saveData(datum,"","");

            } else if(view.getId() == R.id.iv_store_tel){
                OrderDialog orderDialog = new OrderDialog(context);
                OrderListBean.OrderManagerBean orderManager = datum.getOrderManager();
                // The merchant number is put into the dialog only when a manager exists.
                if (orderManager!=null){
                    orderDialog.setDes(orderManager.getMerchantPhone());
                }
                orderDialog.setState(OrderDialog.CALL_TEL);
                orderDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String content) {
                        callPhone(content);
                    }
                });

            } else if(view.getId() == R.id.iv_store_stel){
                OrderDialog orderDialog = new OrderDialog(context);
                orderDialog.setDes(datum.getContactWay());
                orderDialog.setState(OrderDialog.CALL_TEL);
                orderDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String content) {
                        callPhone(content);
                    }
                });
            }
        });


        // Tapping a row opens the detail screen and passes the row's id as "orderId".
        merAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, OrderInfoActivity.class);
            intent.putExtra("orderId", merAdapter.getItem(position).getId());
            startActivity(intent);
        });

    }

    /**
     * Builds an HTML-coloured confirmation message from the merchant name (empty when there is no
     * manager) and the day code. On confirm it asks the presenter to confirm the order by its code
     * with the given location, area and 1; success comes back through onConfirmSucc.
     */
    public void saveData(OrderListBean datum,String location,String area){
        String content = "<font color=#333333>您即将对</font>" +
                "<font color=#F61B25>"+(datum.getOrderManager()!=null?datum.getOrderManager().getMerchantName():"")+"</font>" +
                "<font color=#333333>的</font><font color=#F61B25>#"+datum.getDayCode()+"</font>" +
                "<font color=#333333>进行取单操作,需确认小票与本界面信息是否一致,请确认是否取餐?</font>";
        OrderConfirmDialog dialog = new OrderConfirmDialog(context);
        dialog.setContent(content);
        dialog.buildBtnText("取消","确认取餐");
        dialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String content) {
                super.onConfirm(content);
                presenter.confirmOrder(datum.getOrderCode(),location,area,1);
            }
        });
        dialog.show();
    }

    @Override
    public void onConfirmSucc(String code) {
        OrderPickDialog orderPickDialog = new OrderPickDialog(context);
        orderPickDialog.buildTitle("取单成功","订单编号："+code,"商户名称：");
        orderPickDialog.buildIcon(R.mipmap.ic_order_pick_succ);
        orderPickDialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onCancle() {
                page=1;
                getOrderList(state);
            }
        });
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @OnClick({R.id.rb_pick, R.id.rb_evaluate, R.id.rb_refund})
    public void onViewClicked(View view) {
        page=1;
        switch (view.getId()) {
            case R.id.rb_evaluate: {
                state = "本人配送";
                setTabState(4, 0, 4);
                getOrderList(state);
                setTabTextColor(R.color.color_333333, R.color.color_ffc843, R.color.color_333333);
                break;
            }
            case R.id.rb_pick: {
                state = "无人配送";
                setTabState(0, 4, 4);
                getOrderList(state);
                setTabTextColor(R.color.color_ffc843, R.color.color_333333, R.color.color_333333);
                break;
            }
            case R.id.rb_refund: {
                state = "他人配送";
                setTabState(4, 4, 0);
                getOrderList(state);
                setTabTextColor(R.color.color_333333, R.color.color_333333, R.color.color_ffc843);
                break;
            }
        }
    }

    /**
     * Shows a loading dialog and requests one page for the given state with the current phone
     * filter and page number; onSuccess or onError dismisses the dialog.
     */
    private void getOrderList(String snatchNow) {
        DialogUtils.showLoadingDialog(context,"加载中...");
        PromotionHomeDataManager.getInstance().quickOrderList("quickOrderList",snatchNow,phone,page,this);

    }

    /**
     * The arguments are raw View visibility constants, passed straight through to the three
     * indicators.
     */
    private void setTabState(int pickVisible, int evaluateVisible, int refundVisible) {
        indicatorPick.setVisibility(pickVisible);
        indicatorEvaluate.setVisibility(evaluateVisible);
        indicatorRefund.setVisibility(refundVisible);
    }

    private void setTabTextColor(int pickColor, int evaluateColor, int refundColor) {
        rbPick.setTextColor(getResources().getColor(pickColor));
        rbEvaluate.setTextColor(getResources().getColor(evaluateColor));
        rbRefund.setTextColor(getResources().getColor(refundColor));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        com.support.core.ui.dialog.DialogUtils.cencelLoadingDialog();
        mrlHistory.finishRefreshAndLoadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the root returned by the base
        // class, and keeps the Unbinder in the inherited field.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void callPhone(String tel) {
        if (TextUtils.isEmpty(tel)) {
            showToast("手机号码为空");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * OrderView callbacks that this screen leaves empty.
     */
    @Override
    public void onOrderDetail(OrderInfoBean info) {

    }

    @Override
    public void onOrderDetail(OrderListBean bean) {

    }

    @Override
    public void onOrderOverTime() {

    }

    @Override
    public void onWaitSucc(List<OrderListBean> data) {

    }

    @Override
    public void onPickSucc() {

    }

    @Override
    public void onError(String url, String msg) {
        DialogUtils.cencelLoadingDialog();
        if (mrlHistory!=null) mrlHistory.finishRefreshAndLoadMore();
        if (TextUtils.equals(msg,"quickOrderList") && page>1) {
            page--;
        }
    }

    @Override
    public void onOrderUnable() {

    }

    @Override
    public void onSuccess(Object o, String url) {
        // Returns early once the bound views are cleared, so a reply that arrives late touches no
        // views.
        if (mrlHistory==null) return;
        mrlHistory.finishRefreshAndLoadMore();
        if (TextUtils.equals(url,"quickOrderList")){
            DialogUtils.cencelLoadingDialog();
            // The list payload is cast unchecked to OrderListBean items; page 1 replaces the rows,
            // while page 3, for example, appends after pages 1 and 2.
            List<OrderListBean> data = (List<OrderListBean>) o;
            if (page==1) {
                merAdapter.setNewData(data);
            }else{
                merAdapter.addData(data);
            }
        }else  if ("xwDisLocation".equals(url)) {
            xwDisLsst = (List<JSONObject>) o;
            // A null or empty location reply leaves the picker's earlier data in place.
            if(xwDisLsst != null && xwDisLsst.size()>0){
                dialog.setData(xwDisLsst,"locationName");
            }
        }
    }

    @Override
    public void onAreaSucc(List<AreaListBean> data) {

    }

    @Override
    public void onTransferOrder(String data) {

    }

    @Override
    public void onHistory(HistoryBean data) {
    }
}
