/*
 * Shows a searchable list of delivery orders and lets the courier grab one, call the merchant or
 * the receiver, or open an order's details. getOrderList shows a loading dialog and asks
 * PromotionHomeDataManager for orders under the tag "findDisOder", filtered by the phone number
 * typed into the search box. The results come back through onSuccess, which uses the tag to decide
 * whether to fill the adapter or the pickup-location picker. Grabbing an order goes through an
 * area check and then a confirmation dialog in saveData, which calls the presenter's confirmOrder.
 * onConfirmSucc then reloads the list.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderDetailsBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lib.alibaba.core.ui.dialog.DialogUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.widget.PSTextView;

import org.jetbrains.annotations.NotNull;

public class SearchGetOrderActivity extends BaseActivity<OrderPresenter> implements OrderView, OnSubscriber {
    /**
     * Declared but never created in this class; the list is backed by merAdapter.
     */
    private BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<OrderListBean, BaseViewHolder> merAdapter;

    /**
     * Location rows from the "xwDisLocation" request, each read by its "locationName" key when
     * loaded into the wheel picker.
     */
    private List<JSONObject> xwDisLsst;

    private DialogWheelPicker dialog;

    /**
     * Chooses between replacing and appending adapter data in onSuccess. It is reset to 1 before
     * each reload after a grab.
     */
    private int page = 1;
    /**
     * Chooses which row controls convert shows, matched against the three literal strings tested
     * there.
     */
    private String state = "无人配送";
    /**
     * Stays null until the search button stores the text field's content, so the first loads run
     * with a null phone filter.
     */
    private String phone;

    @BindView(R.id.title)
    TitleView title;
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

    @Override
    protected int getLayoutId() {
        return R.layout.check_order_main;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initView() {
        // Also fetches the pickup locations under their own tag, so both responses arrive in
        // onSuccess and are told apart by the message string.
        getOrderList();
        PromotionHomeDataManager.getInstance().xwDisLocation(context, "xwDisLocation", this);
        dialog = new DialogWheelPicker(context);
        dialog.setTitleText("选择转运地点");
        merAdapter = new BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.check_order_item) {
            // Shared by all rows and reassigned on each convert call; it is only a scratch value
            // for the row being drawn.
            private String receiveName;

            @Override
            protected void convert(BaseViewHolder helper, OrderListBean item) {
                helper.setText(R.id.tv_item_pickup_area, item.getPickingAreaName());
                helper.setText(R.id.tv_item_nametel, item.getMerchantName() + " " + item.getMerchantPhone());
                helper.setText(R.id.tv_order_waiting_item_sdtime, item.getMerchantName());
                helper.setText(R.id.tv_item_s_area, item.getStairStepName() + item.getSecondStepName());
                helper.setText(R.id.tv_item_delivery_serial_number, "#" + item.getDayCode());
                // Masks the receiver's name to its first character followed by "**", so a name of
                // three characters shows as its first one plus two asterisks. An empty or null
                // name gives an empty string.
                if (!TextUtils.isEmpty(item.getReceiveName())) {
                    receiveName = item.getReceiveName().substring(0, 1) + "**";
                } else {
                    receiveName = "";
                }
                helper.setText(R.id.tv_item_snametel, receiveName + " " + item.getContactWay());
                helper.setText(R.id.tv_quick_order, "一键抢取");
                // Child click ids registered here are the ones the item-child listener in
                // addListener can tell apart by view id.
                helper.addOnClickListener(R.id.tv_quick_order);
                helper.addOnClickListener(R.id.iv_store_tel);
                helper.addOnClickListener(R.id.iv_store_stel);
                // With the default state, the pickup block and the grab button stay visible and
                // the transfer label is hidden. Under the other two states, visibility depends on
                // the order status or shows the courier's name and phone.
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
                    helper.setText(R.id.tv_transfer_take_order, "配送员 " + item.getRobName() + "/" + item.getDistributionPhone());

                }
                // The nested order list inside each row is always hidden on this screen.
                RecyclerView rvQuickOrder = helper.getView(R.id.rv_quick_order);
                rvQuickOrder.setVisibility(View.GONE);
            }
        };


        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        rvHistory.setAdapter(merAdapter);
        // Binding the adapter to the list is required before setEmptyView(int) can inflate the
        // empty layout into it.
        merAdapter.bindToRecyclerView(rvHistory);
        merAdapter.setEmptyView(R.layout.empty_msg);

    }

    @Override
    protected void addListener() {
        tvCheckingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phone = etSearch.getText().toString();
                // An empty search box does nothing and keeps the last list and the previous phone
                // value.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                getOrderList();
            }
        });


        mrlHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A pull-to-refresh repeats the query with the phone from the last non-empty
                // search.
                getOrderList();
            }
        });

        merAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListBean item = merAdapter.getData().get(position);
            if (view.getId() == R.id.tv_quick_order) {
                // If no courier record is stored, a tap on the grab button does nothing.
                DisTributionBean disNumber = CommonMoudle.getDisNumber();
                if (disNumber != null) {
                    // Any disGenre other than 3 skips the area check and goes straight to the
                    // confirmation. For genre 3 an empty area id also does nothing.
                    if (disNumber.getDisGenre() != 3) {
                        saveData(item, "", "");
                        return;
                    }
                    LogUtils.i("区域" + disNumber.getUpstairsAreaId());
                    if (TextUtils.isEmpty(disNumber.getUpstairsAreaId())) {
                        return;
                    }
                    // This is a substring test on the id string, so an area value such as "12,15"
                    // matches the step id "15".
                    if (disNumber.getUpstairsAreaId().contains(item.getStairStepId())) { //相同的区域
                        saveData(item, "", "");
                    } else {    //不同区域
                        // The HTML-styled message highlights the order's area name in red, and
                        // only the "continue" button goes on to saveData.
                        String s = "<font color=#333333>当前订单中用户所在区域为</font>"
                                + "<font color=#f23023>" + item.getStairStepName() + "</font>"
                                + "<font color=#333333>," + "与您负责的区域不一致，请确认是否继续扫码取单？" + "</font>";
                        OrderConfirmDialog dialog = new OrderConfirmDialog(context);
                        dialog.setTitle("温馨提示");
                        dialog.setContent(s);
                        dialog.buildBtnText("取消取单", "仍然取单");
                        dialog.showDialog(new BaseDialog.OnBack() {
                            @Override
                            public void onConfirm(String str) {
                                saveData(item, "", "");

                            }
                        });
                    }
                }
            } else if (view.getId() == R.id.iv_store_tel) {
                // Both phone icons open the same call dialog with a different number: the
                // merchant's here and the receiver's contact in the next branch.
                OrderDialog dialog = new OrderDialog(context);
                dialog.setDes(item.getMerchantPhone());
                dialog.setState(OrderDialog.CALL_TEL);
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String str) {
                        callPhone(str);
                    }
                });
            } else if (view.getId() == R.id.iv_store_stel) {
                OrderDialog dialog = new OrderDialog(context);
                dialog.setDes(item.getContactWay());
                dialog.setState(OrderDialog.CALL_TEL);
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String str) {
                        callPhone(str);
                    }
                });
            }
        });

        merAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, OrderInfoActivity.class);
            // Passes the order's id under "orderId" to the detail screen.
            intent.putExtra("orderId", merAdapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    /**
     * These OrderView callbacks are left empty; this screen receives its list data through
     * onSuccess instead.
     */
    @Override
    public void onAreaSucc(List<AreaListBean> data) {

    }


    @Override
    public void onOrderDetail(OrderInfoBean data) {

    }

    @Override
    public void onTransferOrder(String wayCode) {

    }


    /**
     * deliveryId and deliveryTel are passed to confirmOrder as given. Every call in this class
     * passes empty strings for both.
     */
    public void saveData(OrderListBean item, String deliveryId, String deliveryTel) {
        String s = "<font color=#333333>您即将对</font>"
                + "<font color=#F61B25>" + item.getMerchantName() + "</font>"
                + "<font color=#333333>的</font>"
                + "<font color=#F61B25>" + "#" + item.getDayCode() + "</font>"
                + "<font color=#333333>进行取单操作,需确认小票与本界面信息是否一致,请确认是否取餐?</font>";
        OrderConfirmDialog dialog = new OrderConfirmDialog(context);
        dialog.setContent(s);
        dialog.buildBtnText("取消", "确认取餐");
        dialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String str) {
                super.onConfirm(str);
                // The loading dialog opened here is closed by whichever callback answers the
                // request.
                DialogUtils.showLoadingDialog(context, "加载中...");
                presenter.confirmOrder(item.getOrderCode(), deliveryId, deliveryTel, 2);
            }
        });
        dialog.show();
    }

    @Override
    public void onConfirmSucc(String code) {
        // Closing the success dialog through onCancle resets the page and fetches the list again,
        // so the grabbed order's new state is shown.
        OrderPickDialog dialog = new OrderPickDialog(context);
        dialog.buildTitle("取单成功", "订单编号：" + code, "商户名称：");
        dialog.buildIcon(R.mipmap.ic_order_pick_succ);
        dialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onCancle() {
                page = 1;
                getOrderList();
            }
        });
    }

    @Override
    public void onOrderOverTime() {

    }

    @Override
    public void onOrderUnable() {

    }


    @Override
    public void onWaitSucc(List<OrderListBean> data) {

    }

    /**
     * Each call opens a loading dialog, which onSuccess closes for this tag and onError closes on
     * failure.
     */
    private void getOrderList() {
        DialogUtils.showLoadingDialog(context, "加载中...");
        PromotionHomeDataManager.getInstance().findDisOder("findDisOder", phone, this);
    }

    @Override
    public void onOrderDetail(OrderListBean data) {

    }

    @Override
    public void onHistory(HistoryBean data) {
    }

    @Override
    public void onPickSucc() {

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. An
     * empty number shows a toast and stops.
     */
    protected void callPhone(String str) {
        if (TextUtils.isEmpty(str)) {
            showToast("手机号码为空");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + str));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void onError(String error, String message) {
        DialogUtils.cencelLoadingDialog();
        // If the views are already unbound, the refresh layout is left alone after the loading
        // dialog closes.
        if (mrlHistory == null) {
            return;
        }
        // Finishes both refresh and load-more so the spinner stops whichever gesture started the
        // request.
        mrlHistory.finishRefreshAndLoadMore();
    }

    @Override
    public void onSuccess(Object data, String message) {
        if (mrlHistory == null) {
            return;
        }
        mrlHistory.finishRefreshAndLoadMore();
        // The message carries the tag passed with the request, and it chooses the branch. Only the
        // order-list branch closes the loading dialog.
        if (TextUtils.equals(message, "findDisOder")) {
            DialogUtils.cencelLoadingDialog();
            List<OrderListBean> orderListBeans = (List<OrderListBean>) data;
            // When page is 1 the list is replaced. Any higher value would append the new rows
            // after the existing ones.
            if (page == 1) {
                merAdapter.setNewData(orderListBeans);
            } else {
                merAdapter.addData(orderListBeans);
            }
        } else if ("xwDisLocation".equals(message)) {
            xwDisLsst = (List<JSONObject>) data;
            // A null or empty location list leaves the picker's previous data in place.
            if (xwDisLsst != null && xwDisLsst.size() > 0) {
                dialog.setData(xwDisLsst, "locationName");
            }
        }
    }
}
