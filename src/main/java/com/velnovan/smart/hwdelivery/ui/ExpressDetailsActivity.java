/*
 * Shows one courier order fetched by id, lets the courier grab it, enter the actual weight,
 * re-estimate the fee or confirm pickup, and prints a shipping label on a Bluetooth CPCL printer.
 * Every request goes through PromotionHomeDataManager with this activity as callback, and
 * onSuccess/onError tell replies apart only by the tag string passed in. A details reply fills the
 * views, picks which buttons show from orderStatus, caches the JSON in data and fills printParams.
 * Printing runs tv_print → location check → BluetoothDeviceDetection → connectBT (worker thread) →
 * ZTexpress. ZTexpress needs printParams filled, so it only succeeds after a details load.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.utils.LKDateTimeUtil;
import com.velnovan.smart.hwdelivery.utils.PhoneNumberTextWatcher;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.PSTextView;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import cpcl.PrinterHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.LableTextView;
import lib.goaltall.core.base.ui.imageview.activity.ImagePagerActivity;
import lib.goaltall.core.utils.DensityUtils;
import lib.goaltall.core.widget.CustomProgressDialog;
import lib.goaltall.core.widget.SpaceDecoration;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

/**
 * Acts as the OnSubscriber for every request it starts, so each reply must carry one of the tags
 * handled in onSuccess to have any effect beyond closing the loading dialog.
 */
