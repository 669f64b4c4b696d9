/*
 * Shows a paged list of waiting express orders, each row a JSON object, and lets the user open an
 * order's details or call its sender or receiver. onResume resets page to 1, and loadWait asks
 * PromotionHomeDataManager for that page with this fragment as the callback. Pull-to-refresh and
 * load-more change page and call loadWait again. onSuccess then replaces the list for page 1 or
 * appends to it for later pages, and onError steps page back. initView must run before
 * addListener, because the listeners are attached to the adapter that initView creates.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.express;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.ExpressDetailsActivity;
import com.velnovan.smart.hwdelivery.utils.PhoneNumberTextWatcher;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.widget.PSTextView;

public class WaitingExpressFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {


    @BindView(R.id.tv_dining_rider)
    PSTextView tvDiningRider;
    @BindView(R.id.ll_dining_rider)
    LinearLayout llDiningRider;
    @BindView(R.id.rv_order_waiting)
    RecyclerView rvOrderWaiting;
    @BindView(R.id.srl_order_waiting)
    MyRefreshLayout srlOrderWaiting;
    @BindView(R.id.ll_empty_order_pick)
    LinearLayout llEmptyOrderPick;

    /**
     * Rows are rendered straight from the JSON keys in convert, so the adapter's data is the raw
     * server list.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> refundAdapter;
    /**
     * One-based number of the page last requested; the result callbacks read it to decide between
     * replacing and appending.
     */
    private int page = 1;

    private DisTributionBean tributionBean;

    private DialogWheelPicker dialog;
    /**
     * The picker shows this list, and the chosen value is written into tvDiningRider.
     */
    private List<String> typeLsst = new ArrayList<>();

    /**
     * Reloads from the first page on every resume, after refreshing tributionBean.
     */
    @Override
    public void onResume() {
        super.onResume();
        tributionBean = CommonMoudle.getDisNumber();
        page = 1;
        loadWait();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        refundAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.waiting_express_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // Each value is read with getString and concatenated, so a null value would show
                // as the text null.
                helper.setText(R.id.tv_item_delivery_daycode, "#" + item.getString("dayCode"));
                helper.setText(R.id.tv_order_waiting_item_sdtime, "预约取件时间:" + item.getString("deliveryDate"));
                helper.setText(R.id.tv_item_delivery_fee, "¥" + item.getString("amountPayableForOrder"));
                helper.setText(R.id.tv_item_pickup_area, PhoneNumberTextWatcher.formatName(item.getString("pickName")) + "   " + PhoneNumberTextWatcher.hideCardNo(item.getString("contactWay")));
                helper.setText(R.id.tv_item_nametel, item.getString("pickProvince") + item.getString("pickCity") + item.getString("pickCounty") + item.getString("pickDetail"));
                helper.setText(R.id.tv_item_s_area, PhoneNumberTextWatcher.formatName(item.getString("receiveName")) + "   " + PhoneNumberTextWatcher.hideCardNo(item.getString("receiveWay")));
                helper.setText(R.id.tv_item_snametel, item.getString("receiveProvince") + item.getString("receiveCity") + item.getString("receiveCounty") + item.getString("receiveDetail"));
                // These three ids are the only child views whose clicks reach onItemChildClick
                // below.
                helper.addOnClickListener(R.id.tv_pick);
                helper.addOnClickListener(R.id.iv_store_tel);
                helper.addOnClickListener(R.id.iv_store_stel);
            }

        };
        rvOrderWaiting.setLayoutManager(new LinearLayoutManager(context));
        rvOrderWaiting.setAdapter(refundAdapter);
        // setEmptyView with a layout id inflates into the adapter's bound RecyclerView, so binding
        // must come before it.
        refundAdapter.bindToRecyclerView(rvOrderWaiting);
        refundAdapter.setEmptyView(R.layout.empty_msg);

        dialog = new DialogWheelPicker<String>(context);
        dialog.setTitleText("选择区域");
        dialog.setData(typeLsst, "");
        dialog.setT((s, o) -> {
            // Prefixing with an empty string turns the picked object into its text, including null
            // as "null".
            tvDiningRider.setText("" + o);
        });
    }

    private void loadWait() {
        // The method tag passed here is the one onSuccess matches before treating the result as a
        // list of orders.
        PromotionHomeDataManager.getInstance().getExpressageOrderList("getExpressageOrderList", page, this);
    }

    @Override
    protected void addListener() {
        tvDiningRider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        srlOrderWaiting.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; if it fails, onError steps it back so the
                // same page is asked for next time.
                page += 1;
                loadWait();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so onSuccess replaces the list instead of appending
                // to it.
                page = 1;
                loadWait();
            }
        });

        refundAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ExpressDetailsActivity.class);
            // The details screen gets the row's id and the sign "waiting" to tell it which list
            // the order came from.
            intent.putExtra("id", refundAdapter.getItem(position).getString("id"));
            intent.putExtra("sign", "waiting");
            startActivity(intent);
        });

        refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is checked for null before its phone value is used; the dialog is shown
                // either way.
                JSONObject item = refundAdapter.getItem(position);
                int id = view.getId();
                if (id == R.id.tv_pick) {
                    // picking up is not handled from the list
                } else if (id == R.id.iv_store_tel) {
                    OrderDialog dialog = new OrderDialog(context);
                    if (item != null) {
                        dialog.setDes(item.getString("contactWay"));
                    }
                    // In CALL_TEL state, confirming hands the dialog's message to callPhone.
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String msg) {
                            callPhone(msg);
                        }
                    });
                } else if (id == R.id.iv_store_stel) {
                    OrderDialog dialog = new OrderDialog(context);
                    if (item != null) {
                        // Same as the sender branch, but the receiver's receiveWay number is
                        // shown.
                        dialog.setDes(item.getString("receiveWay"));
                    }
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String msg) {
                            callPhone(msg);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onError(String erroCode, String method) {
        // A failed load-more leaves the page to be requested again next time.
        if (page > 1) {
            page -= 1;
        }
        // Responses can arrive after the view is unbound and the bound fields are null. In that
        // case only the loading dialog is cancelled.
        DialogUtils.cencelLoadingDialog();
        if (srlOrderWaiting == null) {
            return;
        }
        srlOrderWaiting.finishRefreshAndLoadMore();
        // The error code itself is shown to the user as the toast text.
        showToast(erroCode);
    }

    @Override
    public void onSuccess(Object object, String method) {
        // The loading dialog is closed before the null check, so it still closes when the response
        // arrives after the view is gone.
        DialogUtils.cencelLoadingDialog();
        if (srlOrderWaiting == null) {
            return;
        }
        srlOrderWaiting.finishRefreshAndLoadMore();
        // Results for any other method tag only stop the refresh and load-more indicators.
        if ("getExpressageOrderList".equals(method)) {
            // The result is cast without checking, so the data manager must deliver a list of
            // JSONObject for this tag.
            List<JSONObject> jsonObjects = (List<JSONObject>) object;
            // For example, after two load-mores page is 3 and rows are appended; a refresh sets
            // page to 1 and the list is replaced.
            if (page == 1) {
                refundAdapter.setNewData(jsonObjects);
            } else {
                refundAdapter.addData(jsonObjects);
            }
            refundAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The ButterKnife binding is stored in the inherited unbinder field; the bound views are
        // usable only after this call.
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
    }

    @Override
    protected OrderPresenter createPresenter() {
        // No presenter is created; this fragment calls PromotionHomeDataManager directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id bound above, or the required-view lookup fails.
        return R.layout.fm_express;
    }
}
