/*
 * Lists express orders for the delivery side in a paged, pull-to-refresh list. Tapping a row opens
 * a detail screen, and the phone icons open a call dialog. Each resume resets to page 1 and
 * requests through PromotionHomeDataManager, passing the fragment as the callback together with a
 * method tag that onSuccess and onError match on. The page field is shared state: load-more
 * increments it before the request, refresh and resume reset it, a failed later page steps it
 * back, and onSuccess reads it to choose between replacing and appending rows.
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

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.widget.PSTextView;

public class DeliveryExpressFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {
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
     * Page number of the latest request, starting at 1. It decides whether a result replaces or
     * extends the list.
     */
    private int page = 1;
    private DisTributionBean tributionBean;


    private BaseQuickAdapter<JSONObject, BaseViewHolder> refundAdapter;

    @Override
    protected OrderPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_express;
    }

    /**
     * Loading happens in onResume instead, so the list is fetched again from the first page every
     * time the fragment resumes.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the current value from CommonMoudle again on every resume.
        tributionBean = CommonMoudle.getDisNumber();
        // Resetting before loading makes onSuccess treat the reply as a first page, so stale rows
        // are replaced rather than appended to.
        page = 1;
        loadWait();
    }

    @Override
    protected void initView() {
        // Each row is a fastjson object read by key. Values are shown as strings, and names and
        // phone numbers are passed through PhoneNumberTextWatcher helpers before display.
        refundAdapter = new BaseQuickAdapter<JSONObject,
                BaseViewHolder>(R.layout.pick_express_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_item_delivery_daycode, "#" + item.getString("dayCode"));
                helper.setText(R.id.tv_order_waiting_item_sdtime, "下单时间:" + item.getString("orderTime"));
                helper.setText(R.id.tv_item_delivery_fee, "¥" + item.getString("amountPayableForOrder"));
                // Sender line: the formatted pick name, three spaces, then the contact number as
                // returned by hideCardNo.
                helper.setText(R.id.tv_item_pickup_area,
                        PhoneNumberTextWatcher.formatName(item.getString("pickName"))
                                + "   " + PhoneNumberTextWatcher.hideCardNo(item.getString("contactWay")));
                // The address is province, city, county and detail joined with no separator.
                helper.setText(R.id.tv_item_nametel, item.getString("pickProvince") + item.getString("pickCity") + item.getString("pickCounty") + item.getString("pickDetail"));
                helper.setText(R.id.tv_item_s_area,
                        PhoneNumberTextWatcher.formatName(item.getString("receiveName"))
                                + "   " + PhoneNumberTextWatcher.hideCardNo(item.getString("receiveWay")));

                helper.setText(R.id.tv_item_snametel, item.getString("receiveProvince") + item.getString("receiveCity") + item.getString("receiveCounty") + item.getString("receiveDetail"));


                // Registering these child views sends their taps to the item-child listener
                // instead of the row click listener.
                helper.addOnClickListener(R.id.tv_pick);
                helper.addOnClickListener(R.id.iv_store_tel);
                helper.addOnClickListener(R.id.iv_store_stel);
            }
        };
        rvOrderWaiting.setLayoutManager(new LinearLayoutManager(context));
        rvOrderWaiting.setAdapter(refundAdapter);

        // The adapter is bound to the RecyclerView before setEmptyView, because the empty layout
        // is inflated against the bound RecyclerView. That view is shown while the data list is
        // empty.
        refundAdapter.bindToRecyclerView(rvOrderWaiting);
        refundAdapter.setEmptyView(R.layout.empty_msg);
    }

    private void loadWait() {
        // The first argument is the tag echoed back to onSuccess and onError. It has to match the
        // strings compared there, or the rows are not updated.
        PromotionHomeDataManager.getInstance().getExpressageOrderYwcList("getExpressageOrderYwcList", page, this);
    }

    @Override
    protected void addListener() {

        srlOrderWaiting.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page before requesting, and onError steps it back on failure so the
                // next load-more retries the same page. Example: page 2 becomes 3; if that fails,
                // it returns to 2.
                page++;
                loadWait();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadWait();
            }
        });

        refundAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ExpressDetailsActivity.class);
            // The row's id and the sign "delivery" are passed to the detail screen.
            intent.putExtra("id", refundAdapter.getItem(position).getString("id"));
            intent.putExtra("sign", "delivery");
            startActivity(intent);
        });

        refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject bean = refundAdapter.getItem(position);
                if (view.getId() == R.id.tv_pick) {


                } else if (view.getId() == R.id.iv_store_tel) {
                    OrderDialog dialog = new OrderDialog(context);
                    // If getItem returns null, the dialog still opens, just without a number set.
                    if (bean != null) {
                        dialog.setDes(bean.getString("contactWay"));
                    }
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String str) {
                            // Confirming hands the dialog's string to callPhone.
                            callPhone(str);
                        }
                    });
                } else if (view.getId() == R.id.iv_store_stel) {
                    OrderDialog dialog = new OrderDialog(context);
                    if (bean != null) {
                        // Same flow as the sender icon, but with the receiver's number.
                        dialog.setDes(bean.getString("receiveWay"));
                    }
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String str) {
                            callPhone(str);
                        }
                    });
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the binding so the views can be unbound later. Unbinding sets the view fields to
        // null, which the null checks in both callbacks rely on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onError(String error, String method) {
        // The fields are null once unbound, so a response arriving after the view is gone stops
        // here. In that case only the loading dialog is cancelled.
        DialogUtils.cencelLoadingDialog();
        if (srlOrderWaiting == null) {
            return;
        }
        // Only a failed later page is undone, so a failed first page keeps page at 1. Example:
        // load-more moves page from 1 to 2, fails, and page goes back to 1.
        if ("getExpressageOrderYwcList".equals(method) && page > 1) {
            page--;
        }

        // Stops whichever indicator was running, refresh or load-more.
        srlOrderWaiting.finishRefreshAndLoadMore();
        showToast(error);
    }

    @Override
    public void onSuccess(Object object, String method) {
        DialogUtils.cencelLoadingDialog();
        if (srlOrderWaiting == null) {
            return;
        }
        srlOrderWaiting.finishRefreshAndLoadMore();
        List<JSONObject> result;

        if ("getExpressageOrderYwcList".equals(method)) {
            // For this tag, the result object is cast to a list of JSON objects without any check.
            result = (List<JSONObject>) object;
            // Page 1 (from resume or refresh) replaces the rows; any later page appends to them.
            if (page == 1) {
                refundAdapter.setNewData(result);
            } else {
                refundAdapter.addData(result);
            }
            refundAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
