/*
 * Shows a paged list of quick orders under three delivery tabs and lets the user confirm a pickup
 * or call a merchant or receiver. Orders are fetched by getOrderList through
 * PromotionHomeDataManager, and the result comes back to onSuccess or onError, sorted by a string
 * tag. The fields page, state and phone hold the current query. Tab clicks, search, refresh,
 * load-more and a finished pickup change these fields and then request the list again. A pickup
 * goes from a confirm dialog to presenter.confirmOrder, then to onConfirmSucc, and the list
 * reloads only when the success dialog is cancelled.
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

public class CheckOrderFragment extends BaseFragment<OrderPresenter> implements OrderView, OnSubscriber {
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
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.mrl_history)
    MyRefreshLayout mrlHistory;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_checking_order)
    PSTextView tvCheckingOrder;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Outer list adapter: onSuccess replaces its data for page 1 and appends to it for any later
     * page.
     */
    private BaseQuickAdapter<OrderListBean, BaseViewHolder> merAdapter;
    /**
     * Holds the nested goods adapter for whichever row was bound last, because each row bind
     * builds a new one.
     */
    private BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> historyAdapter;
    /**
     * 1-based page number sent with each list request. It returns to 1 on tab switch, search,
     * refresh, clearing the search box and after the pickup-success dialog is cancelled, and
     * load-more raises it by one.
     */
    private int page = 1;
    /**
     * Current tab filter, sent with each request and read by the row renderer to decide which
     * controls each row shows.
     */
    private String state = "无人配送";
    /**
     * Search filter sent with each request; it stays null until the first search or clearing of
     * the box.
     */
    private String phone;
    private DialogWheelPicker dialog;
    /**
     * Transfer locations from the xwDisLocation response, fed to the wheel picker.
     */
    private List<JSONObject> xwDisLsst;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_check_order;
    }

    @Override
    protected void initView() {
        getOrderList(state);
        // 转运地址
        PromotionHomeDataManager.getInstance().xwDisLocation(context, "xwDisLocation", this);
        // The picker gets its entries later in onSuccess, and only when the location list comes
        // back non-empty.
        dialog = new DialogWheelPicker(context);
        dialog.setTitleText("选择转运地点");
        merAdapter = new BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.check_order_item) {
            // Binds one order row: merchant, area and day code, a masked receiver name,
            // tab-specific visibility and a nested list of its goods.
            @Override
            protected void convert(BaseViewHolder helper, OrderListBean item) {
                helper.setText(R.id.tv_item_pickup_area, item.getPickingAreaName());
                OrderListBean.OrderManagerBean ommer = item.getOrderManager();
                // The order manager may be null; in that case the merchant name and phone texts
                // are not set here.
                if (ommer != null) {
                    helper.setText(R.id.tv_item_nametel, ommer.getMerchantName() + " " + ommer.getMerchantPhone());
                    helper.setText(R.id.tv_order_waiting_item_sdtime, ommer.getMerchantName());
                }
                helper.setText(R.id.tv_item_s_area, item.getStairStepName() + item.getSecondStepName());
                helper.setText(R.id.tv_item_delivery_serial_number, "#" + item.getDayCode());
                // The receiver name is cut to its first character plus "**", so a five-letter name
                // becomes one letter and two stars; an empty or null name leaves this blank and
                // the text starts with a space.
                String receiveName = "";
                if (!TextUtils.isEmpty(item.getReceiveName())) {
                    receiveName = item.getReceiveName().substring(0, 1) + "**";
                }
                helper.setText(R.id.tv_item_snametel, receiveName + " " + item.getContactWay());
                // These child ids must be registered here, or setOnItemChildClickListener never
                // receives their clicks.
                helper.addOnClickListener(R.id.tv_quick_order);
                helper.addOnClickListener(R.id.iv_store_tel);
                helper.addOnClickListener(R.id.iv_store_stel);
                // setGone(id, true) shows a view and false hides it. For "无人配送" the pick block and
                // quick-order button show and the transfer label hides. For "本人配送" the pick block
                // and button show only when orderStatus is "待取货". For "他人配送" the pick block and
                // courier label show and the button hides.
                if (TextUtils.equals(state, "无人配送")) {
                    helper.setGone(R.id.ll_pick, true);
                    helper.setGone(R.id.tv_quick_order, true);
                    helper.setGone(R.id.tv_transfer_take_order, false);

                } else if (TextUtils.equals(state, "本人配送")) {
                    helper.setGone(R.id.tv_transfer_take_order, false);
                    if (TextUtils.equals(item.getOrderStatus(), "待取货")) {
                        helper.setGone(R.id.ll_pick, true);
                        helper.setGone(R.id.tv_quick_order, true);
                    } else {
                        helper.setGone(R.id.ll_pick, false);
                        helper.setGone(R.id.tv_quick_order, false);
                    }
                } else if (TextUtils.equals(state, "他人配送")) {
                    helper.setGone(R.id.ll_pick, true);
                    helper.setGone(R.id.tv_quick_order, false);
                    helper.setGone(R.id.tv_transfer_take_order, true);
                    // Courier label reads name then phone, joined by "/".
                    helper.setText(R.id.tv_transfer_take_order, "配送员 " + item.getRobName() + "/" + item.getDistributionPhone());
                }
                RecyclerView rvQuickOrder = helper.getView(R.id.rv_quick_order);
                // Each row gets its own goods list, with name and "x" plus the total count per
                // line.
                historyAdapter = new BaseQuickAdapter<OrderDetailsBean, BaseViewHolder>(R.layout.check_order_item1) {

                    @Override
                    protected void convert(BaseViewHolder helper, OrderDetailsBean item) {
                        helper.setText(R.id.tv_check_order_mername, item.getGoodsName());
                        helper.setText(R.id.tv_check_order_num, "x" + item.getAllNum());
                    }
                };
                rvQuickOrder.setLayoutManager(new LinearLayoutManager(context));
                rvQuickOrder.setAdapter(historyAdapter);
                // A null order manager passes a null list to setNewData.
                List<OrderDetailsBean> orderDetails = ommer != null ? ommer.getOrderDetails() : null;
                historyAdapter.setNewData(orderDetails);
            }
        };
        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        rvHistory.setAdapter(merAdapter);
        // Binding the adapter to the RecyclerView is what lets setEmptyView inflate the empty
        // layout by resource id.
        merAdapter.bindToRecyclerView(rvHistory);
        merAdapter.setEmptyView(R.layout.empty_msg);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void addListener() {
        // Search button: takes the box text as the phone filter and reloads the current tab.
        tvCheckingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search restarts at page 1, so its results replace the list.
                page = 1;
                phone = etSearch.getText().toString();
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
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the filter to an empty string and reloads from page 1;
                // any non-empty edit only waits for the search button.
                if (TextUtils.isEmpty(s.toString())) {
                    phone = "";
                    page = 1;
                    getOrderList(state);
                }
            }
        });
        mrlHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page goes up before the request, and onError may step it back down.
                page++;
                getOrderList(state);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getOrderList(state);
            }
        });
        // Child clicks look up the order by adapter position: the quick-order button opens the
        // pickup confirm, and the two phone icons open call dialogs.
        merAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListBean datum = merAdapter.getData().get(position);
            if (view.getId() == R.id.tv_quick_order) {
                // A quick pickup is confirmed with an empty location name and detail.
                saveData(datum, "", "");
            } else if (view.getId() == R.id.iv_store_tel) {
                OrderDialog dialog = new OrderDialog(context);
                OrderListBean.OrderManagerBean ommer = datum.getOrderManager();
                if (ommer != null) {
                    // The merchant phone is set only when the order manager exists; otherwise the
                    // dialog shows no number.
                    dialog.setDes(datum.getOrderManager().getMerchantPhone());
                }
                dialog.setState(OrderDialog.CALL_TEL);
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String result) {
                        callPhone(result);
                    }
                });
            } else if (view.getId() == R.id.iv_store_stel) {
                OrderDialog dialog = new OrderDialog(context);
                dialog.setDes(datum.getContactWay());
                dialog.setState(OrderDialog.CALL_TEL);
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String result) {
                        callPhone(result);
                    }
                });
            }

        });
        // A row tap opens OrderInfoActivity with the order id under "orderId".
        merAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, OrderInfoActivity.class);
            intent.putExtra("orderId", merAdapter.getItem(position).getId());
            startActivity(intent);

        });

    }

    /**
     * Builds an HTML-coloured prompt with the merchant name and "#" plus day code in red and the
     * rest in dark grey. Confirming calls presenter.confirmOrder with the order code, the given
     * location name and detail, and 1. The result arrives in onConfirmSucc.
     */
    public void saveData(OrderListBean datum, String locationName, String locationDetail) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=#333333>您即将对</font>");
        sb.append("<font color=#F61B25>" + (datum.getOrderManager() != null ? datum.getOrderManager().getMerchantName() : "") + "</font>");
        sb.append("<font color=#333333>的</font>");
        sb.append("<font color=#F61B25>#" + datum.getDayCode() + "</font>");
        sb.append("<font color=#333333>进行取单操作,需确认小票与本界面信息是否一致,请确认是否取餐?</font>");
        OrderConfirmDialog dialog = new OrderConfirmDialog(context);
        dialog.setContent(sb.toString());
        dialog.buildBtnText("取消", "确认取餐");
        dialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String result) {
                super.onConfirm(result);
                presenter.confirmOrder(datum.getOrderCode(), locationName, locationDetail, 1);
            }
        });
        dialog.show();

    }


    /**
     * Shows the success dialog with the order code; the list reloads from page 1 only in onCancle,
     * so it refreshes once the dialog is dismissed that way.
     */
    @Override
    public void onConfirmSucc(String orderCode) {
        OrderPickDialog pickDialog = new OrderPickDialog(context);
        pickDialog.buildTitle("取单成功", "订单编号：" + orderCode, "商户名称：");
        pickDialog.buildIcon(R.mipmap.ic_order_pick_succ);
        pickDialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onCancle() {
                page = 1;
                getOrderList(state);
            }
        });
    }

    @Override
    public void onWaitSucc(List<OrderListBean> datas) {

    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * Each tab resets to page 1, sets the state string, shows only its own indicator (0 is
     * VISIBLE, 4 is INVISIBLE), reloads and highlights its own text.
     */
    @OnClick({R.id.rb_pick, R.id.rb_evaluate, R.id.rb_refund})
    public void onViewClicked(View view) {
        page = 1;
        switch (view.getId()) {
            case R.id.rb_pick:
                state = "无人配送";
                setTabState(0, 4, 4);
                getOrderList(state);
                setTabTextColor(R.color.color_ffc843, R.color.color_333333, R.color.color_333333);
                break;
            case R.id.rb_evaluate:
                state = "本人配送";
                setTabState(4, 0, 4);
                getOrderList(state);
                setTabTextColor(R.color.color_333333, R.color.color_ffc843, R.color.color_333333);
                break;
            case R.id.rb_refund:
                state = "他人配送";
                setTabState(4, 4, 0);
                getOrderList(state);
                setTabTextColor(R.color.color_333333, R.color.color_333333, R.color.color_ffc843);
                break;
        }
    }

    /**
     * Shows a loading dialog, which onSuccess, onError or showError later closes. It sends the
     * state, phone filter and page, and the "quickOrderList" tag routes the reply in onSuccess.
     */
    private void getOrderList(String state) {
        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().quickOrderList("quickOrderList", state, phone, page, this);
    }

    /**
     * Arguments are View visibility constants, one per tab indicator.
     */
    private void setTabState(int pickVisibility, int evaluateVisibility, int refundVisibility) {
        indicatorPick.setVisibility(pickVisibility);
        indicatorEvaluate.setVisibility(evaluateVisibility);
        indicatorRefund.setVisibility(refundVisibility);
    }

    private void setTabTextColor(int pickColor, int evaluateColor, int refundColor) {
        rbPick.setTextColor(getResources().getColor(pickColor));
        rbEvaluate.setTextColor(getResources().getColor(evaluateColor));
        rbRefund.setTextColor(getResources().getColor(refundColor));
    }

    /**
     * Closes the loading dialog and ends any refresh or load-more spinner, so a failed request
     * does not leave the UI stuck.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        com.support.core.ui.dialog.DialogUtils.cencelLoadingDialog();
        mrlHistory.finishRefreshAndLoadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Stores the unbinder in the base class field after binding the fields above to the
        // inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 转运订单
     */
    @Override
    public void onTransferOrder(String result) {

    }

    /**
     * 拨打电话
     */
    @Override
    public void callPhone(String phone) {
        // An empty or null number shows a toast and starts no activity.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码为空");
            return;
        }
        Intent intent = new Intent();
        // The DIAL action opens the dialer with the number filled in and does not place the call
        // itself.
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 订单超时
     */
    @Override
    public void onOrderOverTime() {

    }

    /**
     * 订单详情
     */
    @Override
    public void onOrderDetail(OrderListBean data) {

    }

    @Override
    public void onOrderDetail(OrderInfoBean data) {

    }

    @Override
    public void onAreaSucc(List<AreaListBean> haveDistribution) {

    }

    @Override
    public void onPickSucc() {

    }

    @Override
    public void onOrderUnable() {

    }

    @Override
    public void onHistory(HistoryBean historyDatum) {


    }


    @Override
    public void onSuccess(Object object, String tag) {
        // Returns early when the bound refresh layout is null, meaning the views are not bound, so
        // no view below is touched.
        if (null == mrlHistory) return;
        mrlHistory.finishRefreshAndLoadMore();
        if (TextUtils.equals(tag, "quickOrderList")) {
            DialogUtils.cencelLoadingDialog();
            List<OrderListBean> datas = (List) object;
            // Page 1 replaces the list; any later page, for example 3 after two load-mores, is
            // added to the end.
            if (page == 1) {
                merAdapter.setNewData(datas);
            } else {
                merAdapter.addData(datas);
            }
        } else if ("xwDisLocation".equals(tag)) {
            // The location reply is cast to a list of JSON objects, and its "locationName" field
            // becomes the picker label.
            xwDisLsst = (List<JSONObject>) object;
            if (null != xwDisLsst && xwDisLsst.size() > 0) {
                dialog.setData(xwDisLsst, "locationName");
            }
        }

    }

    @Override
    public void onError(String code, String msg) {
        // When the message equals the list tag and the page is above 1, the page steps back so the
        // next load-more asks for the same page again.
        if ("quickOrderList".equals(msg) && page > 1) page--;
        DialogUtils.cencelLoadingDialog();
        if (null != mrlHistory) mrlHistory.finishRefreshAndLoadMore();
    }

    @Override
    protected void loadData() {

    }
}
