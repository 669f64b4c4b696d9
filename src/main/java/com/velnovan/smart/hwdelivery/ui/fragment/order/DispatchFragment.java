/*
 * Shows a paged, pull-to-refresh list of orders awaiting dispatch, each with a countdown to its
 * timeout, and lets the courier accept, reject, call about or open an order. Every request goes
 * through PromotionHomeDataManager with a string tag and this fragment as callback. onSuccess and
 * onError switch on that tag, so the tags passed in loadWait and the click handlers must match the
 * ones checked there. The page counter is shared by the refresh listener, the broadcast receiver
 * and the callbacks: it resets to 1 to replace the list, grows by one to append, and steps back
 * after a failed load. A reject takes two round trips: it first fetches the rejection count, then
 * confirms in a dialog before rejecting the order saved in bean.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.CountDownAdapter;
import com.velnovan.smart.hwdelivery.adapter.OrderNewDispatchAdapter;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.OrderFragment;
import com.velnovan.smart.hwdelivery.widget.DispatchPeterTimeCountRefresh;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.support.core.ui.dialog.DialogUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.LKDateTimeUtil;

public class DispatchFragment extends BaseFragment<OrderPresenter> implements OnSubscriber {
    @BindView(R.id.rv_order_waiting)
    RecyclerView rvOrderWaiting;
    private OrderNewDispatchAdapter dispatchAdapter;
    /**
     * Page of the distribution list, starting at 1; the value 1 makes onSuccess replace the
     * adapter contents, and any larger value makes it append.
     */
    private int page = 1;
    @BindView(R.id.srl_order_waiting)
    MyRefreshLayout srlOrderWaiting;
    @BindView(R.id.ll_empty_order_pick)
    LinearLayout llEmptyOrderPick;
    @BindView(R.id.ll_dispatch)
    LinearLayout llDispatch;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_mc_name)
    TextView tvMcName;
    @BindView(R.id.tv_mc_address)
    TextView tvMcAddress;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_order_mer_der)
    LinearLayout llOrderMerDer;
    /**
     * Order whose button was tapped last. It is kept in a field because the reject confirmation in
     * onSuccess reads its ID after a network round trip.
     */
    private OrderListBean bean;
    private ReceiveBroadCast receiveBroadCast;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_dispatch;
    }

    @Override
    protected void initView() {
        // The null check keeps a repeated initView from registering a second receiver; the single
        // receiver is unregistered in onDestroy.
        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter filter = new IntentFilter();
            filter.addAction("BOARD_REFRESH_ORDER_LIST");
            context.registerReceiver(receiveBroadCast, filter);
        }
        // The list is wired before any data arrives, so the first distribution response already
        // has an adapter to fill.
        mCountDownAdapter = new CountDownAdapter(context, lsst);
        rvOrderWaiting.setHasFixedSize(true);
        rvOrderWaiting.setLayoutManager(new LinearLayoutManager(context));
        rvOrderWaiting.addItemDecoration(new DividerItemDecoration(context, 1));
        ((SimpleItemAnimator) rvOrderWaiting.getItemAnimator()).setSupportsChangeAnimations(false);
        rvOrderWaiting.setAdapter(mCountDownAdapter);
        // 订单item中按钮点击事件
        mCountDownAdapter.setOnItemClickListener(MyItemClickListener);
        // 订单item点击事件
        mCountDownAdapter.setItemListClickListener(MyItemListClickListener);
        // Display settings choose the header layout. With showSet 1 the merchant header and title
        // are hidden, and the total count goes to the parent OrderFragment instead. Otherwise the
        // header shows the merchant taken from the host activity. If no settings are returned,
        // neither branch runs and merId stays null.
        tributionBean = CommonMoudle.getDisNumber();
        if (null != tributionBean) {
            if (tributionBean.getShowSet() == 1) {
                llOrderMerDer.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            } else {
                llOrderMerDer.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                // This branch requires the host activity to be a WaitingActivity; it also supplies
                // merId, which every later loadWait request sends.
                WaitingActivity waitingActivity = (WaitingActivity) getActivity();
                merId = waitingActivity.getMerId();
                tvMcName.setText(waitingActivity.getMerchantName());
                tvMcAddress.setText(waitingActivity.getPickingAreaName());
            }
        }
        loadWait();
    }

    /**
     * Requests the current page for merId; the result arrives in onSuccess or onError under the
     * tag distribution.
     */
    private void loadWait() {
        PromotionHomeDataManager.getInstance().distributionOrder(
                "distribution", merId, page, DispatchFragment.this);
    }

    /**
     * 监听广播
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the refreshOrder argument triggers a reload; other broadcasts on this action
            // are ignored.
            String arg = intent.getStringExtra("arg");
            if ("refreshOrder".equals(arg)) {
                page = 1;
                loadWait();
            }
        }
    }

    @Override
    protected void addListener() {
        srlOrderWaiting.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, so onSuccess replaces the list instead of
                // appending to it.
                page = 1;
                loadWait();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request; if that page fails, onError steps it back
                // so the next load-more asks for it again.
                page++;
                loadWait();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private DispatchPeterTimeCountRefresh timer;

    @Override
    protected OrderPresenter createPresenter() {
        return null;
    }

    Unbinder unbinder;
    private DisTributionBean tributionBean;
    private CountDownAdapter mCountDownAdapter;

    /**
     * Starting backing list handed to the adapter; it is empty until the first response.
     */
    List<OrderListBean> lsst = new ArrayList<>();

    /**
     * Merchant ID sent with every list request; it stays null unless the header branch in initView
     * sets it.
     */
    private String merId;

    // item中按钮点击事件
    private CountDownAdapter.OnItemClickListener MyItemClickListener = new CountDownAdapter.OnItemClickListener() {
        // item内部按钮
        @Override
        public void onItemClick(View view, CountDownAdapter.ViewName viewName, int position) {
            // The position indexes the adapter's current list, so the order is read at tap time,
            // before any reload replaces that list.
            bean = mCountDownAdapter.getmTimeDownBeanList().get(position);
            if (view.getId() == R.id.tv_pick) {
                DialogUtils.showLoadingDialog(context, "加载中...");
                // Rejecting starts by fetching the courier's rejection status; the confirm dialog
                // and the actual reject follow in onSuccess under findDis.
                PromotionHomeDataManager.getInstance().distributionNowStatus(
                        context, "findDis", DispatchFragment.this);
            } else if (view.getId() == R.id.iv_store_tel) {
                // Both phone icons use the same call dialog; only the number differs: the merchant
                // phone here, the order's contact way below.
                OrderDialog orderDialog = new OrderDialog(context);
                if (bean != null) {
                    orderDialog.setDes(bean.getMerchantPhone());
                }
                orderDialog.setState(OrderDialog.CALL_TEL);
                orderDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String result) {
                        callPhone(result);
                    }
                });
            } else if (view.getId() == R.id.iv_store_stel) {
                OrderDialog orderDialog = new OrderDialog(context);
                if (bean != null) {
                    orderDialog.setDes(bean.getContactWay());
                }
                orderDialog.setState(OrderDialog.CALL_TEL);
                orderDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String result) {
                        callPhone(result);
                    }
                });
            } else if (view.getId() == R.id.tv_transfer_order) {
                DialogUtils.showLoadingDialog(context, "加载中...");
                // Accepting needs no confirmation, and onSuccess reloads page 1 afterwards whether
                // or not the server accepted.
                PromotionHomeDataManager.getInstance().distributionOrderAccept(context,
                        "acceptOrder", bean.getId(), DispatchFragment.this);
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };
    // item点击事件
    private CountDownAdapter.OnItemListClickListener MyItemListClickListener = new CountDownAdapter.OnItemListClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // This local bean shadows the field, so opening an order's details does not change
            // which order a pending reject targets.
            OrderListBean bean = mCountDownAdapter.getmTimeDownBeanList().get(position);
            Intent intent = new Intent(context, OrderInfoActivity.class);
            intent.putExtra("orderId", bean.getId());
            startActivity(intent);
        }
    };

    @Override
    public void onError(String msg, String tag) {
        // The loading dialog and the refresh or load-more spinner are both closed for every failed
        // tag.
        DialogUtils.cencelLoadingDialog();
        srlOrderWaiting.finishRefreshAndLoadMore();
        // Undoes the page++ from load-more: a failure on page 3 sets page to 2, so the next
        // load-more requests 3 again. Page 1 is never decremented.
        if (TextUtils.equals("distribution", tag) && page > 1) {
            page--;
        }
        // Only reject failures show their message; other failed requests end without a toast.
        if (TextUtils.equals("rejectOrder", tag)) {
            showToast(msg);
        }
    }

    @Override
    public void onSuccess(Object msg, String tag) {
        DialogUtils.cencelLoadingDialog();
        srlOrderWaiting.finishRefreshAndLoadMore();
        // Expects a JSONObject with flag, datas (the order array) and page; a false flag shows
        // shortMessage instead.
        if ("distribution".equals(tag)) {
            JSONObject jsonObject = (JSONObject) msg;
            if (jsonObject != null) {
                if (jsonObject.getBooleanValue("flag")) {
                    String data = jsonObject.getString("datas");
                    List<OrderListBean> list = JSON.parseArray(data, OrderListBean.class);
                    if (null != list && list.size() > 0) {
                        for (OrderListBean bean : list) {
                            long time = 0;
                            try {
                                // Remaining time is the timeout minus now, in milliseconds. A
                                // timeout ten minutes ahead gives 600000, and a timeout already
                                // passed gives a negative value. If the time string fails to
                                // parse, the remaining time is 0.
                                time = LKDateTimeUtil.getTimeMill(bean.getTimeOutTime()) - System.currentTimeMillis();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            bean.setUseTime(time);
                            bean.setContent(bean.getOrderCode());
                        }
                    }
                    // Here page is still the int field; the JSONObject named page only comes into
                    // scope at its declaration below.
                    if (page == 1) {
                        mCountDownAdapter.setmTimeDownBeanList(list);
                    } else {
                        mCountDownAdapter.addmTimeDownBeanList(list);
                    }
                    mCountDownAdapter.notifyDataSetChanged();
                    // The empty view follows the adapter's whole list, not just this response, so
                    // an empty later page keeps earlier orders on screen.
                    if (null != mCountDownAdapter.getmTimeDownBeanList() && mCountDownAdapter.getmTimeDownBeanList().size() > 0) {
                        llEmptyOrderPick.setVisibility(View.GONE);
                    } else {
                        llEmptyOrderPick.setVisibility(View.VISIBLE);
                    }
                    // From here to the end of this block, page is the JSONObject and no longer the
                    // page counter.
                    JSONObject page = jsonObject.getJSONObject("page");
                    // The total is written to the parent's dispatch counter only in the showSet 1
                    // layout, which hides this fragment's own header. A missing page object shows
                    // 0, and the parent fragment must be an OrderFragment.
                    if (null != tributionBean && tributionBean.getShowSet() == 1) {
                        if (page != null) {
                            int total = page.getIntValue("total");
                            OrderFragment parentFragment = (OrderFragment) getParentFragment();
                            parentFragment.getDispatchNum().setText("" + total);
                        } else {
                            OrderFragment parentFragment = (OrderFragment) getParentFragment();
                            parentFragment.getDispatchNum().setText("0");
                        }
                    }
                } else {
                    showToast(jsonObject.getString("shortMessage"));
                }
            } else {
                showToast("请求失败");
            }
        } else if ("rejectOrder".equals(tag) || "acceptOrder".equals(tag)) {
            JSONObject jsonObject = (JSONObject) msg;
            if (jsonObject != null) {
                if (!jsonObject.getBooleanValue("flag")) {
                    showToast(jsonObject.getString("shortMessage"));
                }
            }
            // Accept and reject both end by refetching page 1, so the list is reloaded even when
            // the server refused the action.
            page = 1;
            loadWait();
        } else if ("findDis".equals(tag)) {
            JSONObject jsonObject = (JSONObject) msg;
            String s = "";
            if (jsonObject != null) {
                // A positive refusedCount picks the first wording and zero or less the second;
                // both embed the count in colored HTML font tags.
                if (jsonObject.getIntValue("refusedCount") > 0) {
                    s = "<font color=#333333>本次拒绝为</font><font color=#F61B25>无责</font><font color=#333333>拒单,，您当日剩余无责拒单为</font><font color=#F61B25>#" + jsonObject.getIntValue("refusedCount") + "</font><font color=#333333>次</font>";
                } else {
                    s = "<font color=#333333>本次拒绝为</font><font color=#F61B25>有责</font><font color=#333333>拒单,，您当日剩余无责拒单为</font><font color=#F61B25>#" + jsonObject.getIntValue("refusedCount") + "</font><font color=#333333>次</font>";
                }
                OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(context);
                orderConfirmDialog.setContent(s);
                orderConfirmDialog.buildBtnText("取消", "确认");
                orderConfirmDialog.showDialog(new BaseDialog.OnBack() {
                    @Override
                    public void onConfirm(String result) {
                        super.onConfirm(result);
                        DialogUtils.showLoadingDialog(context, "加载中...");
                        // Uses the field bean, so the reject targets the order whose button
                        // started this flow, unless another item button was tapped in the
                        // meantime.
                        PromotionHomeDataManager.getInstance().distributionOrderReject(context,
                                "rejectOrder", bean.getId(), DispatchFragment.this);
                    }
                });
                orderConfirmDialog.show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view that the base class just inflated, and keeps the
        // returned Unbinder in unbinder.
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
        // The timer is cancelled only when it has been set.
        if (null != timer) {
            timer.cancel();
        }
        // Pairs with the registration in initView; receiveBroadCast is set once initView has run.
        context.unregisterReceiver(receiveBroadCast);
    }
}
