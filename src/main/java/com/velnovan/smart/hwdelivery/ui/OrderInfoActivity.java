/*
 * Shows the detail of one delivery order. initView reads the order id from the launching intent,
 * shows a loading dialog and asks PromotionHomeDataManager for the detail, passing this activity
 * as the subscriber. onSuccess or onError then dismisses that dialog, and onSuccess fills the item
 * list, status, times, recipient and store fields from an OrderNewInfoBean. addListener wires the
 * two phone icons to a confirm dialog that opens the dialer. The order-number copy view gets its
 * listener only once a detail has arrived, and the presenter callbacks from OrderView are all left
 * empty.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.OrderNewInfoAdapter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.OrderNewInfoBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.utils.DateUtils;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.widget.PSTextView;

public class OrderInfoActivity extends BaseActivity<OrderPresenter> implements OrderView, OnSubscriber {

    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_delivery_hour)
    TextView tvDeliveryHour;
    @BindView(R.id.tv_day_number)
    TextView tvDayNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_pick_over)
    TextView tvPickOver;
    @BindView(R.id.tv_pick_time)
    TextView tvPickTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_delivery_state)
    TextView tvDeliveryState;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_tel)
    TextView tvPersonTel;
    @BindView(R.id.tv_person_address)
    TextView tvPersonAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_tel)
    TextView tvStoreTel;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_pakeget_price)
    TextView tvPakegetPrice;

    @BindView(R.id.tv_order_sncopy)
    PSTextView tv_order_sncopy;
    @BindView(R.id.tv_peison_data)
    TextView tvPeisonData;
    @BindView(R.id.ll_peison_data)
    LinearLayout llPeisonData;
    @BindView(R.id.tv_sh_area)
    TextView tvShArea;
    @BindView(R.id.tv_sh_address)
    TextView tvShAddress;
    @BindView(R.id.ll_sh_area)
    LinearLayout llShArea;
    @BindView(R.id.ll_sh_address)
    LinearLayout llShAddress;
    @BindView(R.id.ll_person_name)
    LinearLayout llPersonName;
    @BindView(R.id.ll_person_tel)
    LinearLayout llPersonTel;
    @BindView(R.id.view_sh_area)
    View viewShArea;
    @BindView(R.id.view_sh_address)
    View viewShAddress;
    @BindView(R.id.view_person_tel)
    View viewPersonTel;
    @BindView(R.id.iv_store_tel)
    ImageView ivStoreTel;
    @BindView(R.id.iv_store_mtel)
    ImageView ivStoreMtel;

    /**
     * Fetched in initView and used later by the copy listener set in onSuccess.
     */
    private ClipboardManager mClipboardManager;
    /**
     * Replaced on every copy click with a new clip holding the current order code.
     */
    private ClipData mClipData;

    /**
     * OrderView callbacks from the presenter do nothing here; this screen's data comes only
     * through onSuccess and onError below.
     */
    @Override
    public void onWaitSucc(List<OrderListBean> data) {

    }

    @Override
    public void onAreaSucc(List<AreaListBean> data) {

    }

    @Override
    public void onOrderOverTime() {

    }

    @Override
    public void onOrderUnable() {

    }

    @Override
    public void onTransferOrder(String orderId) {

    }

    @Override
    public void onConfirmSucc(String data) {

    }

    @Override
    public void onPickSucc() {

    }

    @Override
    public void onOrderDetail(OrderInfoBean infoBean) {

    }

    @Override
    public void onOrderDetail(OrderListBean infoBean) {

    }

    @Override
    public void onHistory(HistoryBean bean) {

    }


    /**
     * Created with null data in initView, so the list starts empty until onSuccess hands it the
     * order's detail rows.
     */
    private OrderNewInfoAdapter infoAdapter;

    @Override
    protected void initView() {
        // Must be set before any detail arrives, because the copy listener installed in onSuccess
        // calls it directly.
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // No rows yet; setNewData in onSuccess supplies them.
        infoAdapter = new OrderNewInfoAdapter(null);

        rvInfo.setLayoutManager(new LinearLayoutManager(context));
        rvInfo.setAdapter(infoAdapter);
        String orderId = getIntent().getStringExtra("orderId");
        // With a missing or empty orderId no request is made and no loading dialog is shown, so
        // the views keep whatever the layout gives them.
        if (!TextUtils.isEmpty(orderId)) {
            DialogUtils.showLoadingDialog(context, "加载中...");
            // "OrderDetail" is the type tag of this request; onSuccess and onError receive a type
            // argument but neither reads it.
            PromotionHomeDataManager.getInstance().getOrderDetail("OrderDetail", orderId, this);
        }
    }

    @Override
    protected void addListener() {
        // This icon dials the number shown in tvPersonTel, the contact number filled from
        // getContactWay in onSuccess.
        ivStoreTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDialog dialog = new OrderDialog(context);
                dialog.setDes(tvPersonTel.getText().toString());
                dialog.setState(OrderDialog.CALL_TEL);
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String content) {
                        // The text is read again at confirm time, so the number dialed is whatever
                        // the view holds then; the dialog's content argument is ignored.
                        callPhone(tvPersonTel.getText().toString());
                    }
                });

            }
        });

        // This icon dials the merchant number that onSuccess writes into tvStoreTel.
        ivStoreMtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDialog dialog = new OrderDialog(context);
                dialog.setDes(tvStoreTel.getText().toString());
                dialog.setState(OrderDialog.CALL_TEL);
                dialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String content) {
                        callPhone(tvStoreTel.getText().toString());
                    }
                });

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) fills the @BindView fields through OrderInfoActivity_ViewBinding,
        // searching the window's decor view.
        ButterKnife.bind(this);

    }

    /**
     * An empty or null number shows a toast and returns without starting anything. ACTION_DIAL
     * only opens the dialer with the number filled in and does not place the call, e.g. "123"
     * becomes the URI "tel:123".
     */
    protected void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码为空");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // FLAG_ACTIVITY_NEW_TASK starts the dialer as its own task rather than inside this
        // activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_order_info;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter((OrderView) this);
    }

    @Override
    public void onError(String Msg, String type) {
        // The error message and type are ignored; only the loading dialog is closed, and every
        // field keeps its previous text.
        DialogUtils.cencelLoadingDialog();
    }

    @Override
    public void onSuccess(Object bean, String type) {
        // The dialog is closed before the cast and null check, so it is dismissed even when the
        // bean is null and nothing else changes.
        DialogUtils.cencelLoadingDialog();
        OrderNewInfoBean infoBean = (OrderNewInfoBean) bean;
        if (infoBean != null) {
            // The item list is replaced only when detail rows are present; a null list leaves the
            // earlier rows in place.
            if (infoBean.getOrderDetails1() != null) {
                List<OrderNewInfoBean.OrderDetails1DTO> data = infoBean.getOrderDetails1();
                infoAdapter.setNewData(data);
            }

            // Concatenating with "" hands setText a String, so a numeric day code such as 7 is
            // shown as "7" and is not taken as a resource id.
            tvDayNumber.setText("" + infoBean.getDayCode());
            // Only for this exact status text are the delivery area and address rows and the area
            // divider shown, while the recipient name and phone rows, their divider and the
            // address divider are hidden. Any other status leaves these visibilities unchanged.
            if (TextUtils.equals("下单成功", infoBean.getOrderStatus())) {
                llShArea.setVisibility(View.VISIBLE);
                llShAddress.setVisibility(View.VISIBLE);
                viewShArea.setVisibility(View.VISIBLE);
                viewShAddress.setVisibility(View.GONE);
                llPersonName.setVisibility(View.GONE);
                llPersonTel.setVisibility(View.GONE);
                viewPersonTel.setVisibility(View.GONE);
            }
            tvPayState.setText(infoBean.getOrderStatus());
            tvDeliveryHour.setText(infoBean.getEstimatedTime1());

            tvOrderNumber.setText(infoBean.getOrderCode());
            tvOrderTime.setText(infoBean.getOrderTime());


            // Shows "是" only when getGapMinutes between the goods-success time and the merchant
            // goods-success time is positive; zero or negative gives "否".
            if (DateUtils.getGapMinutes(infoBean.getGoodsSuccessTime(), infoBean.getMerGoodsSuccessTime()) > 0) {
                tvPickOver.setText("是");
            } else {
                tvPickOver.setText("否");
            }

            tvPickTime.setText(infoBean.getPickingTime());

            tvFinishTime.setText(infoBean.getActualTime());
            // The actual time is written and then the view is hidden, so this text is not
            // displayed.
            tvFinishTime.setVisibility(View.GONE);

            // The same positive-gap test, here between the estimated time and the actual time.
            if (DateUtils.getGapMinutes(infoBean.getEstimatedTime(), infoBean.getActualTime()) > 0) {
                tvDeliveryState.setText("是");
            } else {
                tvDeliveryState.setText("否");
            }

            tvDeliveryTime.setText(infoBean.getDistributionTime());

            tvPersonName.setText(infoBean.getReceiveName());
            tvPersonTel.setText(infoBean.getContactWay());
            tvPersonAddress.setText(infoBean.getReceiveAddress());

            tvShArea.setText(infoBean.getRegionalName());
            // The delivery address row and the recipient address row both show getReceiveAddress.
            tvShAddress.setText(infoBean.getReceiveAddress());

            tvStoreName.setText(infoBean.getMerchantName());
            tvStoreTel.setText(infoBean.getMerchantPhone());
            // The store address row shows the picking area name rather than a separate merchant
            // address.
            tvStoreAddress.setText(infoBean.getPickingAreaName());


            // Set here so the lambda captures this response's infoBean; each later success
            // replaces the listener. Before any success, tapping the view copies nothing.
            tv_order_sncopy.setOnClickListener(v -> {
                mClipData = ClipData.newPlainText("Simple test", infoBean.getOrderCode());
                mClipboardManager.setPrimaryClip(mClipData);
                showToast("复制成功！");
            });

        }
    }
}
