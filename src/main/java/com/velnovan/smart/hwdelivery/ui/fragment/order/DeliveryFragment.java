/*
 * Shows a paged list of orders waiting for delivery and lets the courier mark one order, the
 * ticked orders or all orders as delivered. List and delivery requests go through
 * PromotionHomeDataManager and come back to onSuccess or onError, tagged with the string passed in
 * ("standbyOrderpsz", "qbsdcx", "mdelivery", "delivery", "xwDisLocation"). Confirm and area
 * requests go through OrderPresenter and come back through the OrderView callbacks. The page and
 * areaName fields are shared by every reload path: pull-to-refresh, an area pick, a successful
 * delivery and the "refreshOrder" broadcast each set page to 1 and call loadDelivery. addListener
 * relies on the deliveryAdapter that initView creates.
 */
package com.velnovan.smart.hwdelivery.ui.fragment.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.OrderNewDeliveryAdapter;
import com.velnovan.smart.hwdelivery.base.BaseFragment;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderConfirmDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderDialog;
import com.velnovan.smart.hwdelivery.dialog.OrderPickDialog;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.presenter.OrderPresenter;
import com.velnovan.smart.hwdelivery.ui.OrderInfoActivity;
import com.velnovan.smart.hwdelivery.ui.fragment.OrderFragment;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.utils.PopUtils;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.velnovan.smart.hwdelivery.widget.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import lib.alibaba.core.ui.dialog.DialogUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.base.ui.helper.DialogWheelPicker;
import lib.goaltall.core.widget.PSTextView;

