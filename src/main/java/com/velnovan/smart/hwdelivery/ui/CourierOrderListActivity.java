/*
 * Lists courier orders in one RecyclerView, and the "pageSign" intent extra chooses what is
 * loaded. Modes "1", "2", "7" and "8" request numbered pages and get refresh and load-more. Modes
 * "3" and "5" load by "tbId", and mode "4" loads a distribution order and shows the courier's name
 * and phone. Mode "6" shows a search box that queries by order number as the user types. All
 * requests use the tag "uphead" and report to onSuccess or onError, which use the shared page
 * counter to replace or append rows. Row taps open OrderInfoActivity or offer to dial a phone
 * number.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.OrderCouierAdapter;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.utils.LKToastUtil;

public class CourierOrderListActivity extends BaseActivity implements OnSubscriber {

    @BindView(R.id.rv_order_pick)
    RecyclerView rvOrderPick;

    OrderCouierAdapter pickAdapter;


    /**
     * 1-based page counter. Only modes 1, 2, 7 and 8 change it. The other modes keep it at 1, so
     * every result they get replaces the list.
     */
    private int page = 1;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private String imagePath;
    /**
     * Read in initView and compared again in addListener, so it must already be set when listeners
     * are added.
     */
    private String pageSign;
    /**
     * Set only in mode 4. Elsewhere it stays null, and the iv_store_stel tap does nothing.
     */
    private String distributionPhone;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used. Data arrives through this class's OnSubscriber callbacks.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.courier_order_list_main;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // "1" to "8" each select one request below. Any other value leaves the list empty with no
        // request sent.
        pageSign = intent.getStringExtra("pageSign");
        pickAdapter = new OrderCouierAdapter(null, context);
        rvOrderPick.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPick.setAdapter(pickAdapter);
        pickAdapter.bindToRecyclerView(rvOrderPick);
        pickAdapter.setEmptyView(R.layout.empty_order_pick);

        if (pageSign.equals("1")) {
            DialogUtils.showLoadingDialog(this, "加载中...");
            PromotionHomeDataManager.getInstance().orderDetailDqdJjCh("uphead", page, this);
        } else if (pageSign.equals("2")) {
            DialogUtils.showLoadingDialog(this, "加载中...");
            PromotionHomeDataManager.getInstance().orderDetailDqdCh("uphead", page, this);
        } else if (pageSign.equals("3")) {
            DialogUtils.showLoadingDialog(this, "加载中...");
            // Modes 3 and 5 pass the "tbId" extra instead of a page number, so they never page.
            PromotionHomeDataManager.getInstance().orderDetailCh("uphead", getIntent().getStringExtra("tbId"), this);
        } else if (pageSign.equals("5")) {
            DialogUtils.showLoadingDialog(this, "加载中...");
            PromotionHomeDataManager.getInstance().orderDetailJjCh("uphead", getIntent().getStringExtra("tbId"), this);

        } else if (pageSign.equals("4")) {
            DialogUtils.showLoadingDialog(this, "加载中...");
            String robName = intent.getStringExtra("robName");
            distributionPhone = intent.getStringExtra("distributionPhone");
            // The name and phone come from the intent and are shown through the adapter. The same
            // phone is later offered by the iv_store_stel tap.
            pickAdapter.setCourierName(robName);
            pickAdapter.setCourierPhone(distributionPhone);
            MyInfoManager.getInstance().distributionOrder(context, "uphead", getIntent().getStringExtra("distributionNumber"), this);
        } else if (pageSign.equals("6")) {
            // Mode 6 sends no request at first. The list fills only from searches.
            llSearch.setVisibility(View.VISIBLE);
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A query is sent only when the text is longer than 2 characters. For example,
                    // "AB" sends nothing and "ABC" sends a query. Every later keystroke sends
                    // another query, and its result replaces the list because page stays 1.
                    if (editable != null && editable.length() > 2) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().queryOrderByOrderNumber("uphead", editable.toString(), CourierOrderListActivity.this);
                    }
                }
            });
        } else if (pageSign.equals("7")) {
            DialogUtils.showLoadingDialog(this, "加载中...");
            PromotionHomeDataManager.getInstance().orderDetailPszJjch("uphead", page, this);
        } else if (pageSign.equals("8")) {
            DialogUtils.showLoadingDialog(this, "加载中...");
            PromotionHomeDataManager.getInstance().orderDetailPszCh("uphead", page, this);
        }
    }

    @Override
    protected void addListener() {
        // Only the paged modes get refresh and load-more. The other modes have no listener, so
        // page never moves.
        if (pageSign.equals("1") || pageSign.equals("2") || pageSign.equals("7") || pageSign.equals("8")) {
            srlOrderDelevery.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The counter advances before the request so that onSuccess appends. onError
                    // undoes the step if the request fails.
                    page = page + 1;
                    if (pageSign.equals("1")) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().orderDetailDqdJjCh("uphead", page, CourierOrderListActivity.this);
                    } else if (pageSign.equals("2")) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().orderDetailDqdCh("uphead", page, CourierOrderListActivity.this);
                    } else if (pageSign.equals("7")) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().orderDetailPszJjch("uphead", page, CourierOrderListActivity.this);
                    } else if (pageSign.equals("8")) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().orderDetailPszCh("uphead", page, CourierOrderListActivity.this);
                    }
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resetting to 1 makes onSuccess replace every row with the fresh first page.
                    page = 1;
                    if (pageSign.equals("1")) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().orderDetailDqdJjCh("uphead", page, CourierOrderListActivity.this);
                    } else if (pageSign.equals("2")) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().orderDetailDqdCh("uphead", page, CourierOrderListActivity.this);
                    } else if (pageSign.equals("7")) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().orderDetailPszJjch("uphead", page, CourierOrderListActivity.this);
                    } else if (pageSign.equals("8")) {
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        PromotionHomeDataManager.getInstance().orderDetailPszCh("uphead", page, CourierOrderListActivity.this);
                    }
                }
            });
        }

        // Kept so the anonymous OnBack callbacks can reach callPhone.
        CourierOrderListActivity activity = this;
        pickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListBean item = pickAdapter.getItem(position);
            // A new dialog is built for each tap, but it is shown only for the two phone views
            // below.
            OrderDialog dialog = new OrderDialog(context);
            switch (view.getId()) {
                case R.id.iv_store_tel:
                    // Offers the row's merchant phone. callPhone runs only if the user confirms.
                    dialog.setDes(item.getMerchantInfomation().getMerchantPhone());
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String phone) {
                            activity.callPhone(phone);
                        }
                    });
                    break;
                case R.id.iv_store_stel:
                    // This number comes from the intent, not the row, so every row offers the same
                    // courier phone.
                    if (!TextUtils.isEmpty(distributionPhone)) {
                        dialog.setDes(distributionPhone);
                        dialog.setState(OrderDialog.CALL_TEL);
                        dialog.showDialog(new BaseDialog.OnBack() {
                            @Override
                            public void onConfirm(String phone) {
                                activity.callPhone(phone);
                            }
                        });
                    }
                    break;
            }
        });

        pickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, OrderInfoActivity.class);
            // Each row opens order details keyed by that order's id.
            intent.putExtra("orderId", pickAdapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    @Override
    public void onError(String message, String tag) {
        DialogUtils.cencelLoadingDialog();
        LKToastUtil.showToastShort(message);
        srlOrderDelevery.finishRefreshAndLoadMore();
        // The failed page is handed back, so the next load-more asks for it again. For example, if
        // page 3 fails, page returns to 2 and the next load-more requests 3.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(Object data, String tag) {
        DialogUtils.cencelLoadingDialog();
        srlOrderDelevery.finishRefreshAndLoadMore();
        // Every request in this class uses "uphead". Any other tag only ends the indicators.
        if (TextUtils.equals("uphead", tag)) {
            List list = (List) data;
            // A result for page 1 (the first load, a refresh, or modes 3 to 6) replaces the rows.
            // A later page is appended.
            if (page == 1) {
                pickAdapter.setNewData(list);
            } else {
                pickAdapter.addData(list);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the content view after super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * 拨打电话
     */
    protected void callPhone(String phone) {
        // An empty or null number gives a toast and starts no intent.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码为空");
            return;
        }
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in but places no call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // NEW_TASK starts the dialer as a separate task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The window token is taken
        // from the currently focused view.
        InputMethodManager localInputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        localInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void hideSystemSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Differs from hideSoftKeyboard only in passing HIDE_NOT_ALWAYS instead of 0 as the hide
        // flag.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
