/*
 * Lists express orders awaiting pickup in a paged, pull-to-refresh list. Rows open a detail screen
 * marked "pick", and the phone icons open a call dialog. Each resume resets to page 1 and requests
 * through PromotionHomeDataManager with a method tag, and onSuccess and onError match on that tag.
 * The page field is shared by every path: load-more increments it, refresh and resume reset it, a
 * failed later page steps it back, and onSuccess reads it to decide between replacing and
 * appending.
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

public class PickExpressFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {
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
     * Page of the latest request, starting at 1. Page 1 replaces the list, and higher pages extend
     * it.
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
     * Fetching is done in onResume, so every resume reloads the list from the first page.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again from CommonMoudle on each resume.
        tributionBean = CommonMoudle.getDisNumber();
        // Setting page to 1 first makes the reply replace any rows left from before.
        page = 1;
        loadWait();
    }

    @Override
    protected void initView() {
        // Rows are fastjson objects read by key, with names and numbers passed through
        // PhoneNumberTextWatcher helpers before display.
        refundAdapter = new BaseQuickAdapter<JSONObject,
                BaseViewHolder>(R.layout.pick_express_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_item_delivery_daycode, "#" + item.getString("dayCode"));
                // Unlike the delivery list, rows show the booked pickup time from deliveryDate
                // instead of the order time.
                helper.setText(R.id.tv_order_waiting_item_sdtime,"预约取件时间:" + item.getString("deliveryDate"));
                helper.setText(R.id.tv_item_delivery_fee, "¥" + item.getString("amountPayableForOrder"));
                helper.setText(R.id.tv_item_pickup_area,
                        PhoneNumberTextWatcher.formatName(item.getString("pickName"))
                                + "   " + PhoneNumberTextWatcher.hideCardNo(item.getString("contactWay")));
                // Pickup address: province, city, county and detail concatenated without
                // separators.
                helper.setText(R.id.tv_item_nametel, item.getString("pickProvince") + item.getString("pickCity") + item.getString("pickCounty") + item.getString("pickDetail"));
                helper.setText(R.id.tv_item_s_area,
                        PhoneNumberTextWatcher.formatName(item.getString("receiveName"))
                                + "   " + PhoneNumberTextWatcher.hideCardNo(item.getString("receiveWay")));
                helper.setText(R.id.tv_item_snametel, item.getString("receiveProvince") + item.getString("receiveCity") + item.getString("receiveCounty") + item.getString("receiveDetail"));


                // These child views report taps to the item-child listener rather than to the row
                // click listener.
                helper.addOnClickListener(R.id.tv_pick);
                helper.addOnClickListener(R.id.iv_store_tel);
                helper.addOnClickListener(R.id.iv_store_stel);
            }
        };
        rvOrderWaiting.setLayoutManager(new LinearLayoutManager(context));
        rvOrderWaiting.setAdapter(refundAdapter);

        // setEmptyView inflates its layout against the RecyclerView the adapter is bound to, so
        // the binding has to come first.
        refundAdapter.bindToRecyclerView(rvOrderWaiting);
        refundAdapter.setEmptyView(R.layout.empty_msg);
    }

    private void loadWait() {
        // The tag passed here comes back in onSuccess and onError and must equal the strings they
        // compare against.
        PromotionHomeDataManager.getInstance().getExpressageOrderdqdanList("getExpressageOrderdqdanList", page, this);
    }

    @Override
    protected void addListener() {

        srlOrderWaiting.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is incremented before the request, and onError rolls it back if the
                // request fails. Example: 1 becomes 2, and a failure returns it to 1.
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
            // The row id and the sign "pick" go to the detail screen.
            intent.putExtra("id", refundAdapter.getItem(position).getString("id"));
            intent.putExtra("sign", "pick");
            startActivity(intent);
        });


        refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject bean = refundAdapter.getItem(position);
                if (view.getId() == R.id.tv_pick) {


                } else if (view.getId() == R.id.iv_store_tel) {
                    OrderDialog dialog = new OrderDialog(context);
                    // A null bean from getItem leaves the dialog with no number but still shows
                    // it.
                    if (bean != null) {
                        dialog.setDes(bean.getString("contactWay"));
                    }
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String str) {
                            // The string confirmed in the dialog is passed to callPhone.
                            callPhone(str);
                        }
                    });
                } else if (view.getId() == R.id.iv_store_stel) {
                    OrderDialog dialog = new OrderDialog(context);
                    if (bean != null) {
                        // Receiver icon: same dialog flow, filled from receiveWay.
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
        // Keeps the binding for later unbinding. Unbinding nulls the view fields, and the null
        // checks in the callbacks depend on that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onError(String error, String method) {
        // The rollback runs before the view check, so a failed later page is stepped back even
        // when the view is gone. Example: load-more moves page from 2 to 3, fails, and page
        // returns to 2.
        if ("getExpressageOrderdqdanList".equals(method) && page > 1) {
            page--;
        }
        // After unbinding, the fields are null and late responses stop here, after the loading
        // dialog is cancelled.
        DialogUtils.cencelLoadingDialog();
        if (srlOrderWaiting == null) {
            return;
        }

        // Ends the refresh or load-more animation, whichever is running.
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

        if ("getExpressageOrderdqdanList".equals(method)) {
            // The response object for this tag is treated as a list of JSON objects without any
            // check.
            result = (List<JSONObject>) object;
            // A first page from resume or refresh replaces the list; later pages are appended.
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