public class DeliveryFragment extends BaseFragment<OrderPresenter> implements OrderView, OnSubscriber {
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_number)
    PSTextView tvNumber;
    @BindView(R.id.rv_order_delevery)
    RecyclerView rvOrderDelevery;
    @BindView(R.id.srl_order_delevery)
    MyRefreshLayout srlOrderDelevery;
    @BindView(R.id.tv_save_up)
    PSTextView tvSaveUp;
    @BindView(R.id.ll_up)
    LinearLayout llUp;

    Unbinder unbinder;
    /**
     * The page index starts at 1. Load-more raises it before the request is sent, and onError
     * lowers it again when a list request fails.
     */
    private int page = 1;
    private OrderNewDeliveryAdapter deliveryAdapter;
    private DisTributionBean tributionBean;
    private List<AreaListBean> areaListBeans;
    /**
     * This area filter is sent with every list request. It starts as the same label that
     * onAreaSucc inserts as the first area entry, so the first popup row matches the default
     * filter.
     */
    private String areaName = "全部";
    /**
     * Index of the selected row in the area popup, used to colour that row and scroll to it. The
     * default of 0 is the entry that onAreaSucc inserts.
     */
    private int currentMonthPoi;
    private ReceiveBroadCast receiveBroadCast;
    /**
     * HTML confirmation text that bulkOrder builds for the ticked orders.
     */
    String scopes = "";
    /**
     * datCode1 and scopes1 hold the text for the "deliver all" flow. onViewClicked builds them,
     * and onSuccess reads them later, once the "qbsdcx" reply arrives.
     */
    String datCode1 = "";
    String scopes1 = "";
    /**
     * Flag passed to distributionOrder: the single "send to customer" action sets it to 1, and
     * bulkOrder sets it to 0.
     */
    int szkhSign = 0;
    /**
     * Wheel picker of transfer locations. The "xwDisLocation" reply fills it, and it is shown when
     * the "qbsdcx" reply has xwOrder equal to 1.
     */
    private DialogWheelPicker xwdialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_delivery;
    }

    @Override
    protected void loadData() {
        LogUtils.e("DeliveryFragment loadData ");
        loadDelivery();
    }

    /**
     * The reply arrives in onSuccess under "standbyOrderpsz". On page 1 the reply replaces the
     * adapter data; on any later page it is appended.
     */
    private void loadDelivery() {
        PromotionHomeDataManager.getInstance().standbyOrderpsz("standbyOrderpsz", page, areaName, this);
    }

    @Override
    protected void initView() {
        // The null check means a second initView call on the same instance does not register the
        // receiver again. onDestroy unregisters it.
        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("BOARD_REFRESH_ORDER_LIST");
            context.registerReceiver(receiveBroadCast, mFilter);
        }

        // The adapter starts with no data, so the empty view is shown until the first page
        // arrives.
        deliveryAdapter = new OrderNewDeliveryAdapter(null, context);
        rvOrderDelevery.setLayoutManager(new LinearLayoutManager(context));
        rvOrderDelevery.setAdapter(deliveryAdapter);
        deliveryAdapter.bindToRecyclerView(rvOrderDelevery);
        deliveryAdapter.setEmptyView(R.layout.empty_order_pick);
        // The result arrives in onAreaSucc and fills areaListBeans, which the area popup needs.
        presenter.getAreaList(2);

        // Fetches the transfer locations early so xwdialog already has rows when the "deliver all"
        // flow needs a choice.
        PromotionHomeDataManager.getInstance().xwDisLocation(context, "xwDisLocation", this);
        xwdialog = new DialogWheelPicker<>(context);
        xwdialog.setTitleText("选择转运地点");
        tributionBean = CommonMoudle.getDisNumber();

    }

    @Override
    protected void addListener() {
        srlOrderDelevery.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page; if that request fails, onError steps page back
                // so the same page is requested again.
                page = page + 1;
                loadDelivery();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadDelivery();
            }
        });
        // Each row is a JSONObject. The tv_pick and tv_send_it_downstairs buttons confirm by
        // orderNumber through the presenter, which answers in onConfirmSucc. The
        // tv_send_to_customer button sends the row id through distributionOrder, which answers in
        // onSuccess under "mdelivery".
        deliveryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject orderListBean = deliveryAdapter.getItem(position);
            // A new OrderDialog is built on every child click, but only the two phone cases use
            // it.
            OrderDialog dialog = new OrderDialog(context);
            switch (view.getId()) {
                case R.id.tv_pick:
                    confirmDelivery(orderListBean.getString("orderNumber"));
                    break;
                case R.id.tv_send_it_downstairs:
                    OrderConfirmDialog confirmDialog = new OrderConfirmDialog(context);
                    confirmDialog.buildTitle("提示", "        请确认已将订单商品送达楼下，否则会被投诉哦。");
                    confirmDialog.buildBtnText("再等等", "送到了");
                    confirmDialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String content) {
                            DialogUtils.showLoadingDialog(context, "加载中...");
                            presenter.confirmDelivery(orderListBean.getString("orderNumber"));
                        }
                    });
                    break;
                case R.id.tv_send_to_customer:
                    OrderConfirmDialog order = new OrderConfirmDialog(context);
                    order.setContent("        请确认已将订单商品送达顾客手中，否则会被投诉哦。");
                    order.buildBtnText("再等等", "送到了");
                    order.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String content) {
                            super.onConfirm(content);

                            // szkhSign is a field; bulkOrder sets it back to 0 before batch
                            // deliveries from serviceDialog.
                            szkhSign = 1;
                            // Wraps the single id in an array so that this order uses the same
                            // server call as a batch delivery.
                            JSONArray orderCodes = new JSONArray();
                            orderCodes.add(orderListBean.getString("id"));
                            DialogUtils.showLoadingDialog(context, "加载中...");
                            PromotionHomeDataManager.getInstance().distributionOrder(context, "mdelivery", orderCodes, szkhSign, DeliveryFragment.this);
                        }
                    });
                    order.show();
                    break;
                case R.id.iv_store_stel:
                    // The null check guards only setDes; the call dialog is still shown, and
                    // whatever content it returns is passed to callPhone.
                    if (orderListBean != null) {
                        dialog.setDes(orderListBean.getString("contactWay"));
                    }
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String content) {
                            callPhone(content);
                        }

                    });
                    break;
                case R.id.iv_store_tel:
                    // Same call flow as above, using the merchant phone instead of the contact
                    // number.
                    if (orderListBean != null) {
                        dialog.setDes(orderListBean.getString( "merchantPhone"));
                    }
                    dialog.setState(OrderDialog.CALL_TEL);
                    dialog.showDialog(new BaseDialog.OnBack() {
                        @Override
                        public void onConfirm(String content) {
                            callPhone(content);
                        }

                    });
                    break;
                default:
                    break;
            }
        });
        // Tapping a row opens the order detail screen, passing the row's "id" as the "orderId"
        // extra.
        deliveryAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Intent intent = new Intent(context, OrderInfoActivity.class);
            intent.putExtra("orderId", deliveryAdapter.getItem(position).getString("id"));
            startActivity(intent);
        }));
    }

    /**
     * Asks for confirmation first. Only on confirm does it show the loading dialog and call
     * presenter.confirmDelivery; success then arrives in onConfirmSucc.
     */
    public void confirmDelivery(String orderNumber) {
        OrderConfirmDialog confirmDialog = new OrderConfirmDialog(context);
        confirmDialog.buildTitle("提示", "        请确认已将订单商品送达顾客手中，否则会被投诉哦。");
        confirmDialog.buildBtnText("再等等", "送到了");
        confirmDialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String content) {
                DialogUtils.showLoadingDialog(context, "加载中...");
                presenter.confirmDelivery(orderNumber);
            }
        });
    }

    @Override
    public void onTransferOrder(String content) {

    }

    @Override
    public void onWaitSucc(List<OrderListBean> newData) {

    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onPickSucc() {

    }

    @Override
    public void onOrderDetail(OrderInfoBean orderListBean) {

    }

    @Override
    public void onOrderDetail(OrderListBean orderListBean) {

    }

    @Override
    public void onOrderUnable() {
        // When the presenter reports the order as unable, the list reloads from the first page.
        page = 1;
        loadDelivery();
    }

    @Override
    public void onHistory(HistoryBean historyBean) {

    }

    @Override
    public void onConfirmSucc(String message) {
        // Shows a success dialog; the list reloads from page 1 only in that dialog's onCancle
        // callback.
        OrderPickDialog orderPickDialog = new OrderPickDialog(context);
        orderPickDialog.buildTitle("配送完成", "已经配送完成，您辛苦了...", "");
        orderPickDialog.buildIcon(R.mipmap.ic_order_pick_succ);
        orderPickDialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onCancle() {
                page = 1;
                loadDelivery();
            }
        });
    }

    @Override
    public void onOrderOverTime() {
        // When an order times out, the list reloads from the first page, as in onOrderUnable.
        page = 1;
        loadDelivery();
    }

    @Override
    public void onAreaSucc(List<AreaListBean> data) {
        // Changes the received list in place by inserting an "all" entry at index 0. Popup
        // position 0 therefore matches the initial areaName and currentMonthPoi.
        areaListBeans = data;
        AreaListBean areaListBean = new AreaListBean();
        areaListBean.setAreaName("全部");
        areaListBeans.add(0, areaListBean);
    }

    @Override
    public void showError(String msg) {
        // Stops both refresh and load-more indicators so that a presenter error does not leave the
        // layout spinning.
        super.showError(msg);
        srlOrderDelevery.finishRefreshAndLoadMore();
    }

    @OnClick({R.id.tv_save_up, R.id.tv_number, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_up:
                bulkOrder();
                break;
            case R.id.tv_number:
                // The "deliver all" flow needs at least one loaded row. Its text names only the
                // first row's dayCode followed by "等"; for example, a first row with dayCode 15
                // gives "#15". The "qbsdcx" reply then decides whether a transfer location must be
                // chosen.
                List<JSONObject> data = deliveryAdapter.getData();
                if (data != null && data.size() > 0) {
                    PromotionHomeDataManager.getInstance().qbsdcx(context, "qbsdcx", this);
                    datCode1 = "";
                    scopes1 = "";
                    datCode1 = "#" + data.get(0).getString("dayCode");
                    scopes1 = "<font color=#333333>您即将对</font><font color=#F61B25>" + datCode1 + "</font><font color=#333333>等</font><font color=#F61B25>所有订单</font><font color=#333333>进行全部送达操作,请确认是否进行此操作?</font>";
                } else {
                    showToast("暂时没有可以送达的订单!");
                }
                break;
            case R.id.tv_area:
                // The area list is filled by onAreaSucc, so until that reply arrives, a toast is
                // shown instead of the popup.
                if (areaListBeans != null && areaListBeans.size() > 0) {
                    showAreaPop(areaListBeans);
                } else {
                    showToast("暂无区域");
                }
                break;
        }
    }

    public void bulkOrder() {
        // Collects every loaded row whose "listSign" is true. Each row gets "listSign" set to
        // false when it is loaded in onSuccess. For example, three ticked rows with dayCodes 7, 9
        // and 12 give text that uses "#7" and the count 3.
        List<JSONObject> data = deliveryAdapter.getData();
        scopes = "";
        szkhSign = 0;

        JSONArray orderCodes = new JSONArray();
        JSONArray dayCodes = new JSONArray();

        if (data != null && data.size() > 0) {
            for (JSONObject order : data) {
                if (order.getBoolean("listSign")) {
                    orderCodes.add(order.getString("id"));
                    dayCodes.add("#" + order.getString("dayCode"));
                }
            }

            // The cap of 20 counts only the ticked rows.
            if (orderCodes.size() > 20) {
                showToast("单次最多可送20单，请重新选择!");
                return;
            }

            // orderCodes and dayCodes grow together, so a non-empty dayCodes means at least one
            // row is ticked.
            if (dayCodes.size() > 0) {
                scopes = "<font color=#333333>您即将对</font><font color=#F61B25>" + dayCodes.get(0).toString() + "</font><font color=#333333>等</font><font color=#F61B25>" + orderCodes.size() + "个订单</font><font color=#333333>进行批量送达操作,请确认是否进行此操作?</font>";

                // The "111" name and detail are read only in the branch of serviceDialog for null
                // or empty orderCodes. Here orderCodes is never empty, so they have no effect.
                serviceDialog(orderCodes, scopes, "111", "111");
            } else {
                showToast("请选择你要送达的订单!");
            }
        } else {
            showToast("暂时没有可以送达的订单!");
        }
    }

    /**
     * Non-empty orderCodes are sent through distributionOrder together with szkhSign under the
     * "mdelivery" tag. Null or empty orderCodes send the location name and detail through
     * distributionOrderDelivery under the "delivery" tag. onSuccess reloads page 1 for both tags.
     */
    public void serviceDialog(JSONArray orderCodes, String scopes, String name, String detail) {
        OrderConfirmDialog dialog = new OrderConfirmDialog(context);
        dialog.setContent(scopes);
        dialog.buildBtnText("取消", "确认送达");
        dialog.showDialog(new BaseDialog.OnBack() {
            @Override
            public void onConfirm(String s) {
                super.onConfirm(s);
                DialogUtils.showLoadingDialog(context, "加载中...");
                if (orderCodes != null && orderCodes.size() > 0) {
                    PromotionHomeDataManager.getInstance().distributionOrder(context, "mdelivery", orderCodes, szkhSign, DeliveryFragment.this);
                } else {
                    PromotionHomeDataManager.getInstance().distributionOrderDelivery(context, "delivery", name, detail, DeliveryFragment.this);
                }
            }
        });
        dialog.show();
    }

    private void showAreaPop(List<AreaListBean> dataList) {
        // Reuses the month popup layout to list the areas. Picking a row sets areaName, updates
        // the label, closes the popup and reloads page 1.
        View contentView = getViewByRes(R.layout.pop_history_month);
        RecyclerView rvHistoryMonth = contentView.findViewById(R.id.rv_month);
        BaseQuickAdapter monthAdapter = new BaseQuickAdapter<AreaListBean, BaseViewHolder>(R.layout.item_history_month, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, AreaListBean item) {
                // The row at the currentMonthPoi position is coloured as the selected one; every
                // other row gets the default text colour.
                int loc = helper.getAdapterPosition();
                if (currentMonthPoi == loc)
                    helper.setTextColor(R.id.tv_all, getValuesColor(R.color.color_ffc843));
                else
                    helper.setTextColor(R.id.tv_all, getValuesColor(R.color.color_333333));
                helper.setText(R.id.tv_all, item.getAreaName());
            }
        };
        rvHistoryMonth.setLayoutManager(new LinearLayoutManager(context));
        rvHistoryMonth.setAdapter(monthAdapter);
        // Scrolls only when the selection is past the first row, since the list already starts at
        // row 0.
        if (currentMonthPoi > 0) {
            rvHistoryMonth.smoothScrollToPosition(currentMonthPoi);
        }
        PopupWindow popupWindow = PopUtils.getPopupWindow(context, contentView, false);
        popupWindow.showAsDropDown(tvArea);
        monthAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentMonthPoi = position;
            areaName = ((AreaListBean) monthAdapter.getItem(position)).getAreaName();
            tvArea.setText(String.format("送餐区域：%s", ((AreaListBean) monthAdapter.getItem(position)).getAreaName()));
            popupWindow.dismiss();
            page = 1;
            loadDelivery();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by the base class. The Unbinder is
        // released in onDestroyView.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        context.unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void onError(String message, String tag) {
        // Rolls back only the list request, and only past the first page. For example, a failed
        // load of page 3 sets page to 2, so the next load-more asks for page 3 again.
        if ("standbyOrderpsz".equals(tag) && page > 1) {
            page = page - 1;
        }
        // Every error closes the loading dialog and the refresh indicators, whatever its tag.
        DialogUtils.cencelLoadingDialog();
        srlOrderDelevery.finishRefreshAndLoadMore();
        showToast(message);
    }

    @Override
    public void onSuccess(Object data, String tag) {
        // Every reply closes the loading dialog and the refresh indicators before the tag is
        // checked.
        DialogUtils.cencelLoadingDialog();
        srlOrderDelevery.finishRefreshAndLoadMore();
        switch (tag) {
            case "standbyOrderpsz":
                JSONObject jsonObj = (JSONObject) data;
                if (jsonObj != null) {
                    boolean flag = jsonObj.getBoolean("flag");
                    if (flag) {
                        // Each loaded row gets "listSign" set to false, so new rows start
                        // unticked. A refresh therefore drops any earlier ticks.
                        JSONArray array = jsonObj.getJSONArray("datas");
                        List<JSONObject> orderListBeans = new ArrayList<>();
                        for (JSONObject item : (Iterable<JSONObject>) (Iterable) array) {
                            item.put("listSign", false);
                            orderListBeans.add(item);
                        }
                        if (page == 1) {
                            deliveryAdapter.setNewData(orderListBeans);
                        } else {
                            deliveryAdapter.addData(orderListBeans);
                        }
                        ((OrderFragment) getParentFragment()).getNotifyMy().setText("" + jsonObj.getJSONObject("page").getIntValue("total"));
                    }
                }
                break;
            case "qbsdcx":
                JSONObject jsonObj1 = (JSONObject) data;
                if (jsonObj1 != null) {
                    int xwOrder = jsonObj1.getIntValue("xwOrder");
                    // When xwOrder is 1, the courier must first pick a transfer location. The
                    // picked item's locationName and locationDetail go to serviceDialog with null
                    // orderCodes, which takes the "delivery" branch.
                    if (xwOrder == 1) {
                        if (xwdialog != null) {
                            xwdialog.setT((pos, item) -> {
                                JSONObject info = (JSONObject) item;
                                String name = info.getString("locationName");
                                String detail = info.getString("locationDetail");
                                serviceDialog(null, scopes1, name, detail);
                            });
                            xwdialog.show();
                        }
                    } else {
                        serviceDialog(null, scopes1, "111", "111");
                    }
                }
                break;
            // Both completion tags show a toast and reload the list from page 1.
            case "mdelivery":
            case "delivery":
                showToast("配送完成!");
                page = 1;
                loadDelivery();
                break;
            case "xwDisLocation":
                // Fills the picker with the locations, displaying each one's "locationName". An
                // empty or null list leaves the picker as it was.
                List<JSONObject> datas = (List<JSONObject>) data;
                if (datas != null && datas.size() > 0) {
                    xwdialog.setData(datas, "locationName");
                }
                break;
        }
    }


    /**
     * An inner class, so it can reset this fragment's page and reload it. It reacts only to the
     * "BOARD_REFRESH_ORDER_LIST" action registered in initView, and only when the "arg" extra
     * equals "refreshOrder".
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String arg = intent.getStringExtra("arg");
            if ("refreshOrder".equals(arg)) {
                page = 1;
                loadDelivery();
            }
        }
    }

}