public class ExpressDetailsActivity extends BaseActivity implements OnSubscriber {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_weight_ok)
    PSTextView tvWeightOk;
    @BindView(R.id.tv_weight_smok)
    PSTextView tvWeightSmok;
    @BindView(R.id.tv_item_pickup_dayCode)
    TextView tv_item_pickup_dayCode;
    @BindView(R.id.lt_qwsm_daycode)
    LableTextView lt_qwsm_daycode;
    @BindView(R.id.lt_qwsm_ordercode)
    LableTextView lt_qwsm_ordercode;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.et_good_des)
    EditText etGoodDes;
    @BindView(R.id.lt_qwsm_yjsd_time)
    LableTextView ltQwsmYjsdTime;
    @BindView(R.id.lt_qwsm_fk_type)
    LableTextView ltQwsmFkType;
    @BindView(R.id.lt_qwsm_wpxx)
    LableTextView ltQwsmWpxx;
    @BindView(R.id.et_sj_weight)
    EditText etSjWeight;
    @BindView(R.id.srl_order_waiting)
    MyRefreshLayout srlOrderWaiting;
    @BindView(R.id.lt_qwsm_time)
    LableTextView ltQwsmTime;
    @BindView(R.id.lt_qwsm_kdy)
    LableTextView ltQwsmKdy;
    @BindView(R.id.ll_song)
    LinearLayout llSong;
    @BindView(R.id.tv_item_pickup_area)
    TextView tvItemPickupArea;
    @BindView(R.id.tv_item_nametel)
    TextView tvItemNametel;
    @BindView(R.id.tv_item_s_area)
    TextView tvItemSArea;
    @BindView(R.id.tv_item_snametel)
    TextView tvItemSnametel;
    @BindView(R.id.ll_sm)
    LinearLayout llSm;
    @BindView(R.id.tv_ok)
    PSTextView tvOk;
    @BindView(R.id.tv_print)
    PSTextView tvPrint;
    /**
     * Grid of order photo URLs; onSuccess always gives it a single entry taken from parm1.
     */
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    /**
     * Order id from the "id" intent extra; sent with every request this screen makes.
     */
    private String orderId;
    /**
     * Last details reply, null until the first success. btClick writes the edited weight into it,
     * and the whole object is sent to feeEstimate.
     */
    private JSONObject data;
    @BindView(R.id.tv_qd)
    PSTextView tvQd;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;

    /**
     * No presenter is used; requests are made directly on PromotionHomeDataManager.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.express_details_main;
    }

    @Override
    protected void initView() {
        // Visible until the first details reply arrives, then onSuccess keeps it only for status 4
        // or 6.
        tvPrint.setVisibility(View.VISIBLE);
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_img) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String fileUrl) {
                Glide.with(context)
                        .load(fileUrl).into((ImageView) baseViewHolder.getView(R.id.iv_img));
            }
        };
        // Four photos per row with 10dp white gaps.
        rvPhoto.setLayoutManager(new GridLayoutManager(context, 4));
        rvPhoto.setAdapter(imgAdapter);
        rvPhoto.addItemDecoration(new SpaceDecoration(DensityUtils.dp2px(context, 10), getValuesColor(R.color.color_ffffff)));
        // "sign" only decides whether the grab button starts visible; onSuccess later resets that
        // button from orderStatus anyway.
        Intent intent1 = getIntent();
        String sign = intent1.getStringExtra("sign");
        orderId = intent1.getStringExtra("id");
        // Asynchronous: the reply lands in onSuccess, so the views below are still unfilled when
        // initView returns.
        getDetailsData();
        if (TextUtils.equals(sign, "waiting")) {//待抢单
            tvQd.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(sign, "pick")) {//待取件

        } else if (TextUtils.equals(sign, "delivery")) {//待发货

        }
        // A single record is shown, so only pull-to-refresh is enabled.
        srlOrderWaiting.setEnableLoadMore(false);
    }

    /**
     * The "expressageOrderDetails" tag routes the reply to the first branch of onSuccess. It is
     * called on first show, on pull-to-refresh, after grab, take and re-order succeed, and on
     * result code 101.
     */
    public void getDetailsData() {
        PromotionHomeDataManager.getInstance().expressageOrderDetails(orderId, "expressageOrderDetails", this);
    }

    @Override
    protected void addListener() {
        srlOrderWaiting.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                getDetailsData();
            }
        });
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item may hold several URLs joined by commas; e.g. "a.jpg,b.jpg" opens a
                // two-page viewer. position is the adapter index, which is 0 here because the
                // adapter holds one item.
                String imgUrl = (String) adapter.getItem(position);
                // parm1 missing from the reply puts a null item in the adapter; returning here
                // keeps split from being called on null.
                if (imgUrl == null) return;
                String[] temp = imgUrl.split(",");
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < temp.length; i++) {
                    images.add(temp[i]);
                }
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", images);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });

    }

    /**
     * Runs for a failure of any request, so the loading dialog opened by whichever button started
     * it is closed here. The toast text is the tag string.
     */
    @Override
    public void onError(String tag, String msg) {
        DialogUtils.cencelLoadingDialog();
        showToast(tag);
        srlOrderWaiting.finishRefresh();
    }

    @Override
    public void onSuccess(Object data, String tag) {
        DialogUtils.cencelLoadingDialog();
        srlOrderWaiting.finishRefresh();
        if (TextUtils.equals("expressageOrderDetails", tag)) {
            this.data = (JSONObject) data;
            if (this.data != null) {
                // Hidden by default; shown again only for status 2 when smrz is 0.
                llSm.setVisibility(View.GONE);
                // fastjson getIntValue gives 0 for a missing key, so a reply without orderStatus
                // lands in the last else. Status 1 shows only grab; 2 shows take, weight editing
                // and re-estimate; 4 or 6 shows only print; anything else hides all actions and
                // locks the weight field.
                if (this.data.getIntValue("orderStatus") == 1) {//已下单
                    tvQd.setVisibility(View.VISIBLE);
                    tvPrint.setVisibility(View.GONE);
                    tvOk.setVisibility(View.GONE);
                    etSjWeight.setEnabled(false);
                    tvWeightOk.setVisibility(View.GONE);
                } else if (this.data.getIntValue("orderStatus") == 2) {//已抢单
                    tvOk.setVisibility(View.VISIBLE);
                    tvPrint.setVisibility(View.GONE);
                    tvQd.setVisibility(View.GONE);
                    etSjWeight.setEnabled(true);
                    tvWeightOk.setVisibility(View.VISIBLE);
                    if (this.data.getIntValue("smrz") == 0) {
                        llSm.setVisibility(View.VISIBLE);
                    }
                } else if (this.data.getIntValue("orderStatus") == 4 || this.data.getIntValue("orderStatus") == 6) {//已支付和已完成，才能点打印
                    tvPrint.setVisibility(View.VISIBLE);
                    tvOk.setVisibility(View.GONE);
                    tvQd.setVisibility(View.GONE);
                    etSjWeight.setEnabled(false);
                    etSjWeight.setClickable(false);
                    tvWeightOk.setVisibility(View.GONE);
                } else {
                    tvPrint.setVisibility(View.GONE);
                    tvOk.setVisibility(View.GONE);
                    tvQd.setVisibility(View.GONE);
                    etSjWeight.setEnabled(false);
                    etSjWeight.setClickable(false);
                    tvWeightOk.setVisibility(View.GONE);
                }
                // Name and contact go through the PhoneNumberTextWatcher formatters; a null field
                // from getString is concatenated as the text "null".
                tvItemPickupArea.setText(PhoneNumberTextWatcher.formatName(this.data.getString("pickName")) + "   " + PhoneNumberTextWatcher.hideCardNo(this.data.getString("contactWay")));
                tvItemNametel.setText(this.data.getString("pickProvince") + this.data.getString("pickCity") + this.data.getString("pickCounty") + this.data.getString("pickDetail"));
                tvItemSArea.setText(PhoneNumberTextWatcher.formatName(this.data.getString("receiveName")) + "   " + PhoneNumberTextWatcher.hideCardNo(this.data.getString("receiveWay")));
                tvItemSnametel.setText(this.data.getString("receiveProvince") + this.data.getString("receiveCity") + this.data.getString("receiveCounty") + this.data.getString("receiveDetail"));

                lt_qwsm_daycode.setText("#" + this.data.getString("dayCode"));
                lt_qwsm_ordercode.setText(this.data.getString("orderCode"));
                etSjWeight.setText(this.data.getString("goodsWeight"));
                ltQwsmTime.setText(this.data.getString("deliveryDate"));
                ltQwsmKdy.setText(this.data.getString("pickupClerk"));
                ltQwsmWpxx.setText(this.data.getString("goodsType"));
                ltQwsmFkType.setText(this.data.getString("payMethod"));
                ltQwsmYjsdTime.setText(this.data.getString("receivedTime"));
                etGoodDes.setText(this.data.getString("remark"));
                // Exactly one photo entry per load, replacing the previous list.
                List<String> imgArr = new ArrayList<>();
                imgArr.add(this.data.getString("parm1"));
                imgAdapter.setNewData(imgArr);
                tvExpressPrice.setText(this.data.getString("amountPayableForOrder"));
                // Values outside 1–6 leave the label with whatever text it had before.
                switch (this.data.getIntValue("orderStatus")) {
                    case 1:
                        tv_item_pickup_dayCode.setText("下单成功");
                        break;
                    case 2:
                        tv_item_pickup_dayCode.setText("待取件");
                        break;
                    case 3:
                        tv_item_pickup_dayCode.setText("待支付");
                        break;
                    case 4:
                        tv_item_pickup_dayCode.setText("已支付");
                        break;
                    case 5:
                        tv_item_pickup_dayCode.setText("已取消");
                        break;
                    case 6:
                        tv_item_pickup_dayCode.setText("已完成");
                        break;
                }
                // Keys are the literal bracketed placeholders in the label template; ZTexpress
                // swaps each for its value. A reload overwrites the same keys. A missing JSON
                // field stores null, which makes ZTexpress abort the print with a parameter error.
                printParams.put("[mark]", this.data.getString("mark"));
                printParams.put("[bagAddr]", this.data.getString("bagAddr"));
                printParams.put("[Barcode]", this.data.getString("billCode"));
                // The literal prefix means this value is never empty even when both fields are
                // null.
                printParams.put("[remark]", "备注：" + this.data.getString("goodsType") + " " + this.data.getString("goodsWeight"));
                //收件人信息
                printParams.put("[Receiver]", PhoneNumberTextWatcher.formatName(this.data.getString("receiveName")));
                printParams.put("[Receiver_Phone]", PhoneNumberTextWatcher.hideCardNo(this.data.getString("receiveWay")));
                // Concatenation of three nulls yields "nullnullnull", which passes the empty check
                // in ZTexpress.
                printParams.put("[Receiver_address]", this.data.getString("receiveProvince") + this.data.getString("receiveCity") + this.data.getString("receiveCounty"));
                printParams.put("[Receiver_address1]", this.data.getString("receiveDetail"));
                //寄件人信息
                printParams.put("[Sender]", PhoneNumberTextWatcher.formatName(this.data.getString("pickName")));
                printParams.put("[Sender_Phone]", PhoneNumberTextWatcher.hideCardNo(this.data.getString("contactWay")));
                printParams.put("[Sender_address]", this.data.getString("pickProvince") + this.data.getString("pickCity") + this.data.getString("pickCounty"));
                printParams.put("[Sender_address1]", this.data.getString("pickDetail"));
                // Captured when details load, not when the label is printed.
                printParams.put("[nowDate]", LKDateTimeUtil.getCurrentDateTime());
            }
        } else if (TextUtils.equals("expressageOrdegrobOrder", tag)) {//抢单成功
            // Reload so the new orderStatus switches the buttons; the dialog is reopened because
            // onSuccess closed it above.
            showToast("抢单成功!请及时取件。");
            DialogUtils.showLoadingDialog(context, "加载中...");
            getDetailsData();
        } else if (TextUtils.equals("feeEstimate", tag)) {//重新预估单价
            // Only the price label changes; data keeps the weight that was put in before the
            // request.
            JSONObject data1 = (JSONObject) data;
            if (data1 != null) {
                tvExpressPrice.setText(data1.getString("amountPayableForOrder"));
            }
        } else if (TextUtils.equals("expressageOrderqdan", tag)) {//待取件的取单
            showToast("取单成功！");
            DialogUtils.showLoadingDialog(context, "加载中...");
            getDetailsData();
        } else if (TextUtils.equals("expressageOrdercxxd", tag)) {//重新下单
            showToast("重新下单成功！");
            DialogUtils.showLoadingDialog(context, "加载中...");
            getDetailsData();
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_qd, R.id.tv_weight_ok, R.id.tv_weight_smok, R.id.tv_print})
    public void btClick(View view) {
        // Built on every click but only shown for the grab button.
        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
        switch (view.getId()) {
            case R.id.tv_ok:
                // The weight is required before pickup is confirmed; the cached JSON gets the
                // current edit text contents too.
                if (TextUtils.isEmpty(etSjWeight.getText())) {
                    showToast("请输入实际重量");
                    return;
                }
                if (data != null) {
                    data.put("goodsWeight", etSjWeight.getText());
                    DialogUtils.showLoadingDialog(context, "加载中...");
                    // Sends goodsType from the cached details and the typed weight; a success
                    // lands in the "expressageOrderqdan" branch, which reloads.
                    PromotionHomeDataManager.getInstance().expressageOrderqdan(orderId, data.getString("goodsType"), etSjWeight.getText().toString(), "expressageOrderqdan", this);
                }
                break;
            case R.id.tv_print:
                //判断是否开启了位置服务
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Either provider being on is enough. Otherwise the user is offered the settings
                // screen and must press print again after returning.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    BluetoothDeviceDetection();
                } else {
                    askLocationSettings();
                }
                break;
            case R.id.tv_qd:
                orderConfirmDialog.buildTitle("温馨提示", "是否抢单？");
                orderConfirmDialog.buildBtnText("取消", "确认");
                // The grab request is sent only on confirm; cancel sends nothing.
                orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String data) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().expressageOrdegrobOrder(orderId, "expressageOrdegrobOrder", ExpressDetailsActivity.this);
                    }
                });
                orderConfirmDialog.show();
                break;
            case R.id.tv_weight_ok:
                // If details never loaded, data is null and feeEstimate is called with null.
                if (data != null) {
                    data.put("goodsWeight", etSjWeight.getText());
                }
                DialogUtils.showLoadingDialog(context, "加载中...");
                PromotionHomeDataManager.getInstance().feeEstimate(data, "feeEstimate", ExpressDetailsActivity.this);
                break;
            case R.id.tv_weight_smok://实名认证
                // Started with request code 101, but onActivityResult tests resultCode, so the
                // details reload only when that screen finishes with result code 101.
                startActivityForResult(new Intent(this, RealNameAuthenticationActivity.class).putExtra("orderId", orderId), 101);
                break;
        }
    }

    /**
     * Opens system location settings without waiting for a result; nothing resumes printing when
     * the user comes back.
     */
    void askLocationSettings() {
        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
        orderConfirmDialog.buildTitle("开启位置服务", "本应用需要开启位置服务，是否去设置界面开启位置服务？");
        orderConfirmDialog.buildBtnText("取消", "确认");
        orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String data) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        orderConfirmDialog.show();
    }

    /**
     * 12 and 10 are the platform values BluetoothAdapter.STATE_ON and STATE_OFF; the turning-on
     * and turning-off states fall through and do nothing.
     */
    public void BluetoothDeviceDetection() {
        int bluetoothState = BluetoothAdapter.getDefaultAdapter().getState();

        if (bluetoothState == 12) {
            // An already open port prints straight away. Otherwise the saved printer MAC is
            // reconnected, and with none saved the user is offered the printer picker.
            if (!PrinterHelper.IsOpened()) {
                //如果上次连接过，第二次自动连接上次连接过的蓝牙打印机
                String bluetoothPrintMac = (String) SharedPreferencesUtils.get("bluetoothPrintMac", "");
                if (!TextUtils.isEmpty(bluetoothPrintMac)) {
                    connectBT(bluetoothPrintMac);
                } else {
                    bluetoothPrintDialog("未连接打印机，是否前往连接打印机页面？");
                }
                return;
            } else {
                ZTexpress();
            }
        } else if (bluetoothState == 10) {
            Intent toOpen = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Asks the system to enable Bluetooth with request code 102; onActivityResult has no
            // branch for it, so the user presses print again once it is on.
            startActivityForResult(toOpen, 102);
        }
    }

    ///连接失败提示是否前往连接页面
    public void bluetoothPrintDialog(String content) {
        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
        orderConfirmDialog.buildTitle("温馨提示", content);
        orderConfirmDialog.buildBtnText("取消", "确认");
        orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String data) {
                try {
                    PrinterHelper.portClose();

                    new RxPermissions(ExpressDetailsActivity.this).request(Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                //前往连接打印机列表页面
                                Intent intent = new Intent(ExpressDetailsActivity.this, BluetoothListActivity.class);
                                intent.putExtra("TAG", 103);
                                startActivityForResult(intent, 103);
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Any exception from closing the port or requesting permissions is logged and
                    // the dialog simply closes.
                    Log.e("HPRTSDKSample", "Activity_Main --> onClickConnect Bluetooth" + ex.getMessage());
                }
            }
        });
        orderConfirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    private String address = "60:6E:41:0D:20:C9";
    /**
     * Placeholder-to-value map written by onSuccess and read by ZTexpress; empty until the first
     * details reply.
     */
    HashMap<String, String> printParams = new HashMap<String, String>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode. For 103 the chosen MAC is saved so the next
        // print reconnects through BluetoothDeviceDetection without the picker.
        if (resultCode == 101) {//刷新详情页
            getDetailsData();
        } else if (resultCode == 103) {
            // The result intent must carry "SelectedBDAddress"; a null intent here throws.
            address = data.getStringExtra("SelectedBDAddress");
            SharedPreferencesUtils.put("bluetoothPrintMac", address);
            connectBT(address);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On this request code the Bluetooth check re-runs, continuing the print flow after
        // permissions are answered.
        if (requestCode == 0x10000000) {//在回调中判断权限是否打开
            BluetoothDeviceDetection();
        }
    }

    /**
     * portOpenBT blocks, so it runs on a new thread and hands the result back with runOnUiThread.
     * A return of 0 means connected and prints at once; any other value or an exception offers the
     * picker.
     */
    private void connectBT(final String selectedBDAddress) {
        // Nothing is shown or started for an empty address.
        if (TextUtils.isEmpty(selectedBDAddress)) return;
        CustomProgressDialog.showLoading(context, "连接打印机中", false);
        new Thread() {
            public void run() {
                super.run();
                try {
                    final int rel = PrinterHelper.portOpenBT(getApplicationContext(), selectedBDAddress);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (rel == 0) {//连接成功直接打印，否则提示前往连接打印机页面
                                //打印快递面单
                                CustomProgressDialog.stopLoading();
                                ZTexpress();
                            } else {
                                bluetoothPrintDialog("打印机连接失败！是否前往连接打印机页面？");
                            }
                        }
                    });
                    // Also reached after a successful post, so stopLoading may run both here and
                    // in the UI runnable.
                    CustomProgressDialog.stopLoading();
                } catch (Exception ex) {
                    CustomProgressDialog.stopLoading();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            bluetoothPrintDialog("打印机连接失败！是否前往连接打印机页面？");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Loads the label template from assets as UTF-8, replaces every placeholder from printParams
     * and sends it to the printer, then waits for the print result on a worker thread. One empty
     * value stops the whole print and offers to re-place the order instead.
     */
    private void ZTexpress() {
        try {
            //打印中通快递面单
            if (printParams != null && printParams.size() > 0) {
                DialogUtils.showLoadingDialog(context, "打印中...");
                Iterator iter = printParams.keySet().iterator();
                InputStream inputStream = getResources().getAssets().open("ZhongTong.txt");
                String printText;
                try {
                    printText = new String(InputStreamToByte(inputStream), "utf-8");
                } finally {
                    inputStream.close();
                }
                // HashMap order is unspecified, so which empty key is found first varies, but any
                // empty key gives the same abort. Keys cannot clash because each ends in "]":
                // "[Receiver]" does not match inside "[Receiver_Phone]".
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    if (TextUtils.isEmpty(printParams.get(key))) {
                        showToast("打印失败,打印参数异常!");
                        OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
                        orderConfirmDialog.buildTitle("温馨提示", "打印失败，打印参数异常!");
                        // When the server sent xdStatusReson, its text replaces the generic title
                        // and the user is asked whether to re-order; confirming sends
                        // "expressageOrdercxxd", whose success reloads details.
                        if (data != null && !TextUtils.isEmpty(data.getString("xdStatusReson"))) {
                            orderConfirmDialog.buildTitle("温馨提示", data.getString("xdStatusReson") + " 是否重新下单？");
                        }
                        orderConfirmDialog.buildBtnText("取消", "确认");
                        orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                            @Override
                            public void onConfirm(String data) {
                                DialogUtils.showLoadingDialog(context, "加载中...");
                                PromotionHomeDataManager.getInstance().expressageOrdercxxd(orderId, "expressageOrdercxxd", ExpressDetailsActivity.this);
                            }
                        });
                        orderConfirmDialog.show();

                        DialogUtils.cencelLoadingDialog();
                        return;
                    }
                    String value = printParams.get(key);
                    // String.replace swaps every occurrence of the placeholder, so a key used
                    // twice in the template is filled in both places.
                    printText = printText.replace(key, value);
                }
                // End-status reporting is switched on before printing and switched off after
                // getEndStatus returns or throws.
                PrinterHelper.openEndStatic(true);
                PrinterHelper.printText(printText);
                PrinterHelper.papertype_CPCL_TWO(48);
                PrinterHelper.Form();
                PrinterHelper.Print();

                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            // getEndStatus blocks, so it runs off the UI thread. The logged
                            // meanings are: -1 timeout, 0 success, 1 failure, 2 failure with the
                            // cover open.
                            final int data = PrinterHelper.getEndStatus(16);
                            PrinterHelper.openEndStatic(false);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    LogUtil.i("打印状态" + data);
                                    switch (data) {
                                        case -1:
                                            LogUtil.i("打印超时!");
                                            showToast("打印超时!");
                                            DialogUtils.cencelLoadingDialog();
                                            break;
                                        case 0:
                                            LogUtil.i("打印成功!");
                                            // Tells the server the label printed; onSuccess has no
                                            // branch for this tag, so the reply only closes the
                                            // dialogs.
                                            PromotionHomeDataManager.getInstance().expressagePrintOrder(orderId, "expressagePrintOrder", ExpressDetailsActivity.this);
                                            DialogUtils.cencelLoadingDialog();
                                            break;
                                        case 1:
                                            LogUtil.i("打印失败!");
                                            showToast("打印失败!");
                                            DialogUtils.cencelLoadingDialog();
                                            break;
                                        case 2:
                                            LogUtil.i("打印失败（开盖）!");
                                            showToast("打印失败（开盖）!");
                                            DialogUtils.cencelLoadingDialog();
                                            break;
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            // Switching status reporting off may itself throw; it is logged so the
                            // failure toast still shows.
                            try {
                                PrinterHelper.openEndStatic(false);
                            } catch (Exception e) {
                                Log.e("HPRTSDKSample", "openEndStatic " + e.getMessage());
                            }
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    showToast("打印失败!");
                                    DialogUtils.cencelLoadingDialog();
                                }
                            });
                        }
                    }
                }.start();
            } else {
                showToast("面单数据异常!");
            }
        } catch (Exception ex) {
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + ex.getMessage());
            DialogUtils.cencelLoadingDialog();
            showToast("打印失败!");
        }
    }

    /**
     * Copies the stream one byte at a time until read returns -1; closing the stream is left to
     * the caller's finally block.
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the printer port when the screen goes away; a failure is only printed so teardown
        // carries on.
        try {
            PrinterHelper.portClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
